package app.data.sqldate;

import factories.AdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds the adapters for the java.sql date and time types; they are only set when java.sql is available.
 */
public abstract class SqlTypes {
    public static final boolean sqlAvailable;

    public static SqlTypeInfo dateType;
    public static SqlTypeInfo timestampType;

    public static AdapterFactory dateFactory;
    public static AdapterFactory timeFactory;
    public static AdapterFactory timestampFactory;

    static {
        boolean available = false;
        try {
            // Probe for java.sql. If the class is missing, every field below stays null, so
            // callers must check sqlAvailable first.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException cnfe) {
            // java.sql is not present on this platform
        }
        sqlAvailable = available;
        if (available) {
            // These are created only after the probe succeeds, so on platforms without java.sql no
            // code path loads these classes.
            dateType = new SqlTypeInfo(Date.class, 0);
            timestampType = new SqlTypeInfo(Timestamp.class, 1);
            dateFactory = SqlDateTypeAdapter.FACTORY;
            timeFactory = SqlTimeTypeAdapter.FACTORY;
            timestampFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            dateType = null;
            timestampType = null;

            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
