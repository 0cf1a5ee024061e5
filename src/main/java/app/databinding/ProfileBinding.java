/*
 * Holds the views of a layout with a title, an included panel binding and a text field, and leaves
 * setViewModel, which takes an EditEmailViewModel, to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.account.ui.EditEmailViewModel;
import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;

public abstract class ProfileBinding extends BindingUtil {
    public EditEmailViewModel mModel;
    public final FrameTextBinding2 panel;
    public final ProfileEditText nameField;
    public final TextView titleText;

    public abstract void setViewModel(EditEmailViewModel model);

    /**
     * The last argument is stored as nameField.
     */
    public ProfileBinding(Object bindingComponent, View view, TextView titleText, FrameTextBinding2 panel, ProfileEditText profileEditText) {
        super(3, view, bindingComponent);
        this.titleText = titleText;
        this.panel = panel;
        this.nameField = profileEditText;
    }
}
