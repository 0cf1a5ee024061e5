/*
 * Converts java.sql.Time values to and from JSON strings on a 12-hour clock with an AM/PM marker,
 * and maps JSON null to a null Time and back. Read and write share one SimpleDateFormat and lock
 * on the adapter around each use, since that class keeps mutable state and is not thread-safe.
 */
package app.data.sqldate;

import adapters.JsonValueAdapter;

import androidx.recyclerview.widget.J_2;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import factories.AdapterFactory;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;

public final class SqlTimeTypeAdapter extends JsonValueAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory(4);
    /**
     * hh runs from 1 to 12 and a is the AM/PM marker, so 19:05:09 is written as 07:05:09 PM; the
     * marker text follows the default locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final java.lang.Object read(JsonInput reader) {
        Time resultSql;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            resultSql = null;
        } else {
            String str = reader.nextString();
            try {
                synchronized(this) {
                    Date date = this.timeFormat.parse(str);
                    // The parsed text has no date part, so the Time holds that clock time on the
                    // formatter's base day, and only the milliseconds from getTime are kept.
                    resultSql = new Time(date.getTime());
                }
            } catch (ParseException ex) {
                // The ParseException stays attached as the cause, and the message carries the
                // input text and the JSON path.
                throw new JsonSyntaxException(J_2.q("Failed parsing '", str, "' as SQL Time; at path ").append(reader.getPath()).toString(), ex);
            }
        }
        return resultSql;
    }

    @Override
    public final void write(JsonOutput writer, java.lang.Object obj) {
        Time value = (Time) obj;
        // A null Time writes JSON null, matching what read returns for a JSON null.
        if (value == null) {
            writer.nullValue();
        } else {
            String timeString;
            synchronized (this) {
                timeString = this.timeFormat.format(value);
            }
            writer.value(timeString);
        }
    }
}
