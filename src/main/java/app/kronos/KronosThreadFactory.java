/*
 * Thread factory singleton that gives every thread it creates the same fixed name.
 */
package app.kronos;

import java.util.concurrent.ThreadFactory;

public final class KronosThreadFactory implements ThreadFactory {

    public static final KronosThreadFactory INSTANCE = new KronosThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "kronos-android");
    }
}
