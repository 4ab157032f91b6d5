/*
 * Keeps one row per pageId in a local SQLite table, holding a refreshed value and four
 * follower/following text columns. The open helper creates the table and rebuilds it on upgrade.
 * containsPage reports whether a pageId has a row, and creates the table if the query on it fails.
 */
package bravibex.sqllite.helper

import android.app.Application
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class PageUnfollowYabDBHelper(context: Application) : SQLiteOpenHelper(context, "pageManagement.db", null, 3) {
    override fun onCreate(database: SQLiteDatabase?) {
        database?.execSQL("CREATE TABLE pages_unfollowyab (pageId TEXT PRIMARY KEY,refreshed TEXT,followers longtext,followings longtext,followers_base longtext,followings_base longtext)")
    }

    /**
     * Any upgrade drops the table first, so every stored page row is lost and an empty table is
     * recreated.
     */
    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        database?.execSQL("DROP TABLE IF EXISTS pages_unfollowyab")
        onCreate(database)
    }

    fun containsPage(pageId: String): Boolean {
        val dbRead = this.readableDatabase
        var found = false
        val cursor: Cursor
        try {
            cursor = dbRead.rawQuery("SELECT * FROM pages_unfollowyab", null)
        } catch (e: java.lang.Exception) {
            // The table is missing, so create it; no page can be stored yet
            dbRead.execSQL("CREATE TABLE pages_unfollowyab (pageId TEXT PRIMARY KEY,refreshed TEXT,followers longtext,followings longtext,followers_base longtext,followings_base longtext)")
            return false
        }
        // Reads every row and compares pageId in Kotlin. The loop stops after the first match:
        // with rows a, b, c and pageId b, it reads two rows.
        if (cursor.moveToFirst()) {
            do {
                val pid =
                    cursor.getString(cursor.getColumnIndexOrThrow("pageId"))
                if (pid == pageId) {
                    found = true
                }
            } while (cursor.moveToNext() && !found)

        }
        cursor.close()
        return found
    }

    companion object
}
