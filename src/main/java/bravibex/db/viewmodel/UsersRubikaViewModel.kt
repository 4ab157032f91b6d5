package bravibex.db.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import bravibex.db.model.UsersRubikaEntity
import bravibex.db.repository.UsersRubikaRepository
import bravibex.util.ActivityUtil

class UsersRubikaViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = UsersRubikaRepository(application)
    val context = application
    val usersRubikaList = mutableStateOf<List<UsersRubikaEntity>>(emptyList())

    /**
     * Replaces the Compose state with a fresh query result; callers must run it after add or
     * delete to update isLogin().
     */
    suspend fun refresh() {
        usersRubikaList.value = getAll()
    }

    /**
     * Only reflects the last refresh(), so it stays false until refresh() has loaded the stored
     * users.
     */
    fun isLogin(): Boolean = usersRubikaList.value.isNotEmpty()

    // Replaces any stored users with the given one.
    suspend fun add(entity: UsersRubikaEntity) {
        repository.deleteAll()
        repository.add(entity)
    }

    suspend fun deleteAll() {
        repository.deleteAll()
        // Logging out also clears the saved "pageRubikaId" preference, so the next session does
        // not reopen the old page.
        ActivityUtil(context).dataPreferences.edit().remove("pageRubikaId").apply()
    }

    suspend fun getAll(): List<UsersRubikaEntity> = repository.getAll()
    suspend fun delete(entity: UsersRubikaEntity) {
        repository.delete(entity)
    }
    fun getAllLive(): LiveData<List<UsersRubikaEntity>> = repository.getAllLive()
}
