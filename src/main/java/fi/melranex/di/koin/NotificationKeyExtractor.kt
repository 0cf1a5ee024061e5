/*
 * Holds a file-private helper that returns a Countable's ordinal as an Int.
 */
package fi.melranex.di.koin

import app.model2.Countable

private object NotificationKeyExtractor {

    /** Reads [dataItem].[Countable.getOrdinal] value. */
    fun get(dataItem: Countable): Int = dataItem.ordinal

}
