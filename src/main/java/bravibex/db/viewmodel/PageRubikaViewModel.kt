/*
 * Loads, saves, refreshes and deletes page records kept in one of two stores: the raw SQLite table
 * pages_unfollowyab reached through PageUnfollowYabDBHelper, or PageRubikaRepository. Each method
 * except add first asks containsPage(pageId) which store holds the page. Pages found in the table
 * are handled there, and all others go to the repository. In the table, each of the four lists is
 * compressed by ListPageConverter.compressPages, wrapped in SaveByteArray and stored as a Gson
 * JSON string, and findPage reverses these steps. After writing, add and update reload the page
 * through findPage, put it into the caller's Compose state, clear the loading flag and call
 * refreshAnalytics.
 */
package bravibex.db.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import bravibex.converters.ListPageConverter
import bravibex.db.model.PageRubikaEntity
import bravibex.db.repository.PageRubikaRepository
import bravibex.model.SaveByteArray
import bravibex.sqllite.helper.PageUnfollowYabDBHelper

class PageRubikaViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: PageRubikaRepository = PageRubikaRepository(application)
    private val app = application
    /**
     * Works inside viewModelScope, so the result comes through the back callback rather than a
     * return value. The callback gets null when no row matches.
     */
    @SuppressLint("Range")
    fun findPage(pageId: String, back: (PageRubikaEntity?) -> Unit) {
        viewModelScope.launch {
            if (PageUnfollowYabDBHelper(app).containsPage(pageId)){
                var find = false
                var entity: PageRubikaEntity? = null
                val dbHelper = PageUnfollowYabDBHelper(app)
                val idPage = pageId
                val db = dbHelper.readableDatabase
                var cursor: Cursor? = null

                try {
                    cursor = db.rawQuery("SELECT * FROM pages_unfollowyab", null)
                } catch (e: Exception) {
                    // If the query throws, the table is created here, but cursor stays null, so
                    // this call still reports null.
                    db.execSQL("CREATE TABLE pages_unfollowyab (pageId TEXT PRIMARY KEY,refreshed TEXT,followers longtext,followings longtext,followers_base longtext,followings_base longtext)")
                }

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Scans every row and compares pageId in Kotlin. The loop condition goes
                        // on only while nothing has matched and moveToNext finds another row. For
                        // example, a match on row 2 of 5 ends the scan without reading row 3.
                        do {
                            val idPageTable = cursor.getString(cursor.getColumnIndexOrThrow("pageId"))

                            if (idPageTable == idPage) {
                                // run only scopes the call; the result is a plain Gson instance.
                                val gson =ListPageConverter.run { Gson() }
                                // Needed so that Gson can turn each column's JSON back into a
                                // SaveByteArray.
                                val type = object : TypeToken<SaveByteArray>() {}.type
                                // Each list column holds the JSON of a SaveByteArray, and its
                                // bytes are decompressed back into the page list.
                                entity = PageRubikaEntity(
                                    pageId = idPageTable,
                                    refreshTime = cursor.getString(cursor.getColumnIndexOrThrow("refreshed")),
                                    followers = ListPageConverter.decompressPages(gson.fromJson<SaveByteArray>(cursor.getString(cursor.getColumnIndexOrThrow("followers")),type).bytes),
                                    followings = ListPageConverter.decompressPages(gson.fromJson<SaveByteArray>(cursor.getString(cursor.getColumnIndexOrThrow("followings")),type).bytes),
                                    followersBase = ListPageConverter.decompressPages(gson.fromJson<SaveByteArray>(cursor.getString(cursor.getColumnIndexOrThrow("followers_base")),type).bytes),
                                    followingsBase = ListPageConverter.decompressPages(gson.fromJson<SaveByteArray>(cursor.getString(cursor.getColumnIndexOrThrow("followings_base")),type).bytes)
                                )
                                find = true
                            }
                        } while (!(find || !cursor.moveToNext()))
                    }
                    cursor.close()
                }
                back(entity)
            } else {
                // Pages not held in the SQLite table are looked up in the repository.
                back(repository.getPageRubikaEntity(pageId))
            }
        }
    }
    /**
     * Deletes from whichever store holds the pageId, then sets page to null so that observers stop
     * showing the entity.
     */
    suspend fun delete(entity: PageRubikaEntity, page : MutableState<PageRubikaEntity?> ) {
        if (!PageUnfollowYabDBHelper(app).containsPage(entity.pageId)) {
            repository.delete(entity)
        } else {
            val id = entity.pageId
            val dbHelper = PageUnfollowYabDBHelper(app)
            val db = dbHelper.writableDatabase
            val whereClause = "pageId = ?"
            val whereArgs = arrayOf(id)
            db.delete("pages_unfollowyab", whereClause, whereArgs)
        }
        page.value = null
    }
    suspend fun deleteAll() {
        // Drops the whole table rather than only its rows, then clears the repository as well.
        PageUnfollowYabDBHelper(app).writableDatabase.execSQL("DROP TABLE IF EXISTS pages_unfollowyab")
        repository.deleteAll()
    }


    /**
     * The status message and loading flag are set before the write. Loading is cleared only in the
     * findPage callback.
     */
    suspend fun update(entity: PageRubikaEntity, page: MutableState<PageRubikaEntity?>, loading : MutableState<Boolean>, message : MutableState<String> , refreshAnalytics: () -> Unit) {
        message.value = "در حال تازه سازی لیست"
        loading.value = true
        if (!PageUnfollowYabDBHelper(app).containsPage(entity.pageId)) {
            repository.update(entity)
        } else {
                val dbHelper = PageUnfollowYabDBHelper(app)

                try {
                    val values = ContentValues()
                    val gson = ListPageConverter.run { Gson() }

                    // Stored form: compressed bytes, wrapped in SaveByteArray, serialized to JSON,
                    // with any newline characters removed.
                    values.put("followers", gson.toJson(SaveByteArray(ListPageConverter.compressPages(entity.followers))).replace("\n", ""))
                    values.put("followings",gson.toJson( SaveByteArray(ListPageConverter.compressPages(entity.followings))).replace("\n", ""))
                    values.put("followers_base", gson.toJson(SaveByteArray(ListPageConverter.compressPages(entity.followersBase))).replace("\n", ""))
                    values.put("followings_base", gson.toJson(SaveByteArray(ListPageConverter.compressPages(entity.followingsBase))).replace("\n", ""))


                    values.put("refreshed", entity.refreshTime)

                    val where = "pageId = ?"
                    val args = arrayOf(entity.pageId)

                    // Matches on pageId only. If no row has that id, nothing is changed and no row
                    // is inserted.
                    dbHelper.writableDatabase.update("pages_unfollowyab", values, where, args)
                }catch (e : Exception){}
        }
        // Reloads from storage, so page gets what was actually saved rather than the entity passed
        // in.
        findPage(pageId = entity.pageId) {
            page.value = it
            loading.value = false
            refreshAnalytics()
        }
    }
    /**
     * Returns true at once when the SQLite table has the page. Otherwise it asks the repository.
     */
    fun find(pageId : String) : Boolean {
        return if(!PageUnfollowYabDBHelper(app).containsPage(pageId)){
            repository.checkExist(pageId)
        }else{
            true
        }
    }
    /**
     * Always inserts into the SQLite table, never into the repository. Because pageId is the
     * primary key, inserting an id that already exists makes SQLiteDatabase.insert return -1
     * rather than throw.
     */
    suspend fun add(entity: PageRubikaEntity,page: MutableState<PageRubikaEntity?>, message : MutableState<String>, loading : MutableState<Boolean>,  refreshAnalytics: () -> Unit) {
        message.value = "در حال ذخیره لیست فالوور ها"
        loading.value = true
        val dbHelper = PageUnfollowYabDBHelper(app)
        try {
        val gson = ListPageConverter.run { Gson() }
        val db: SQLiteDatabase = dbHelper.writableDatabase
        val values = ContentValues()
            values.put("followers",gson.toJson(SaveByteArray(ListPageConverter.compressPages(entity.followers))).replace("\n", ""))
            values.put("followings",gson.toJson(SaveByteArray(ListPageConverter.compressPages(entity.followings))).replace("\n", ""))
            values.put("followers_base",gson.toJson(SaveByteArray(ListPageConverter.compressPages(entity.followersBase))).replace("\n", ""))
            values.put("followings_base",gson.toJson(SaveByteArray(ListPageConverter.compressPages(entity.followingsBase))).replace("\n", ""))
            values.put("pageId", entity.pageId)
            values.put("refreshed", entity.refreshTime)
        db.insert("pages_unfollowyab", null, values)
        }catch (e : Exception){}
        // The reloaded entity reaches page only after findPage's coroutine finishes, so loading
        // stays true until then.
        findPage(entity.pageId) {
            page.value = it
            loading.value = false
            refreshAnalytics()
        }
    }
}
