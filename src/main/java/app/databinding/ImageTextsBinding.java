/*
 * Abstract holder for an icon image and three text views: title, subtitle and value. It stores
 * each in a final field and passes the component and root view to BindingUtil, with no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;

public abstract class ImageTextsBinding extends BindingUtil
{

    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    public ImageTextsBinding(final Object component, final View root, final ImageView iconImage, final TextView titleText, final TextView subtitleText, final TextView valueText) {
        super(0, root, component);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
