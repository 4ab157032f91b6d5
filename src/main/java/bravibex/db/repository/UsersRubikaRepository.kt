/*
 * Forwards user entities to their DAO. Here the suspend getAll returns a plain list, while
 * getAllLive gives LiveData, unlike the getAll naming in the cache repository.
 */
package bravibex.db.repository

import android.app.Application

import androidx.lifecycle.LiveData

import bravibex.db.BraviBexDataBase
import bravibex.db.dao.UsersRubikaDao
import bravibex.db.model.UsersRubikaEntity

class UsersRubikaRepository(application: Application) {

    /**
     * The !! makes construction throw if getInstance returns null.
     */
    private val dao: UsersRubikaDao =
         BraviBexDataBase.getInstance(application)!!.userRubikaDao()

    suspend fun add(usersRubikaEntity: UsersRubikaEntity) {
        dao.add(usersRubikaEntity)
    }

    suspend fun delete(usersRubikaEntity: UsersRubikaEntity) {
        dao.delete(usersRubikaEntity)
    }

    /**
     * This is a suspend function, so it needs a coroutine; it yields a list rather than LiveData.
     */
    suspend fun getAll(): List<UsersRubikaEntity> {
        return dao.getAll()
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    fun getAllLive(): LiveData<List<UsersRubikaEntity>> {
        return dao.getAllData()
    }


}
