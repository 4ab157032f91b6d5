/*
 * Gives callers one object for the downloading table. add, update and delete suspend and pass one
 * entity to the DAO, and deleteAll takes no argument. Reads come as an immediate list or as
 * LiveData to observe.
 */
package bravibex.db.repository

import android.app.Application

import androidx.lifecycle.LiveData

import bravibex.db.BraviBexDataBase
import bravibex.db.dao.DownloadingDao
import bravibex.db.model.DownloadingEntity

class DownloadingRepository(application: Application) {

    /**
     * Fetched once at construction; the !! throws NullPointerException if the database singleton
     * is null.
     */
    private val dao: DownloadingDao =
        BraviBexDataBase.getInstance(application)!!.downloadingDao()

    suspend fun add(downloadingEntity: DownloadingEntity) {
        dao.add(downloadingEntity)
    }

    suspend fun delete(downloadingEntity: DownloadingEntity) {
        dao.delete(downloadingEntity)
    }

    suspend fun update(downloadingEntity: DownloadingEntity) {
        dao.update(downloadingEntity)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Plain-list snapshot read on the calling thread, so callers must stay off the main thread.
     */
    fun getAllList(): List<DownloadingEntity> {
        return dao.getAllList()
    }

    /**
     * Returns the DAO's LiveData unchanged, so callers observe it instead of blocking on it.
     */
    fun getAll(): LiveData<List<DownloadingEntity>> {
        return dao.getAllData()
    }
}
