/*
 * Deletes the downloads row with the given id as a block for performSuspending; an id with no row
 * changes nothing.
 */
package bravibex.util.downloader.app2

import androidx.sqlite.SQLiteConnection

internal class DeleteDownloadBlock(
  private val id: Int,
) : (SQLiteConnection) -> Unit {
  override fun invoke(connection: SQLiteConnection) {
    val stmt = connection.prepare("DELETE FROM downloads WHERE id = ?")
    try {
      var argIndex = 1
      stmt.bindLong(argIndex, id.toLong())
      stmt.step()
    } finally {
      stmt.close()
    }
  }
}
