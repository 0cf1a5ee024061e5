/*
 * Writes text typed into one of three inputs of ProfileFragmentBinding2 back into a
 * MutableStateFlow of the bound model's sessionRepository, chosen by the index given at
 * construction. Index 0 sends nameInput to getStreetFlow and index 1 sends emailInput to
 * getCityFlow. Any other index sends addressInput to getSelectedFlow. If the model, its
 * sessionRepository or the flow is null, the typed text is dropped and nothing else happens.
 */
package app.databinding;

import fi.melranex.features.profile.fragment.HomeChargerLocationEditable;
import fi.melranex.features.profile.fragment.HomeEditChargerViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TextChangeListener implements androidx.databinding.InverseBindingListener {
    public final int index;
    /**
     * The binding whose inputs are read and whose mFragment is the target model. It is read again
     * on each change, so a model set later is picked up.
     */
    public final ProfileFragmentBinding2 binding;

    public TextChangeListener(ProfileFragmentBinding2 binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        int index = this.index;
        ProfileFragmentBinding2 binding = this.binding;

        // Any index other than 0 or 1, including a negative one, falls through to the address
        // input.
        switch (index) {
            case 0: {
                // The text is read before the null checks, so the input is read even when there is
                // nowhere to write it.
                String text = binding.nameInput.getText();
                HomeEditChargerViewModel viewModel = binding.mFragment;
                if (viewModel != null) {
                    HomeChargerLocationEditable location = viewModel.sessionRepository;

                    if (location != null) {
                        MutableStateFlow flow = location.getStreetFlow();

                        if (flow != null) {
                            flow.setValue(text);
                        }
                    }
                }
                return;
            }
            case 1: {
                String text = binding.emailInput.getText();
                HomeEditChargerViewModel viewModel = binding.mFragment;
                if (viewModel != null) {
                    HomeChargerLocationEditable location = viewModel.sessionRepository;

                    if (location != null) {
                        MutableStateFlow flow = location.getCityFlow();

                        if (flow != null) {
                            flow.setValue(text);
                        }
                    }
                }
                return;
            }
            default: {
                String text = binding.addressInput.getText();
                HomeEditChargerViewModel viewModel = binding.mFragment;
                if (viewModel != null) {
                    HomeChargerLocationEditable location = viewModel.sessionRepository;

                    if (location != null) {
                        MutableStateFlow flow = location.getSelectedFlow();

                        if (flow != null) {
                            flow.setValue(text);
                        }
                    }
                }
                return;
            }
        }
    }
}
