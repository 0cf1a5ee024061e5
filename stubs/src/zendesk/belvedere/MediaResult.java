// Stand-in for the help-desk SDK's media picker (not served by any registry): only what the app calls.
package zendesk.belvedere;

import android.os.Parcel;

/** A picked media file, rebuilt from a parcel. */
public class MediaResult {
    public MediaResult(Parcel in) {
    }
}
