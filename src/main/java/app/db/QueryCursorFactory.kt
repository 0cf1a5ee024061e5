/*
 * Supplies cursors for SQLite queries in one of two modes picked by type. Any nonzero type hands
 * all four arguments to a four-argument function delegate. Type 0 notifies a query listener and
 * builds a standard cursor.
 */
package app.db

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.query.QueryListener
import app.store.StoreReset

class QueryCursorFactory(delegate: Any, val type: Int) : SQLiteDatabase.CursorFactory {
  val delegate: Any

  init {
    this.delegate = delegate
  }

  override fun newCursor(
      database: SQLiteDatabase?,
      driver: SQLiteCursorDriver?,
      editTable: String?,
      query: SQLiteQuery?
  ): Cursor {
    if (this.type != 0) {
      return (this.delegate as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
          database, driver, editTable, query
      ) as Cursor
    }
    // Type 0 needs a non-null query; a null one throws here before the listener is told.
    val reset = StoreReset(query!!)
    (this.delegate as QueryListener).onQuery(reset)
    return SQLiteCursor(driver, editTable, query)
  }
}
