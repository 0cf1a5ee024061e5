// Stand-in for the help-desk SDK's media picker (not served by any registry): only what the app calls.
package zendesk.belvedere;

import android.os.Parcel;

public class BelvedereUi {
    /** The picker's settings, rebuilt from a parcel. */
    public static class UiConfig {
        public UiConfig(Parcel in) {
        }
    }
}
