/*
 * Wraps the downloads DAO. add and delete suspend and forward one entity, and deleteAll forwards
 * with no argument. Reads come as a blocking list or as LiveData, and there is no update.
 */
package bravibex.db.repository

import android.app.Application

import androidx.lifecycle.LiveData

import bravibex.db.BraviBexDataBase
import bravibex.db.dao.DownloadsDao
import bravibex.db.model.DownloadsEntity

class DownloadsRepository(application: Application) {

    /**
     * Fetched once; the !! makes construction fail if getInstance returns null.
     */
    private val dao: DownloadsDao =
        BraviBexDataBase.getInstance(application)!!.downloadsDao()

    suspend fun add(downloadsEntity: DownloadsEntity) {
        dao.add(downloadsEntity)
    }

    suspend fun delete(downloadsEntity: DownloadsEntity) {
        dao.delete(downloadsEntity)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Snapshot read on the calling thread; an empty table gives an empty list.
     */
    fun getAllList(): List<DownloadsEntity> {
        return dao.getAllList()
    }

    fun getAll(): LiveData<List<DownloadsEntity>> {
        return dao.getAllData()
    }
}
