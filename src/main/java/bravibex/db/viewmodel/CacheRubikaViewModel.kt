/*
 * Passes cache entities to CacheRubikaRepository through suspend calls for writes and offers reads
 * either as LiveData from getAll or as a plain list that is fetched again for each lookup by uri.
 * The lookups go through the data getter, so they hold no list of their own between calls.
 */
package bravibex.db.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import bravibex.db.model.CacheRubikaEntity
import bravibex.db.repository.CacheRubikaRepository

class CacheRubikaViewModel(application: Application) : AndroidViewModel(application) {


    private val repository = CacheRubikaRepository(application)
    val fileList = mutableStateOf<List<CacheRubikaEntity>>(emptyList())
    /**
     * This is a getter, not a stored list. Each read calls repository.getAllList again, so find
     * and findCache scan the rows as they are at that call.
     */
    private val data: List<CacheRubikaEntity> get() {
            return  repository.getAllList()
           }

    suspend fun add(model: CacheRubikaEntity) {
        repository.add(model)
    }

    suspend fun delete(model: CacheRubikaEntity) {
        repository.delete(model)
    }
    /**
     * Matches only on uri, so a stored row with the same uri but other differing fields still
     * counts as found. It returns false when the list is empty.
     */
    fun find(cacheRubikaEntity: CacheRubikaEntity): Boolean {

         return data.find { it.uri == cacheRubikaEntity.uri } != null
    }

    /**
     * Uses the same uri match as find but returns the first stored row, whose other fields may
     * differ from the argument. It returns null when nothing matches.
     */
    fun findCache(cacheRubikaEntity: CacheRubikaEntity): CacheRubikaEntity? {
        return data.find { it.uri == cacheRubikaEntity.uri }
    }



    suspend fun update(model: CacheRubikaEntity) {
        repository.update(model)
    }

    fun getAll(): LiveData<List<CacheRubikaEntity>> {
        return repository.getAll()
    }

    suspend fun deleteAll() {
        repository.deleteAll()
    }

}
