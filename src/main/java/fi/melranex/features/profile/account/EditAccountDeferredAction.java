/*
 * Packs three unrelated deferred actions behind one callback type, selected by the id passed first
 * to the constructor. The meaning of the two stored objects depends on that id, and each case
 * casts them to its own types. A mismatched pair therefore throws a ClassCastException only when
 * invoke runs, not at construction.
 */
package fi.melranex.features.profile.account;

import app.databinding.ClearableCommandBarBinding;
import app.databinding.ProfileAccountBindingBase;
import app.databinding.ReceiptSummaryBinding;

import app.ui.helpers.ActionCallback;

import coroutines.CoroutineBuildersKt;

import fi.melranex.features.profile.brasaro.BrasaRoAddRegisterFragment;
import fi.melranex.features.summary.receipt.ReceiptFragment;

public final class EditAccountDeferredAction implements ActionCallback {
    public final int $itemId;
    public final Object $this_bindEditText;
    public final Object receiver;

    /**
     * Note the order: the second argument becomes receiver and the third becomes
     * $this_bindEditText.
     */
    public EditAccountDeferredAction(int earlier, Object receiver, Object argument) {
        this.$itemId = earlier;
        this.receiver = receiver;
        this.$this_bindEditText = argument;
    }

    @Override
    public final void invoke() {
        int i = this.$itemId;
        Object obj = this.$this_bindEditText;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                ProfileAccountBindingBase profileAccountBindingBase = (ProfileAccountBindingBase) obj2;
                EditAccountFragment editAccountFragment = (EditAccountFragment) obj;
                int i2 = EditAccountFragment.DEFAULT_FLAG;
                // Marks the phone field as having lost focus before the update coroutine is
                // launched, so that state is already set when the update starts.
                profileAccountBindingBase.phoneNumberView.setLostFocus(true);
                EditAccountViewModel viewModel = editAccountFragment.getViewModel();
                viewModel.getClass();
                CoroutineBuildersKt.launch$default(viewModel, null, new EditAccountViewModel$updateClicked$1(viewModel, null), 3);
                return;
            case 1:
                // Here receiver is the register fragment and the other object is its command bar
                // binding.
                BrasaRoAddRegisterFragment.submitRfid((BrasaRoAddRegisterFragment) obj2, (ClearableCommandBarBinding) obj);
                return;
            default:
                ReceiptFragment.onDoneClicked((ReceiptFragment) obj2, (ReceiptSummaryBinding) obj);
                return;
        }
    }
}
