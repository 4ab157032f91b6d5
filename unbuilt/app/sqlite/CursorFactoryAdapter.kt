/*
 * SQLiteDatabase calls newCursor when it runs a query through this factory; the adapter either
 * binds target's arguments and returns an SQLiteCursor, or returns whatever target's function
 * produces, which may be null.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

import kotlin.jvm.functions.Function4

// Kind 0 binds a SupportSQLiteQuery to the query; any other kind delegates to a cursor-creating function
class CursorFactoryAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : SQLiteDatabase.CursorFactory {
    /**
     * For any kind other than 0, target must be a Function4 and gets the four arguments in this
     * order; any other target fails the cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor? = when (kind) {
        0 -> {
            val q = target as SupportSQLiteQuery
            // query must be non-null here or !! throws NullPointerException; binding comes before
            // the cursor is built.
            q.bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(driver, editTable, query)
        }
        else -> (target as Function4<Any?, Any?, Any?, Any?, Cursor?>).invoke(database, driver, editTable, query)
    }
}
