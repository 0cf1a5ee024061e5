/*
 * Abstract binding for a dialog button laid out in a FrameLayout container. It holds the
 * buttonType, icon and text values that subclasses store through the three abstract setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import fi.melranex.ui.base.BaseDialog.ButtonType;

public abstract class DialogButtonBaseBinding extends Bindings.BindingUtil {
    public ButtonType buttonType;

    public Drawable icon;

    public String text;

    public final FrameLayout container;

    public DialogButtonBaseBinding(Object bindingComponent, View root, FrameLayout container) {
        super(0, root, bindingComponent);
        this.container = container;
    }

    public abstract void setButtonType(ButtonType buttonType);

    public abstract void setIcon(Drawable drawable);

    public abstract void setText(String text);
}
