/*
 * Converts java.sql.Date values to and from JSON strings in a month-abbreviation, day, comma,
 * four-digit-year pattern, and maps JSON null to a null date and back. One SimpleDateFormat
 * instance is shared by read and write, and both lock on the adapter around each use because that
 * class keeps mutable state and is not thread-safe.
 */
package app.data.sqldate;

import adapters.JsonValueAdapter;

import androidx.recyclerview.widget.J_2;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import factories.AdapterFactory;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;

public final class SqlDateTypeAdapter extends JsonValueAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory(3);
    /**
     * Built with the default locale, so month abbreviations in both parsed and written text follow
     * the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final java.lang.Object read(JsonInput reader) {
        Date resultSql;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            resultSql = null;
        } else {
            String str = reader.nextString();
            try {
                synchronized (this) {
                    // Parsing yields a java.util.Date, and only its millisecond instant is carried
                    // into the new SQL Date.
                    resultSql = new Date(this.dateFormat.parse(str).getTime());
                }
            } catch (ParseException ex) {
                // The ParseException is kept as the cause, and the message names both the
                // offending text and the reader's JSON path.
                throw new JsonSyntaxException(J_2.q("Failed parsing '", str, "' as SQL Date; at path ").append(reader.getPath()).toString(), ex);
            }
        }
        return resultSql;
    }

    @Override
    public final void write(JsonOutput writer, java.lang.Object value) {
        Date date = (Date) value;
        if (date == null) {
            writer.nullValue();
        } else {
            String formatted;
            synchronized (this) {
                formatted = this.dateFormat.format(date);
            }
            writer.value(formatted);
        }
    }
}
