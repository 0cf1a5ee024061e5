// Stand-in for the help-desk SDK's media picker (not served by any registry): only what the app calls.
package zendesk.belvedere;

import android.os.Parcel;

/** A request to pick media, rebuilt from a parcel. */
public class MediaIntent {
    public MediaIntent(Parcel in) {
    }
}
