/*
 * Logs through a delegate that can be set after creation. Each logging call first resolves a
 * target: the delegate if one is set, a no-op logger if the logger is disabled, and otherwise an
 * EventDelegate that is created on demand and given this logger, its name and the shared event
 * queue. Equality and hash code depend only on the name.
 */
package app.logging.lazy;

import app.logging.api.Logger;
import app.logging.event.EventDelegate;
import app.logging.event.LogEvent;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.helpers.NOPLogger;

/**
 * Logger that forwards to a delegate once one is set; until then events go to an
 * {@link EventDelegate} that records them in the event queue.
 */
public final class LazyLogger implements Logger {

    public final String name;

    public final Queue<LogEvent> eventQueue;

    public volatile Logger delegate;
    public EventDelegate eventDelegate;

    public final boolean disabled;
    public Method logMethod;
    public Boolean logMethodFound;

    public LazyLogger(String name, LinkedBlockingQueue eventQueue, boolean disabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.disabled = disabled;
    }

    public final Logger resolveDelegate() {
        final Logger local = delegate;
        if (local != null) {
            return (Logger) delegate;
        } else if (disabled) {
            return NOPLogger.NOP_LOGGER;
        } else {
            // Created on first need and reused after that, so every call before a delegate is set
            // goes to the same EventDelegate.
            if (eventDelegate == null) {
                EventDelegate delegate = new EventDelegate();
                delegate.owner = this;
                delegate.name = name;
                delegate.queue = eventQueue;
                eventDelegate = delegate;
            }
            return (Logger) eventDelegate;
        }
    }

    /**
     * Caches in logMethodFound whether the delegate's class has a public log(LogEvent) method, so
     * the reflective lookup runs only once. The delegate must be non-null on the first call, or
     * getClass throws NullPointerException.
     */
    public final boolean hasLogMethod() {
        Boolean result = logMethodFound;
        if (result != null) {
            return result;
        }

        try {
            logMethod = delegate.getClass().getMethod("log", LogEvent.class);
            logMethodFound = true;
        } catch (NoSuchMethodException ignored) {
            logMethodFound = false;
        }

        return logMethodFound;
    }

    @Override
    public final void trace() {
        resolveDelegate().trace();
    }

    @Override
    public final void debug(String msg) {
        resolveDelegate().debug(msg);
    }

    @Override
    public final void info(String msg) {
        resolveDelegate().info(msg);
    }

    /**
     * Two LazyLoggers are equal when their names are equal. The exact class check rejects every
     * other Logger type, and because the class is final no subclass can reach it.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class cl = other.getClass();
            if (LazyLogger.class == cl) {
                LazyLogger otherLogger = (LazyLogger) other;

                if (!name.equals(otherLogger.name)) {
                    return false;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

}
