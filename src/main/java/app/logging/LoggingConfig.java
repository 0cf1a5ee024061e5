package app.logging;

import io.ktor.client.plugins.logging.LogLevel;

import java.util.ArrayList;

/**
 * Logging configuration.
 */
public final class LoggingConfig {

    /**
     * Both path lists start empty and are mutable, so entries are added after construction.
     */
    public final ArrayList includedPaths = new ArrayList<>();
    public final ArrayList excludedPaths = new ArrayList<>();

    /**
     * The level of logging to apply
     */
    public LogLevel level = LogLevel.HEADERS;
}
