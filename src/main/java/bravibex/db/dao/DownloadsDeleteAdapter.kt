/*
 * Supplies the DELETE statement used by DownloadsDao_Impl.delete and binds the entity's id as its
 * only parameter, so a row is matched by id alone.
 */
package bravibex.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import bravibex.db.model.DownloadsEntity

internal class DownloadsDeleteAdapter() : EntityDeleteOrUpdateAdapter<DownloadsEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `DownloadsEntity` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DownloadsEntity) {
        statement.bindLong(1, entity.id.toLong())
    }
}
