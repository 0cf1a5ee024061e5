/*
 * Dispatches a click callback to one of three DeleteAccountViewModel actions, chosen by the index
 * fixed at construction.
 */
package app.databinding;

import app.ui.helpers.ActionCallback;

import fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel;

public final class DeleteAccountClickAction implements ActionCallback {
   public final int index;
   /**
    * Must be assigned before invoke runs, because it is dereferenced without a null check.
    */
   public DeleteAccountViewModel viewModel;

   public DeleteAccountClickAction(int index) {
      this.index = index;
   }

   @Override
   public final void invoke() {
      switch(this.index) {
      case 0:
         this.viewModel.checkCanDeleteAccount();
         return;
      case 1:
         this.viewModel.openPaymentMethods();
         return;
      // Any index other than 0 or 1 closes.
      default:
         this.viewModel.close();
      }
   }
}
