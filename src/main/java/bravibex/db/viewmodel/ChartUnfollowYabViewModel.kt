/*
 * Sends single and bulk writes to ChartUnfollowYabRepositoty as suspend calls and exposes reads as
 * LiveData. It also keeps an in-memory listPage that callers fill themselves. The get lookup reads
 * only that list and never the repository, so it returns null until listPage holds a matching
 * entry.
 */
package bravibex.db.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import bravibex.db.model.ChartUnfollowYabEntity
import bravibex.db.repository.ChartUnfollowYabRepositoty

class ChartUnfollowYabViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ChartUnfollowYabRepositoty(application)
    /**
     * This list is public and mutable. Nothing in this class loads it from the repository, so it
     * holds only what callers assign or add.
     */
    var listPage=ArrayList<ChartUnfollowYabEntity>()

    suspend fun add(model: ChartUnfollowYabEntity) {
        repository.add(model)
    }

    suspend fun delete(model: ChartUnfollowYabEntity) {
        repository.delete(model)
    }

    suspend fun update(model: ChartUnfollowYabEntity) {
        repository.update(model)
    }
    suspend fun deleteAllItem(model: List<ChartUnfollowYabEntity>) {
        repository.deleteAllItem(model)
    }

    /**
     * Named getAll, but it delegates to repository.getAllList and returns that LiveData for
     * observing.
     */
    fun getAll(): LiveData<List<ChartUnfollowYabEntity>> {
        return repository.getAllList()
    }
    suspend fun addAll(model: List<ChartUnfollowYabEntity>) {
        repository.addAll(model)
    }

    suspend fun deleteAll() {
        repository.deleteAll()
    }

    /**
     * Returns the first entry whose idPage equals pageId, so with duplicate ids the earlier entry
     * wins.
     */
    fun get(pageId: String): ChartUnfollowYabEntity? {
        return listPage.firstOrNull { it.idPage == pageId }
    }
}
