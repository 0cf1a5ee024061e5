/*
 * Holds five image views of one layout as final fields, stored in constructor argument order after
 * the superclass constructor runs with 0, the root view and obj.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ChargeIconsBinding extends Y.n_2 {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;

    public ChargeIconsBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        super(0, view, obj);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.fifthImage = imageView5;
    }
}
