/*
 * Forwards search-history entities to their DAO. add, delete and deleteAll suspend, and the table
 * is read only as LiveData.
 */
package bravibex.db.repository

import android.app.Application

import androidx.lifecycle.LiveData

import bravibex.db.BraviBexDataBase
import bravibex.db.dao.SearchHistoryRubikaDao
import bravibex.db.model.SearchHistoryEntity

class SearchHistoryRepository(application: Application) {

    /**
     * Resolved once at construction; the !! throws if getInstance returns null.
     */
    private val dao: SearchHistoryRubikaDao =
        BraviBexDataBase.getInstance(application)!!.searchHistoryDao()

    suspend fun add(searchHistoryEntity: SearchHistoryEntity) {
        dao.add(searchHistoryEntity)
    }

    suspend fun delete(searchHistoryEntity: SearchHistoryEntity) {
        dao.delete(searchHistoryEntity)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Callers observe this LiveData rather than receiving a list directly.
     */
    fun getAll(): LiveData<List<SearchHistoryEntity>> {
        return dao.getAllData()
    }


}
