/*
 * Links the UI to DownloadsRepository for records that each carry a file path. Deleting one record
 * also calls FileUtil to remove its file, but deleteAll only calls the repository. Lookups by path
 * fetch the full list again and scan it.
 */
package bravibex.db.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import bravibex.db.model.DownloadsEntity
import bravibex.db.repository.DownloadsRepository
import bravibex.util.FileUtil

class DownloadsViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = DownloadsRepository(application)
    val downloadsList = mutableStateOf<List<DownloadsEntity>>(emptyList())
    suspend fun add(model: DownloadsEntity) {
        repository.add(model)
    }

    /**
     * The row is removed first, then the file at model.path. If the repository call throws,
     * deleteFile is never reached.
     */
    suspend fun delete(model: DownloadsEntity) {
        repository.delete(model)
        FileUtil.deleteFile(model.path)

    }

    /**
     * Compares path as an exact string. firstOrNull returns the first match, or null when nothing
     * matches, including on an empty list.
     */
    fun get(path: String) : DownloadsEntity? {
        val row = repository.getAllList()
        return row.firstOrNull { it.path == path }

    }


    fun getAll() : LiveData<List<DownloadsEntity>>{
        return repository.getAll()
    }


    suspend fun deleteAll(){
        repository.deleteAll()
    }

}
