/*
 * Pushes a binding's Boolean state back into the view model. The index fixed at construction picks
 * the source and target: 0 copies the owner's first link state into the analytics consent flow,
 * and any other index copies the second link state into the communications flow.
 */
package app.databinding;


import fi.melranex.features.profile.legal.PrivacyAndLegalPermissionViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LegalConsentUpdater extends Y.n_2.InverseListener {
   public final int index;
   public final LegalPermissionBinding owner;

   public LegalConsentUpdater(LegalPermissionBinding owner, int index) {
      super(21);
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // The owner is read as a LegalBinding so its link bindings and its view model can be
      // reached.
      LegalBinding binding = this.owner;
      switch(this.index) {
      case 0:
         Boolean analyticsChecked = binding.firstLink.enabled;
         PrivacyAndLegalPermissionViewModel firstViewModel = binding.viewModel;
         // A missing view model or flow silently drops the value. The Boolean itself may be null
         // and is stored as is.
         if (firstViewModel != null) {
            MutableStateFlow analyticsFlow = firstViewModel.analyticsConsentGranted;
            if (analyticsFlow != null) {
               ((MutableStateFlow) analyticsFlow).setValue(analyticsChecked);
            }
         }

         return;
      default:
         Boolean communicationsChecked = binding.secondLink.enabled;
         PrivacyAndLegalPermissionViewModel secondViewModel = binding.viewModel;
         if (secondViewModel != null) {
            MutableStateFlow communicationsFlow = secondViewModel.communicationsEnabled;
            if (communicationsFlow != null) {
               ((MutableStateFlow) communicationsFlow).setValue(communicationsChecked);
            }
         }
      }
   }
}
