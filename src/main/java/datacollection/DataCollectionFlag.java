/*
 * Decides once, in the constructor, whether data collection is enabled for one persistence key. A
 * stored preference wins. Without one, the manifest meta-data entry decides, and if neither has
 * the key the result is true. The answer is kept in a final field, so later preference changes
 * don't reach this object.
 */
package datacollection;

import compat.ContextHelper;
import compat.ColorResolver;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionFlag {
    public final boolean dataCollectionEnabled;

    public DataCollectionFlag(Context context, String persistenceKey) {
        boolean enabled = false;

        // Read only for its side effect of loading ColorResolver.
        Object lock = ColorResolver.lock;
        Context applicationContext = ContextHelper.unwrap(context);
        // Each persistenceKey gets its own preferences file, named by the fixed prefix plus the
        // key; mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            // The default true never applies here, since contains has just confirmed the key
            // exists.
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data, defaulting to enabled.
            enabled = true;
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled
                    // in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            // If the package lookup throws NameNotFoundException, the empty catch
                            // leaves enabled at true.
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
