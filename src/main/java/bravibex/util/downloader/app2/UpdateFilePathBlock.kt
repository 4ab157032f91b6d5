/*
 * Sets filePath on the downloads row with the given id and leaves other columns alone; the
 * statement closes even if binding or stepping throws.
 */
package bravibex.util.downloader.app2

import androidx.sqlite.SQLiteConnection

internal class UpdateFilePathBlock(
  private val id: Int,
  private val filePath: String,
) : (SQLiteConnection) -> Unit {
  override fun invoke(connection: SQLiteConnection) {
    val stmt = connection.prepare("UPDATE downloads SET filePath = ? WHERE id = ?")
    try {
      var argIndex = 1
      stmt.bindText(argIndex, filePath)
      argIndex = 2
      stmt.bindLong(argIndex, id.toLong())
      stmt.step()
    } finally {
      stmt.close()
    }
  }
}
