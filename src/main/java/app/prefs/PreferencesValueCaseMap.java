/*
 * Builds a table from ValueCase positions to switch case numbers 1 through 9, sized to the enum's
 * constant count. Each store is wrapped in a catch for NoSuchFieldError, so a missing constant
 * leaves its slot unset instead of failing class initialization.
 */
package app.prefs;

import androidx.datastore.preferences.PreferencesProto;

/**
 * Maps preference value case ordinals to switch indices.
 */
public abstract class PreferencesValueCaseMap {
    public static final int[] $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

    static {
        // Slots that are never assigned keep Java's default of 0, which matches none of the case
        // numbers.
        int[] map = new int[PreferencesProto.Value.ValueCase.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = map;
    }
}
