/*
 * Forwards offline-download entities to their DAO through suspend add, delete and deleteAll. The
 * table is offered only as LiveData, with no blocking read.
 */
package bravibex.db.repository

import android.app.Application

import androidx.lifecycle.LiveData

import bravibex.db.BraviBexDataBase
import bravibex.db.dao.OfflineDownloadsDao
import bravibex.db.model.OfflineDownloadsEntity

class OfflineDownloadsRepository(application: Application) {

    /**
     * Because of the !!, building the repository throws if getInstance returns null.
     */
    private val dao: OfflineDownloadsDao =
        BraviBexDataBase.getInstance(application)!!.offlineDownloadsDao()

    suspend fun add(offlineDownloadsEntity: OfflineDownloadsEntity) {
        dao.add(offlineDownloadsEntity)
    }

    suspend fun delete(offlineDownloadsEntity: OfflineDownloadsEntity) {
        dao.delete(offlineDownloadsEntity)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * The LiveData is returned as-is, and callers must observe it to get the list.
     */
    fun getAll(): LiveData<List<OfflineDownloadsEntity>> {
        return dao.getAllData()
    }
}
