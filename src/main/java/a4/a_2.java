/*
 * Wraps a Bitmap as a BitmapDescriptor, the image form that Google Maps markers and overlays take,
 * through the static call r.
 */
package a4;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/** com.google.android.gms.maps.model.BitmapDescriptorFactory under its short name: r = fromBitmap. */
public final class a_2 {
    private a_2() {
    }

    public static BitmapDescriptor r(Bitmap image) {
        return BitmapDescriptorFactory.fromBitmap(image);
    }
}
