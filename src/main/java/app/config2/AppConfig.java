package app.config2;

import android.content.Context;

import app.executors.LogoutEvent;

/**
 * App-wide static settings.
 */
public abstract class AppConfig {

    /**
     * This field is not final, so it can be reassigned at runtime.
     */
    public static String appTag = "northwind";

    /**
     * Defaults to false until something sets it.
     */
    public static boolean debugEnabled;

    /** Application context, stored statically. */
    public static Context appContext;

    /** The active storage backend. Defaults to DefaultStorage.defaultInstance. */
    public static LogoutEvent storage = DefaultStorage.defaultInstance;
}
