/*
 * Forwards cache entities to one DAO taken from the shared database instance; writes suspend, and
 * reads return either an immediate list or LiveData.
 */
package bravibex.db.repository

import android.app.Application

import androidx.lifecycle.LiveData

import bravibex.db.BraviBexDataBase
import bravibex.db.dao.CacheRubikaDao
import bravibex.db.model.CacheRubikaEntity

class CacheRubikaRepository(application: Application) {

    /**
     * Looked up once, when the repository is built; the !! makes construction throw
     * NullPointerException if getInstance returns null.
     */
    private val dao: CacheRubikaDao =
        BraviBexDataBase.getInstance(application)!!.cacheRubikaDao()

    suspend fun add(cacheRubikaEntity: CacheRubikaEntity) {
        dao.add(cacheRubikaEntity)
    }

    suspend fun delete(cacheRubikaEntity: CacheRubikaEntity) {
        dao.delete(cacheRubikaEntity)
    }

    suspend fun update(cacheRubikaEntity: CacheRubikaEntity) {
        dao.update(cacheRubikaEntity)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * This is not a suspend function, so the query runs on whichever thread calls it.
     */
    fun getAllList():List<CacheRubikaEntity>{
        return dao.getAllList()
    }

    fun getAll() :LiveData<List<CacheRubikaEntity>> {
        return dao.getAllData()

    }
}
