/*
 * Supplies the UPDATE statement used by DownloadsDao_Impl.update. Parameters 1 to 13 take the new
 * column values in the same order as the insert adapter, and parameter 14 takes the id used to
 * find the row.
 */
package bravibex.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import bravibex.db.model.DownloadsEntity

internal class DownloadsUpdateAdapter() : EntityDeleteOrUpdateAdapter<DownloadsEntity>() {
    /**
     * The id is both set and matched with the same value, so an update never changes a row's id.
     * OR ABORT fails the statement on a constraint conflict instead of skipping or replacing rows.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `DownloadsEntity` SET `id` = ?,`path` = ?,`thumbnail`" +
			" = ?,`is_multi` = ?,`downloadId` = ?,`mime` = ?,`caption` = ?,`profile` = ?,`content` = ?,`type` = ?,`title`" +
			" = ?,`post_id` = ?,`username` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DownloadsEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.path)
        statement.bindText(3, entity.thumbnail)
        // true is written as 1 and false as 0, which the DAO's reads turn back into a Boolean.
        val _tmp: Int = if (entity.is_multi) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.downloadId.toLong())
        statement.bindText(6, entity.mime)
        statement.bindText(7, entity.caption)
        statement.bindText(8, entity.profile)
        val _tmpContent: String? = entity.content
        // A null content clears the stored value to SQL NULL rather than keeping the old text.
        if (_tmpContent == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpContent)
        }
        statement.bindText(10, entity.type)
        statement.bindText(11, entity.title)
        statement.bindText(12, entity.post_id)
        statement.bindText(13, entity.username)
        // the WHERE clause matches on the current id
        statement.bindLong(14, entity.id.toLong())
    }
}
