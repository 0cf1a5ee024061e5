/*
 * Holds final references to the widgets of an account-deletion screen: an animation view, icons, a
 * nested header binding, an avatar, a profile name field, and four rows with their texts. It also
 * holds a DeleteAccountViewModel variable. The constructor stores each view as given and passes
 * the root and binding component to BindingUtil. The model arrives through setViewModel, which has
 * no body here, so the extending class decides how it reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class DeleteAccountBinding extends BindingUtil {

    // views
    public final MelranexAnimationView animationView;
    public final CommonImageView firstIcon;
    public final CommonImageView secondIcon;
    /**
     * Same nested binding type that the charge picker uses for its range header; its views are
     * reached through this object.
     */
    public final FrameTextBinding2 header;
    public final ImageView avatarView;
    public final ProfileEditText nameEdit;
    public final CommonLinearLayout firstRow;
    public final CommonLinearLayout secondRow;
    public final TextView labelText;
    public final CommonLinearLayout thirdRow;
    public final CommonText thirdText;
    public final TextView actionText;
    public final CommonLinearLayout fourthRow;
    public final CommonText fourthText;
    public final TextView footerText;
    // variables
    public DeleteAccountViewModel viewModel;

    /**
     * Arguments map one-to-one onto fields in declaration order, and viewModel is left null. Rows,
     * texts and icons share types, so swapping two arguments of the same type still compiles and
     * binds the wrong widget.
     */
    public DeleteAccountBinding(Object bindingComponent, View root, MelranexAnimationView animationView, CommonImageView firstIcon, CommonImageView secondIcon, FrameTextBinding2 header, ImageView avatarView, ProfileEditText nameEdit, CommonLinearLayout firstRow, CommonLinearLayout secondRow, TextView labelText, CommonLinearLayout thirdRow, CommonText thirdText, TextView actionText, CommonLinearLayout fourthRow, CommonText fourthText, TextView footerText) {
        super(8, root, bindingComponent);
        this.animationView = animationView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.header = header;
        this.avatarView = avatarView;
        this.nameEdit = nameEdit;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelText = labelText;
        this.thirdRow = thirdRow;
        this.thirdText = thirdText;
        this.actionText = actionText;
        this.fourthRow = fourthRow;
        this.fourthText = fourthText;
        this.footerText = footerText;
    }

    /**
     * No body here; the extending class decides how the model is kept and applied.
     */
    public abstract void setViewModel(DeleteAccountViewModel viewModel);
}
