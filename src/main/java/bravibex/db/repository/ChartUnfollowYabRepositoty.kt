/*
 * Forwards chart-unfollow entities to their DAO, one at a time or as a list, and offers the table
 * only as LiveData. Every write is a suspend call, so it must run inside a coroutine.
 */
package bravibex.db.repository

import android.app.Application

import androidx.lifecycle.LiveData

import bravibex.db.BraviBexDataBase
import bravibex.db.dao.ChartUnfollowYabDao
import bravibex.db.model.ChartUnfollowYabEntity

class ChartUnfollowYabRepositoty(application: Application) {

    /**
     * This comes from the database's pageRubikaInfoDao() accessor, and the !! makes construction
     * throw if getInstance returns null.
     */
    private val dao: ChartUnfollowYabDao =
        BraviBexDataBase.getInstance(application)!!.pageRubikaInfoDao()

    suspend fun add(pageRubikaEntity: ChartUnfollowYabEntity) {
        dao.add(pageRubikaEntity)
    }

    suspend fun addAll(listPage: List<ChartUnfollowYabEntity>) {
        dao.addAll(listPage)
    }

    suspend fun delete(pageRubikaEntity: ChartUnfollowYabEntity) {
        dao.delete(pageRubikaEntity)
    }

    suspend fun update(pageRubikaEntity: ChartUnfollowYabEntity) {
        dao.update(pageRubikaEntity)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
    /**
     * Removes only the entities passed in, whereas deleteAll takes no argument.
     */
    suspend fun deleteAllItem(listPage: List<ChartUnfollowYabEntity>) {
        dao.deleteAllItem(listPage)
    }

    fun getAllList():LiveData<List<ChartUnfollowYabEntity>>{
        return dao.getAll()
    }
}
