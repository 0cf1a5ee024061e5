/*
 * Copies the current text of one of the owner's three inputs into a state flow. The flow is
 * reached from the owner's state through its fragment field. kind chooses the pair: 0 sends
 * nameInput to the street flow, 1 sends emailInput to the city flow, and any other value sends
 * phoneInput to the selected flow. A null at any link in that chain drops the text and leaves the
 * flow unchanged.
 */
package app.databinding;

import fi.melranex.features.profile.fragment.HomeChargerLocationEditable;
import app.ui.CurrentLimitState;

public final class ProfileInputWatcher implements Bindings.TextChangeListener {
    public final int kind;
    /**
     * run reads this field through its ProfileFormBinding type. The assignment there only compiles
     * because ProfileFragmentBindingImpl is one.
     */
    public final ProfileFragmentBindingImpl owner;

    public ProfileInputWatcher(ProfileFragmentBindingImpl profileFragmentBindingImpl, int n) {
        this.kind = n;
        this.owner = profileFragmentBindingImpl;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ProfileFormBinding binding = this.owner;
        switch (kind) {
            case 0: {
                // Taken as a String as it is, with no conversion.
                String string = binding.nameInput.getText();
                CurrentLimitState state = binding.viewModel;
                // Three links are checked in turn: the state, its fragment and the flow. Any null
                // ends the method with nothing written.
                if (state != null) {
                    HomeChargerLocationEditable fragment = state.fragment;
                    if (fragment != null) {
                        kotlinx.coroutines.flow.MutableStateFlow streetFlow = fragment.getStreetFlow();
                        if (streetFlow != null) {
                            streetFlow.setValue(string);
                        }
                    }
                }
                return;
            }
            case 1: {
                String string = binding.emailInput.getText();
                CurrentLimitState state = binding.viewModel;
                if (state != null) {
                    HomeChargerLocationEditable fragment = state.fragment;
                    if (fragment != null) {
                        kotlinx.coroutines.flow.MutableStateFlow cityFlow = fragment.getCityFlow();
                        if (cityFlow != null) {
                            cityFlow.setValue(string);
                        }
                    }
                }
                return;
            }
            // Handles every kind other than 0 and 1, for example 2.
            default: {
                String string = binding.phoneInput.getText();
                CurrentLimitState state = binding.viewModel;
                if (state != null) {
                    HomeChargerLocationEditable fragment = state.fragment;
                    if (fragment != null) {
                        kotlinx.coroutines.flow.MutableStateFlow selectedFlow = fragment.getSelectedFlow();
                        if (selectedFlow != null) {
                            selectedFlow.setValue(string);
                        }
                    }
                }
                return;
            }
        }
    }
}
