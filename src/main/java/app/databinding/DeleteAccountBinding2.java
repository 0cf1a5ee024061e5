/*
 * Binds the delete-account screen's views to a DeleteAccountViewModel and to an included command
 * bar header. Each StateFlow the view model exposes is registered under its own local field id. A
 * change to one calls onFieldChange, which sets that flow's bit in dirtyFlags, and executeBindings
 * later takes and clears the bits and rewrites only the views tied to them. A new view model or
 * invalidateAll sets a bit that every section's mask includes, so all flows are re-registered and
 * all views rewritten. The header binding is invalidated, checked for pending work and executed
 * together with this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.displayable.UserDisplayable;
import Bindings.BindingUtil;
import Bindings.FlowRegistration;
import app.payment.model.CardDisplayable;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;
import kotlinx.coroutines.flow.StateFlow;
import layouts.IncludedViewsMap;
import app.databinding.TextBinding;
import app.ui.helpers.ViewExtensions;

public final class DeleteAccountBinding2 extends DeleteAccountBinding {

    /**
     * Click actions are created lazily once and kept for reuse, with the arguments 2, 0 and 1.
     * They are given the current view model on every rebind where bit 256 or 512 is pending.
     */
    public DeleteAccountClickAction firstItem;
    /**
     * Pending-change bits: 1 userState, 2 password, 4 isLoading, 8 errorMessage, 16
     * deleteButtonState, 32 paymentState, 64 header, 128 confirmation, 256 view model, 512 full
     * invalidate. Guarded by synchronizing on this binding.
     */
    public long dirtyFlags;
    public DeleteAccountClickAction secondItem;

    public DeleteAccountClickAction thirdItem;
    /**
     * Passed to nameEdit.bindAttrChange on a full invalidate; built with this binding and the
     * number 8.
     */
    public final ListenerCallback viewModelCallback;

    /**
     * Slot 12 holds an included layout whose binding lands in slot 14 and becomes header; the
     * arrays give its slot, its layout resource and the name command_bar.
     */
    public static final IncludedViewsMap includes = new IncludedViewsMap(26);
    /**
     * Maps view ids to slots 15 to 25 of the 26-slot bindings array; of these, only slot 24
     * reaches the base constructor.
     */
    public static final SparseIntArray viewIds;

    static {
        includes.setIncludes(12, new int[]{14}, new int[]{2131558473}, new String[]{"command_bar"});
        viewIds = new SparseIntArray();
        viewIds.put(2131363640, 15);
        viewIds.put(2131363473, 16);
        viewIds.put(2131363651, 17);
        viewIds.put(2131363643, 18);
        viewIds.put(2131363645, 19);
        viewIds.put(2131363642, 20);
        viewIds.put(2131362774, 21);
        viewIds.put(2131363654, 22);
        viewIds.put(2131363653, 23);
        viewIds.put(2131363650, 24);
        viewIds.put(2131363652, 25);
    }

    public DeleteAccountBinding2(View view) {
        // Finds the views under the root and returns them as a 26-entry array indexed by slot,
        // which the private constructor casts into the base class's view fields.
        this(view, BindingUtil.mapBindings(view, 26, includes, viewIds));
    }

    private DeleteAccountBinding2(View view, Object[] bindings) {
        super(null, view, (MelranexAnimationView) bindings[13], (CommonImageView) bindings[1], (CommonImageView) bindings[2], (FrameTextBinding2) bindings[14], (ImageView) bindings[9], (ProfileEditText) bindings[11], (CommonLinearLayout) bindings[0], (CommonLinearLayout) bindings[6], (TextView) bindings[7], (CommonLinearLayout) bindings[8], (CommonText) bindings[3], (TextView) bindings[5], (CommonLinearLayout) bindings[4], (CommonText) bindings[24], (TextView) bindings[10]);
        this.viewModelCallback = new ListenerCallback(this, 8);
        // Starts with all bits set; invalidateAll at the end replaces this with bit 512 alone.
        this.dirtyFlags = -1;
        this.animationView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        // Registers the included header binding as a child of this one when slot 14 produced it.
        BindingUtil contained = this.header;
        if (contained != null) {
            setContainedBinding(contained);
        }
        this.avatarView.setTag(null);
        this.nameEdit.setTag(null);
        this.firstRow.setTag(null);
        ((CommonFrameLayout) bindings[12]).setTag(null);
        this.secondRow.setTag(null);
        this.labelText.setTag(null);
        this.thirdRow.setTag(null);
        this.thirdText.setTag(null);
        this.actionText.setTag(null);
        this.fourthRow.setTag(null);
        this.footerText.setTag(null);
        // Tags are cleared and the root is bound before invalidateAll requests the first rebind.
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (146 == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(DeleteAccountViewModel deleteAccountViewModel) {
        this.viewModel = deleteAccountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserState((StateFlow) object, fieldId);
            case 1:
                return onChangeViewModelPassword((StateFlow) object, fieldId);
            case 2:
                return onChangeViewModelIsLoading((StateFlow) object, fieldId);
            case 3:
                return onChangeViewModelErrorMessage((StateFlow) object, fieldId);
            case 4:
                return onChangeViewModelDeleteButtonState((StateFlow) object, fieldId);
            case 5:
                return onChangeViewModelPaymentState((StateFlow) object, fieldId);
            case 6:
                return onChangeHeader((FrameTextBinding2) object, fieldId);
            case 7:
                return onChangeViewModelConfirmation((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below reacts only to fieldId 0, setting its flow's bit and returning true; any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelUserState(StateFlow booleanStateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(StateFlow observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoading(StateFlow observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelErrorMessage(StateFlow observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelDeleteButtonState(StateFlow booleanStateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelPaymentState(StateFlow booleanStateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeHeader(FrameTextBinding2 frameTextBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelConfirmation(StateFlow observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the pending bits under the lock, so changes that arrive while this pass
        // runs set fresh bits for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
        String animationPath;
        // The loading animation file is assigned only on a full invalidate.
        if ((dirty & 0x200L) != 0L) {
            animationPath = "button-loading.json";
        } else {
            animationPath = null;
        }
        DeleteAccountClickAction firstAction;
        DeleteAccountClickAction secondAction;
        DeleteAccountClickAction thirdAction;
        Drawable issuerIcon;
        int cardTextColor;
        boolean headerExpanded;
        Boolean paymentVisible;
        String confirmation;
        String cardNumber;
        Boolean loading;
        String password;
        String email;
        String balance;
        // 0x3bf covers every bit except the header's (64). A header-only change skips this block
        // and is handled by header.executeBindingsInternal at the end.
        if ((0x3bfL & dirty) != 0L) {
            // Click actions are refreshed only when a model change or full invalidate is pending
            // and a view model is present; otherwise they stay null and the click callbacks below
            // are cleared.
            if ((dirty & 0x300L) != 0L && deleteAccountViewModel != null) {
                firstAction = this.firstItem;
                if (firstAction == null) {
                    firstAction = new DeleteAccountClickAction(2);
                    this.firstItem = firstAction;
                }
                firstAction.viewModel = deleteAccountViewModel;
                secondAction = this.secondItem;
                if (secondAction == null) {
                    secondAction = new DeleteAccountClickAction(0);
                    this.secondItem = secondAction;
                }
                secondAction.viewModel = deleteAccountViewModel;
                thirdAction = this.thirdItem;
                if (thirdAction == null) {
                    thirdAction = new DeleteAccountClickAction(1);
                    this.thirdItem = thirdAction;
                }
                thirdAction.viewModel = deleteAccountViewModel;
            } else {
                firstAction = null;
                secondAction = null;
                thirdAction = null;
            }
            // On bit 1 or a model change, re-registers userState under local id 0 so later
            // emissions reach onFieldChange, then reads email and balance; a null model, flow or
            // user leaves both null.
            if ((dirty & 0x301L) != 0L) {
                StateFlow userState;
                if (deleteAccountViewModel != null) {
                    userState = deleteAccountViewModel.userState;
                } else {
                    userState = null;
                }
                FlowRegistration.updateRegistration(this, 0, userState);
                UserDisplayable userDisplayable;
                if (userState != null) {
                    userDisplayable = (UserDisplayable) userState.getValue();
                } else {
                    userDisplayable = null;
                }
                if (userDisplayable != null) {
                    email = userDisplayable.getEmail();
                    balance = userDisplayable.getBalance();
                } else {
                    balance = null;
                    email = null;
                }
            } else {
                balance = null;
                email = null;
            }
            // Password text comes from a MutableStateFlow registered under id 1 and cast to
            // String.
            if ((dirty & 0x302L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow passwordFlow;
                if (deleteAccountViewModel != null) {
                    passwordFlow = deleteAccountViewModel.password;
                } else {
                    passwordFlow = null;
                }
                FlowRegistration.updateRegistration(this, 1, passwordFlow);
                if (passwordFlow != null) {
                    password = (String) passwordFlow.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            // isLoading, registered under id 2, decides whether the loading animation is shown.
            if ((dirty & 0x304L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow loadingFlow;
                if (deleteAccountViewModel != null) {
                    loadingFlow = deleteAccountViewModel.isLoading;
                } else {
                    loadingFlow = null;
                }
                FlowRegistration.updateRegistration(this, 2, loadingFlow);
                if (loadingFlow != null) {
                    loading = (Boolean) loadingFlow.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            // The errorMessage flow's value is read as a CardDisplayable; a null card counts as
            // not expired, with no icon and no number.
            long cardDirty = dirty & 0x308L;
            if (cardDirty != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow cardFlow;
                if (deleteAccountViewModel != null) {
                    cardFlow = deleteAccountViewModel.errorMessage;
                } else {
                    cardFlow = null;
                }
                FlowRegistration.updateRegistration(this, 3, cardFlow);
                CardDisplayable cardDisplayable;
                if (cardFlow != null) {
                    cardDisplayable = (CardDisplayable) cardFlow.getValue();
                } else {
                    cardDisplayable = null;
                }
                boolean expired;
                if (cardDisplayable != null) {
                    expired = cardDisplayable.getExpired();
                    issuerIcon = cardDisplayable.getIssuerIcon();
                    cardNumber = cardDisplayable.getNumber();
                } else {
                    cardNumber = null;
                    expired = false;
                    issuerIcon = null;
                }
                if (cardDirty != 0L) {
                    // The branch bits 1024 and 2048 exist only in this local copy.
                    dirty |= expired ? 2048L : 1024L;
                }
                TextView colorTarget;
                int colorRes;
                // An expired card colours footerText with the first resource and any other card
                // with the second; the colour is resolved through footerText.
                if (expired) {
                    colorTarget = this.footerText;
                    colorRes = 2131101016;
                } else {
                    colorTarget = this.footerText;
                    colorRes = 2131100549;
                }
                cardTextColor = BindingUtil.getColorFromResource(colorTarget, colorRes);
            } else {
                cardNumber = null;
                cardTextColor = 0;
                issuerIcon = null;
            }
            if ((dirty & 0x310L) != 0L) {
                StateFlow deleteButtonState;
                if (deleteAccountViewModel != null) {
                    deleteButtonState = deleteAccountViewModel.deleteButtonState;
                } else {
                    deleteButtonState = null;
                }
                FlowRegistration.updateRegistration(this, 4, deleteButtonState);
                // The header is expanded when BindingUtil.isTrue rejects the delete-button state;
                // with no model, the state is read as null.
                headerExpanded = !BindingUtil.isTrue(deleteButtonState != null ? (Boolean) deleteButtonState.getValue() : null);
            } else {
                headerExpanded = false;
            }
            if ((dirty & 0x320L) != 0L) {
                StateFlow paymentState;
                if (deleteAccountViewModel != null) {
                    paymentState = deleteAccountViewModel.paymentState;
                } else {
                    paymentState = null;
                }
                // One Boolean from paymentState drives the visibility of four payment views below.
                FlowRegistration.updateRegistration(this, 5, paymentState);
                if (paymentState != null) {
                    paymentVisible = (Boolean) paymentState.getValue();
                } else {
                    paymentVisible = null;
                }
            } else {
                paymentVisible = null;
            }
            if ((dirty & 0x380L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow confirmationFlow;
                if (deleteAccountViewModel != null) {
                    confirmationFlow = deleteAccountViewModel.confirmation;
                } else {
                    confirmationFlow = null;
                }
                // confirmation, registered under id 7, becomes the error text of nameEdit.
                FlowRegistration.updateRegistration(this, 7, confirmationFlow);
                if (confirmationFlow != null) {
                    confirmation = (String) confirmationFlow.getValue();
                } else {
                    confirmation = null;
                }
            } else {
                confirmation = null;
            }
        } else {
            // None of these defaults reach a view: every write mask below lies within 0x3bf, so
            // when this branch runs, no write runs.
            cardNumber = null;
            confirmation = null;
            cardTextColor = 0;
            password = null;
            paymentVisible = null;
            loading = null;
            firstAction = null;
            secondAction = null;
            thirdAction = null;
            balance = null;
            email = null;
            issuerIcon = null;
            headerExpanded = false;
        }
        // One-time setup on a full invalidate: the animation file, the header label, background
        // and primary flag, and the nameEdit attribute-change callback.
        if ((dirty & 0x200L) != 0L) {
            ViewExtensions.setLoopingAnimation(this.animationView, animationPath);
            this.header.setLabel(this.root.getResources().getString(2132017478));
            this.header.setBackground(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232151));
            this.header.setPrimary(Boolean.TRUE);
            this.nameEdit.bindAttrChange(this.viewModelCallback);
        }
        if ((dirty & 0x304L) != 0L) {
            ViewExtensions.setVisibleOrGone(this.animationView, loading);
        }
        if ((dirty & 0x300L) != 0L) {
            // Both icons share the first action, the header icon takes the second, and thirdRow
            // takes the third.
            ViewExtensions.setOnClickCallback(this.firstIcon, firstAction);
            ViewExtensions.setOnClickCallback(this.secondIcon, firstAction);
            this.header.setIcon(secondAction);
            ViewExtensions.setOnClickCallback(this.thirdRow, thirdAction);
        }
        if ((0x310L & dirty) != 0L) {
            this.header.setExpanded(headerExpanded);
        }
        // The card's icon goes to avatarView, and its number and colour go to footerText, all from
        // one read of the flow.
        if ((dirty & 0x308L) != 0L) {
            this.avatarView.setImageDrawable(issuerIcon);
            TextBinding.setText(this.footerText, cardNumber);
            this.footerText.setTextColor(cardTextColor);
        }
        // nameEdit shows both the confirmation error and the password text, each refreshed on its
        // own bit.
        if ((0x380L & dirty) != 0L) {
            this.nameEdit.setError(confirmation);
        }
        if ((dirty & 0x302L) != 0L) {
            this.nameEdit.setText(password);
        }
        // The same paymentVisible value, null included, is applied to all four payment views.
        if ((0x320L & dirty) != 0L) {
            ViewExtensions.setVisibleOrGone(this.secondRow, paymentVisible);
            ViewExtensions.setVisibleOrGone(this.thirdRow, paymentVisible);
            ViewExtensions.setVisibleOrGone(this.thirdText, paymentVisible);
            ViewExtensions.setVisibleOrGone(this.fourthRow, paymentVisible);
        }
        // balance goes to labelText and email goes to actionText.
        if ((dirty & 0x301L) != 0L) {
            TextBinding.setText(this.labelText, balance);
            TextBinding.setText(this.actionText, email);
        }
        // Runs the header's own bindings last, so it applies the label, icon and expanded state
        // set above in this same pass.
        this.header.executeBindingsInternal();
    }
}
