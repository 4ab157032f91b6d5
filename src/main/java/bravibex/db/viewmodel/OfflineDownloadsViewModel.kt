/*
 * Passes OfflineDownloadsEntity inserts and clears straight to OfflineDownloadsRepository and
 * returns reads as LiveData. A single delete also removes the file at the entity's path.
 */
package bravibex.db.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import bravibex.db.model.OfflineDownloadsEntity
import bravibex.db.repository.OfflineDownloadsRepository
import bravibex.util.FileUtil

class OfflineDownloadsViewModel(application: Application):AndroidViewModel(application) {

    private val repository = OfflineDownloadsRepository(application)
    val offlineDownloadsList = mutableStateOf<List<OfflineDownloadsEntity>>(emptyList())
    suspend fun add(model: OfflineDownloadsEntity) {
        repository.add(model)
    }

    /**
     * The repository row is removed before FileUtil.deleteFile(model.path). An exception in the
     * first step skips removing the file.
     */
    suspend fun delete(model: OfflineDownloadsEntity) {
        repository.delete(model)
        FileUtil.deleteFile(model.path)
    }

    fun getAll() : LiveData<List<OfflineDownloadsEntity>> {
        return repository.getAll()
    }

    /**
     * Unlike delete, this makes no FileUtil call, so files for the cleared rows are not removed
     * here.
     */
    suspend fun deleteAll() {
        repository.deleteAll()
    }
}
