/*
 * Keeps search history through SearchHistoryRepository and exposes all stored entries as LiveData.
 * add removes entries in searchHistoryList that have the same idPage before storing the new one.
 * Nothing in this class fills that list, so callers must keep it matched to stored data.
 */
package bravibex.db.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import bravibex.db.model.SearchHistoryEntity
import bravibex.db.repository.SearchHistoryRepository

class SearchHistoryViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: SearchHistoryRepository
    val searchHistoryList: MutableState<List<SearchHistoryEntity>> = mutableStateOf<List<SearchHistoryEntity>>(emptyList())
    val context = application
    init {
        repository = SearchHistoryRepository(application)
    }
    /**
     * For example, if the list holds an entry with idPage "a", adding another "a" deletes the old
     * entry before storing the new one.
     */
    suspend fun add(searchHistory: SearchHistoryEntity) {
        searchHistoryList.value.forEach {
            if (it.idPage == searchHistory.idPage) {
                delete(it)
            }
        }
        repository.add(searchHistory)
    }
    suspend fun delete(searchHistory: SearchHistoryEntity) {
        repository.delete(searchHistory)
    }
    suspend fun deleteAll() {
        repository.deleteAll()
    }
    fun getAll(): LiveData<List<SearchHistoryEntity>> {
        return repository.getAll()
    }
}
