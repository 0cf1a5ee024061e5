/*
 * Holds the back button, the submit button and the single ProfileEditText of a profile-edit
 * layout, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import fi.melranex.customview.ProfileEditText;

public abstract class BaseProfileEditBinding extends Bindings.BindingUtil {
    /**
     * Not read anywhere in this class.
     */
    public static final int VIEW_TYPE = 0;
    public final ImageButton backButton;
    public final Button submitButton;
    public final ProfileEditText emailEdit;

    public BaseProfileEditBinding(Object _bindingComponent, View _root, ImageButton backButton, Button submitButton, ProfileEditText emailEdit) {
        super(0, _root, _bindingComponent);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.emailEdit = emailEdit;
    }

    /** The names the voucher screen and its submit click give the one field of this layout. */
    public ProfileEditText getEdtVoucher() {
        return emailEdit;
    }

    /**
     * A third name for the same field, so all three accessors return one instance.
     */
    public ProfileEditText getVoucherCodeInput() {
        return emailEdit;
    }
}
