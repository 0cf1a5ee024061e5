/*
 * Binds the views to four state flows and one plain property of OtpCardDetailsViewModel, and
 * routes four view callbacks back to it. Dirty bits 1, 2, 4 and 8 mark new values in the input
 * text, selected card, error message and card label flows; bit 16 marks a new view model and bit
 * 32 a full rebind. g reads only the flows whose own bit, or bit 16 or 32, is set. The callback
 * objects are built with ids 1 to 4, which match the cases in onClick and onAction. Each case does
 * nothing while no view model is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ActionListener;
import callback.ActionListenerImpl;
import callback.ClickCallback;
import callback.ClickListener;
import fi.melranex.features.payment.otp.OtpCardDetailsViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonText;
import app.ui.helpers.ViewExtensions;

public final class PaymentOtpBindingImpl extends PaymentOtpBinding implements ActionListener, ClickCallback {
    // Views that have an id but no binding expression, mapped to their slot in the bindings array.
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

    public final ActionListenerImpl mOldViewModelOnOtpInputListener;

    public final ClickListener mCallback1;

    public final ClickListener mCallback2;

    public final ActionListenerImpl mOldViewModelResend4Listener;
    /**
     * Bit layout: 1 input text, 2 selected card, 4 error message, 8 card label, 16 view model, 32
     * full rebind; 63 is all of them.
     */
    public long mDirtyFlags;

    static {
        VIEW_ID_INDEX.put(2131363685, 9);
    }

    public PaymentOtpBindingImpl(View view) {
        // Collects 10 view slots. Slot 9 is the single id-only view, and slots 0 to 8 feed the
        // superclass.
        this(view, Y.n_2.q(view, 10, null, VIEW_ID_INDEX));
    }

    private PaymentOtpBindingImpl(View view, Object[] bindings) {
        // Slots map as 7 to titleText, 6 to subtitleText, 4 to codeText, 5 to resendText and 8 to
        // timerText.
        super(null, view, (ConstraintLayout) bindings[0], (CommonImageView) bindings[1], (CommonImageView) bindings[2], (CommonImageView) bindings[3], (CommonText) bindings[7], (CommonText) bindings[6], (CommonText) bindings[4], (CommonText) bindings[5], (CommonText) bindings[8]);
        CommonText unboundText = (CommonText) bindings[9];
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.codeText.setTag(null);
        this.resendText.setTag(null);
        this.timerText.setTag(null);
        z(view);
        // The four callbacks are created after z and before the closing o, with ids 3, 1, 4 and 2
        // that onAction and onClick switch on.
        this.mOldViewModelOnOtpInputListener = new ActionListenerImpl(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mOldViewModelResend4Listener = new ActionListenerImpl(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        o();
    }

    @Override
    public final void g() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OtpCardDetailsViewModel viewModel = this.viewModel;
        String text;
        String textValue;
        String errorMessageValue;
        Drawable drawableValue;
        boolean titleVisible;
        // Each inner test pairs one flow bit with 48, so a new view model or a full rebind
        // re-reads every flow, while a single flow change re-reads only that flow. Example: only
        // the error message changes, so j is 4. Then 4 & 52 is non-zero, but 4 & 49, 4 & 50 and 4
        // & 56 are zero, so only codeText is updated.
        if ((63 & j) != 0) {
            if ((j & 49) != 0) {
                kotlinx.coroutines.flow.StateFlow inputText = viewModel != null ? viewModel.getInputText() : null;
                Y.p_2.g(this, 0, inputText);
                textValue = inputText != null ? (String) inputText.getValue() : null;
            } else {
                textValue = null;
            }
            if ((j & 50) != 0) {
                kotlinx.coroutines.flow.StateFlow selectedCard = viewModel != null ? viewModel.getSelectedCard() : null;
                Y.p_2.g(this, 1, selectedCard);
                drawableValue = selectedCard != null ? (Drawable) selectedCard.getValue() : null;
            } else {
                drawableValue = null;
            }
            if ((j & 52) != 0) {
                kotlinx.coroutines.flow.StateFlow errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
                Y.p_2.g(this, 2, errorMessage);
                errorMessageValue = errorMessage != null ? (String) errorMessage.getValue() : null;
            } else {
                errorMessageValue = null;
            }
            // Because && binds tighter than ?:, hasStationId is read only when bit 16 or 32 is set
            // and a view model exists. It is not a flow, so a later change to it shows only after
            // the next setViewModel or full rebind.
            titleVisible = (j & 48) != 0 && viewModel != null ? viewModel.getHasStationId() : false;
            if ((j & 56) != 0) {
                kotlinx.coroutines.flow.StateFlow cardLabel = viewModel != null ? viewModel.getCardLabel() : null;
                Y.p_2.g(this, 3, cardLabel);
                text = cardLabel != null ? (String) cardLabel.getValue() : null;
            } else {
                text = null;
            }
        } else {
            text = null;
            errorMessageValue = null;
            titleVisible = false;
            drawableValue = null;
            textValue = null;
        }
        // Click callbacks are attached only on a full rebind.
        if ((32 & j) != 0) {
            // The back and help buttons get ids 1 and 2 (close, openCardInfo). titleText and
            // timerText get the action callbacks 3 and 4 (changeCard, removeCard).
            this.backButton.setOnClickListener(this.mCallback1);
            this.helpButton.setOnClickListener(this.mCallback2);
            ViewExtensions.setOnClickCallback(this.titleText, this.mOldViewModelOnOtpInputListener);
            ViewExtensions.setOnClickCallback(this.timerText, this.mOldViewModelResend4Listener);
        }
        // Each view update uses the same mask that decided whether its value was read, so no view
        // is set from a value that is null only because its bit was clear.
        if ((j & 50) != 0) {
            this.logoImage.setImageDrawable(drawableValue);
        }
        if ((48 & j) != 0) {
            // titleText is gone when there is no view model or when hasStationId is false.
            ViewExtensions.setVisibleOrGone(this.titleText, titleVisible);
        }
        if ((56 & j) != 0) {
            Vb.J_2.r(this.subtitleText, text);
        }
        if ((j & 52) != 0) {
            Vb.J_2.r(this.codeText, errorMessageValue);
        }
        if ((j & 49) != 0) {
            Vb.J_2.r(this.resendText, textValue);
        }
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object obj) {
        // Each local field index is the one passed for that flow in g: 0 input text, 1 selected
        // card, 2 error message, 3 card label. fieldId 0 sets the matching bit, and any other
        // combination returns false.
        if (localFieldId == 0) {
            kotlinx.coroutines.flow.StateFlow inputText = (kotlinx.coroutines.flow.StateFlow) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            kotlinx.coroutines.flow.StateFlow selectedCard = (kotlinx.coroutines.flow.StateFlow) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 2) {
            kotlinx.coroutines.flow.StateFlow errorMessage = (kotlinx.coroutines.flow.StateFlow) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 3) {
            return false;
        } else {
            kotlinx.coroutines.flow.StateFlow cardLabel = (kotlinx.coroutines.flow.StateFlow) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean B(int i, Object obj) {
        // Accepts only variable id 149 and casts its value to OtpCardDetailsViewModel.
        if (149 != i) {
            return false;
        }
        setViewModel((OtpCardDetailsViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(OtpCardDetailsViewModel otpCardDetailsViewModel) {
        this.viewModel = otpCardDetailsViewModel;
        synchronized (this) {
            // Bit 16 lies in every mask in g, so the next g re-reads all four flows and
            // hasStationId from the new model.
            this.mDirtyFlags |= 16;
        }
        e(149);
        u();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 32, which every mask in g
            // includes.
            this.mDirtyFlags = 32;
        }
        u();
    }

    @Override
    public final void onClick(int i) {
        // Id 1, the back button, closes; id 2, the help button, opens card info; other ids do
        // nothing.
        if (i != 1) {
            if (i == 2) {
                OtpCardDetailsViewModel otpCardDetailsViewModel = this.viewModel;
                if (otpCardDetailsViewModel != null) {
                    otpCardDetailsViewModel.openCardInfo();
                }
            }
        } else {
            OtpCardDetailsViewModel otpCardDetailsViewModel = this.viewModel;
            if (otpCardDetailsViewModel != null) {
                otpCardDetailsViewModel.close();
            }
        }
    }

    @Override
    public final void onAction(int i) {
        // Id 3, from titleText, changes the card; id 4, from timerText, removes it; other ids do
        // nothing.
        if (i != 3) {
            if (i == 4) {
                OtpCardDetailsViewModel otpCardDetailsViewModel = this.viewModel;
                if (otpCardDetailsViewModel != null) {
                    otpCardDetailsViewModel.removeCard();
                }
            }
        } else {
            OtpCardDetailsViewModel otpCardDetailsViewModel = this.viewModel;
            if (otpCardDetailsViewModel != null) {
                otpCardDetailsViewModel.changeCard();
            }
        }
    }
}
