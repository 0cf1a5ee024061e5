/*
 * Declares the views of the old-password step: an animation view, a ProfileEditText, a nested
 * ListItemBinding for the input layout and a title. These are bound to an AddOldPasswordViewModel
 * supplied through setOldPassword. The input layout is held as a whole nested binding, so its
 * views are reached through that object rather than directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordViewModel;

public abstract class OldPasswordBinding extends BindingUtil {
    public final MelranexAnimationView animationView;

    public final ProfileEditText passwordField;

    public final ListItemBinding inputLayout;

    public AddOldPasswordViewModel oldPassword;

    public final TextView titleView;
    public OldPasswordBinding(Object component, View view, MelranexAnimationView animationView, ProfileEditText passwordField, ListItemBinding inputLayout, TextView titleView) {
        super(6, view, component);
        this.animationView = animationView;
        this.passwordField = passwordField;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
    }

    public abstract void setOldPassword(AddOldPasswordViewModel oldPassword);
}
