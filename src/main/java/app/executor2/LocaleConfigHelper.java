/*
 * Converts locale lists between the platform Configuration/LocaleList and LocaleListWrapper by
 * round-tripping through language-tag strings, and copies locales from one configuration to
 * another when they differ.
 */
package app.executor2;

import android.content.res.Configuration;
import android.os.LocaleList;

import localeutil.LocaleListWrapper;
import localeutil.PlatformLocaleList;

///  Static helpers around the {@code Configuration.getLocales()} /
///  {@code LocaleList} APIs.
public abstract class LocaleConfigHelper {

    public static LocaleListWrapper getLocaleList(Configuration config) {
        // Converts through the comma-separated tag string, so only what the tags encode carries
        // over.
        return LocaleListWrapper.forLanguageTags(config.getLocales().toLanguageTags());
    }

    public static void setLocales(Configuration config, LocaleListWrapper locales) {
        // Requires locales.impl to be a PlatformLocaleList; any other implementation throws
        // ClassCastException.
        config.setLocales(LocaleList.forLanguageTags(((PlatformLocaleList) locales.impl).localeList.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListWrapper locales) {
        // LocaleList.setDefault changes the process-wide default list, not just one configuration.
        LocaleList.setDefault(LocaleList.forLanguageTags(((PlatformLocaleList) locales.impl).localeList.toLanguageTags()));
    }

    /// Copies {@code newResConfig.locale}/{@code getLocales()} onto
    /// {@code shared} only if they differ from the locales of
    /// {@code baseContextConf}.
    public static void applyLocalesIfChanged(
        Configuration baseContextConf,
        Configuration newResConfig,
        Configuration shared
    ) {
        LocaleList baseLocales = baseContextConf.getLocales();
        LocaleList newLocales = newResConfig.getLocales();
        // LocaleList equality compares the entries in order, so an equal list leaves shared
        // untouched.
        if (!baseLocales.equals(newLocales)) {
            shared.setLocales(newLocales);
            // The legacy single locale field is copied as well, so it stays consistent with the
            // list set just above.
            shared.locale = newResConfig.locale;
        }
    }
}
