/*
 * Abstract base holding an image view and its ConstraintLayout; the constructor's container
 * parameter is the root view, while the container field receives the second layout, container2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ImageCardBinding extends Y.n_2 {
    public final ImageView imageView;
    public final ConstraintLayout container;

    public ImageCardBinding(Object componentRoot, View container,
        ImageView imageView, ConstraintLayout container2) {
        super(0, container, componentRoot);
        this.imageView = imageView;
        this.container = container2;
    }
}
