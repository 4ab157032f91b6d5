/*
 * Supplies the INSERT statement used by DownloadsDao_Impl.add and binds one entity's 13 fields to
 * its parameters in column order.
 */
package bravibex.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import bravibex.db.model.DownloadsEntity

internal class DownloadsInsertAdapter() : EntityInsertAdapter<DownloadsEntity>() {
    /**
     * nullif turns an id of 0 into NULL, so an entity built with id 0 is inserted without an
     * explicit id, and SQLite assigns one if id is an integer primary key. OR ABORT makes a
     * conflict, such as a duplicate key, fail the statement.
     */
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `DownloadsEntity`" +
			" (`id`,`path`,`thumbnail`,`is_multi`,`downloadId`,`mime`,`caption`,`profile`,`content`,`type`,`title`,`post_id`,`username`)" +
			" VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DownloadsEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.path)
        statement.bindText(3, entity.thumbnail)
        // The Boolean is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.is_multi) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.downloadId.toLong())
        statement.bindText(6, entity.mime)
        statement.bindText(7, entity.caption)
        statement.bindText(8, entity.profile)
        val _tmpContent: String? = entity.content
        // A missing content is bound as SQL NULL; every other field is bound as given.
        if (_tmpContent == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpContent)
        }
        statement.bindText(10, entity.type)
        statement.bindText(11, entity.title)
        statement.bindText(12, entity.post_id)
        statement.bindText(13, entity.username)
    }
}
