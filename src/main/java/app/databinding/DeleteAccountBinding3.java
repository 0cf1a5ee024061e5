/*
 * Declares the binding for a delete-account screen: a DeleteAccountSuccessViewModel variable plus
 * a confirm button, a spinner and a content layout. It registers no observed slots with
 * BindingUtil. Subclasses implement setState, and the spinner is the only view declared non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.features.profile.deleteaccount.DeleteAccountSuccessViewModel;

public abstract class DeleteAccountBinding3 extends Bindings.BindingUtil {
    /**
     * By parameter name, this is the value setState receives.
     */
    public DeleteAccountSuccessViewModel deleteAccountState;

    @Nullable
    public final Button confirmButton;
    @NonNull
    public final CommonImageView spinner;
    @Nullable
    public final CommonLinearLayout contentLayout;

    public DeleteAccountBinding3(final Object o, @NonNull final View view, @Nullable final Button confirmButton, @NonNull final CommonImageView spinner, @Nullable final CommonLinearLayout contentLayout) {
        super(0, view, o);
        this.confirmButton = confirmButton;
        this.spinner = spinner;
        this.contentLayout = contentLayout;
    }

    public abstract void setState(final DeleteAccountSuccessViewModel deleteAccountState);
}
