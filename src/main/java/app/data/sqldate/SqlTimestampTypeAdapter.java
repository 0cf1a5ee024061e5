/*
 * Handles java.sql.Timestamp by building on another adapter that works with java.util.Date. Read
 * takes the delegate's Date and copies its millisecond instant into a new Timestamp, while write
 * hands the Timestamp, itself a Date, straight to the delegate. Null passes through in both
 * directions.
 */
package app.data.sqldate;

import adapters.JsonValueAdapter;

import factories.AdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;

public final class SqlTimestampTypeAdapter extends JsonValueAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory(5);
    public final JsonValueAdapter delegate;

    public SqlTimestampTypeAdapter(JsonValueAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final java.lang.Object read(JsonInput reader) {
        // The delegate must return a java.util.Date or null here; any other type fails this cast
        // with ClassCastException.
        Date date = (Date) this.delegate.read(reader);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonOutput writer, java.lang.Object value) {
        Timestamp timestamp = (Timestamp) value;
        this.delegate.write(writer, timestamp);
    }
}
