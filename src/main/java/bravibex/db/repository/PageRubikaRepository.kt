/*
 * Wraps the page DAO, adding lookups by page id to the usual suspend add, update and delete. Read
 * threading differs: getPageRubikaEntity and getAllList suspend, while checkExist and getAll are
 * plain calls that run on the caller's thread. The @WorkerThread marks flag the id lookups for
 * background use.
 */
package bravibex.db.repository

import android.app.Application

import androidx.annotation.WorkerThread

import bravibex.db.BraviBexDataBase
import bravibex.db.dao.PageRubikaDao
import bravibex.db.model.PageRubikaEntity

class PageRubikaRepository(application: Application) {

    private val dao: PageRubikaDao =
        BraviBexDataBase.getInstance(application)!!.pageRubikaDao()

    suspend fun add(pageRubikaEntity: PageRubikaEntity) {
        dao.add(pageRubikaEntity)
    }

    suspend fun delete(pageRubikaEntity: PageRubikaEntity) {
        dao.delete(pageRubikaEntity)
    }

    suspend fun update(pageRubikaEntity: PageRubikaEntity) {
        dao.update(pageRubikaEntity)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
/**
 * A missing row gives null.
 */
@WorkerThread suspend fun getPageRubikaEntity(pageId:String): PageRubikaEntity? {
    return dao.getPageRubikaEntity(pageId)
    }
/**
 * This is not suspend, so it holds the caller until the DAO answers; keep it off the main thread.
 */
@WorkerThread fun checkExist(pageId: String):Boolean{
        return dao.checkExist(pageId)
    }

    /**
     * Both the list and its items are nullable, so callers must check for null at each level.
     */
    suspend fun getAllList(): List<PageRubikaEntity?>? {
        return dao.getAllList()
    }

    /**
     * Returns a plain list on the calling thread, not LiveData.
     */
    fun getAll(): List<PageRubikaEntity> {
        return dao.getAllData()
    }
}
