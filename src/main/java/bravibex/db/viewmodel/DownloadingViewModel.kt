/*
 * Sends DownloadingEntity writes to DownloadingRepository as suspend calls. It offers reads both
 * as LiveData for observers and as plain lists for one-off checks. Each lookup by download id
 * reads the full list again and scans it, so the result reflects the rows at that moment.
 */
package bravibex.db.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import bravibex.db.model.DownloadingEntity
import bravibex.db.repository.DownloadingRepository

class DownloadingViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = DownloadingRepository(application)
    val downloadingList = mutableStateOf<List<DownloadingEntity>>(emptyList())
    suspend fun add(model: DownloadingEntity) {
        repository.add(model)
    }

    suspend fun delete(model: DownloadingEntity) {
        repository.delete(model)
    }

    suspend fun update(model: DownloadingEntity) {
        repository.update(model)
    }

    /**
     * Compares downloadId with downlodeManId and returns the first match. For example, two rows
     * with id 7 yield the earlier one. It returns null when nothing matches.
     */
    fun get(downlodeManId: Int): DownloadingEntity? {
        val row = repository.getAllList()
        return row.find { it.downloadId == downlodeManId }
    }


    fun getAll(): LiveData<List<DownloadingEntity>> {
        return repository.getAll()
    }

    /**
     * Gives a one-off list from getAllList, while getAll returns LiveData that is meant to be
     * observed.
     */
    fun getAllData(): List<DownloadingEntity> {
        return repository.getAllList()
    }

    suspend fun deleteAll() {
        repository.deleteAll()
    }

}
