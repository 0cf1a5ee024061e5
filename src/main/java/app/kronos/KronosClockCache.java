/*
 * Writes a time sync result, meaning its current time, elapsed time and offset, into the shared
 * preferences behind a PreferencesTimeStore.
 */
package app.kronos;

import app.clock.DeviceClock;
import app.time.SearchBaseBinding;
import app.timecache.Clock;
import app.timecache.TimeStore;
import app.timeprefs.PreferencesTimeStore;

import kotlin.Unit;

// Persists the last time sync result into shared preferences.
public final class KronosClockCache {

    public final TimeStore storage;
    public final Clock clock;

    public KronosClockCache(PreferencesTimeStore storage, DeviceClock clock) {
        this.storage = storage;
        this.clock = clock;
    }

    /**
     * Holding this instance's lock keeps concurrent save calls from interleaving their writes.
     * Each long still gets its own editor and asynchronous apply, so the values land as three
     * separate commits.
     */
    public final void save(SearchBaseBinding time) {
        synchronized (this) {
            ((PreferencesTimeStore) storage).preferences.edit().putLong("com.lyft.kronos.cached_current_time", time.currentTime).apply();
            ((PreferencesTimeStore) storage).preferences.edit().putLong("com.lyft.kronos.cached_elapsed_time", time.elapsedTime).apply();
            ((PreferencesTimeStore) storage).preferences.edit().putLong("com.lyft.kronos.cached_offset", time.offset).apply();
            Unit unit = Unit.INSTANCE;
        }
    }
}
