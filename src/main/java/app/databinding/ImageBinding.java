/*
 * Abstract binding base that holds one CommonImageView and passes 0 observables, the view and the
 * component to its base.
 */
package app.databinding;

import android.view.View;

import fi.melranex.refactor.ui.widget.common.CommonImageView;

public abstract class ImageBinding extends Bindings.BindingUtil {

    public final CommonImageView imageView;

    public ImageBinding(
            Object component,
            View view,
            CommonImageView imageView
    ) {
        super(0, view, component);

        this.imageView = imageView;
    }
}
