/*
 * Declares the base for CommandBarBinding: an EditEmailViewModel variable, an edit field and an
 * included command-bar binding. Its three observed slots match the bar and the two flows the
 * subclass observes. Subclasses implement setProfile to store the view model and schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melranex.customview.ProfileEditText;
import app.account.ui.EditEmailViewModel;

public abstract class ProfileEditTextBinding extends Bindings.BindingUtil {
    public EditEmailViewModel profileState;

    @NonNull
    public final ProfileEditText input;
    @Nullable
    public final ListItemBinding commandBar;
    public ProfileEditTextBinding(final Object o, @NonNull final View view, @Nullable final ProfileEditText input, @Nullable final ListItemBinding commandBar) {
        super(3, view, o);
        this.input = input;
        this.commandBar = commandBar;
    }
    public abstract void setProfile(final EditEmailViewModel profileState);
}
