/*
 * Writes the state of the profile settings toggle rows back to ProfileSettingsFiltersViewModel
 * flows. Each instance keeps an owner binding and a fixed caseIndex. When onChange runs, it reads
 * the checkedFlag of one row on the owner and sets it as the value of one MutableStateFlow on the
 * owner's current viewModel. Nothing is written while the owner has no view model or the chosen
 * flow is null, so such a call is simply dropped.
 */
package app.databinding;

import kotlinx.coroutines.flow.MutableStateFlow;
import fi.melranex.features.profile.fragment.settings.ProfileSettingsFiltersViewModel;

/**
 * Write-back task. It copies one toggle row's checkedFlag into the matching MutableStateFlow of the
 * owner's view model. Instances share this code and differ only in caseIndex.
 */
public final class SettingsToggleTask extends Bindings.BindingTask {
    /**
     * Selects the row and the flow. Values 0 to 7 map to the primary through octonary rows; any
     * other value falls to the default branch and the switchRow row.
     */
    public final int caseIndex;
    /**
     * Read on every call, both for its row fields and for its viewModel at that moment, so a model
     * set after construction is still seen.
     */
    public final ProfileSettingsBinding owner;

    public SettingsToggleTask(final ProfileSettingsBinding owner, final int caseIndex) {
        // Passes 29 to the base task constructor for every instance, whatever caseIndex is.
        super(29);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    // Pushes the state of the toggle row selected by caseIndex into the view model.
    @Override
    public final void onChange() {
        // Each case returns at its end, so one call touches exactly one row and one flow. For
        // example, caseIndex 3 reads quaternaryToggle and writes domesticSockets, while caseIndex
        // 9 or -1 reaches default and writes thirdPartyStations.
        switch (this.caseIndex) {
            case 0: {
                // The flag is read before the view model check, so a null primaryToggle throws
                // NullPointerException even when there is nothing to write.
                final boolean checkedFlag = this.owner.primaryToggle.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    // setValue boxes the boolean to Boolean. As a StateFlow value, collectors see
                    // it only if it differs from the current value.
                    final MutableStateFlow freeChargingStations = viewModel.freeChargingStations;
                    if (freeChargingStations != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) freeChargingStations).setValue(checkedFlag);
                    }
                }
                return;
            }
            // Same three steps as case 0, with secondaryToggle feeding chademoSocket.
            case 1: {
                final boolean checkedFlag2 = this.owner.secondaryToggle.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel2 = this.owner.viewModel;
                if (viewModel2 != null) {
                    final MutableStateFlow chademoSocket = viewModel2.chademoSocket;
                    if (chademoSocket != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) chademoSocket).setValue(checkedFlag2);
                    }
                }
                return;
            }
            case 2: {
                final boolean checkedFlag3 = this.owner.tertiaryToggle.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel3 = this.owner.viewModel;
                if (viewModel3 != null) {
                    final MutableStateFlow comboEuSocket = viewModel3.comboEuSocket;
                    if (comboEuSocket != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) comboEuSocket).setValue(checkedFlag3);
                    }
                }
                return;
            }
            case 3: {
                final boolean checkedFlag4 = this.owner.quaternaryToggle.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel4 = this.owner.viewModel;
                if (viewModel4 != null) {
                    final MutableStateFlow domesticSockets = viewModel4.domesticSockets;
                    if (domesticSockets != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) domesticSockets).setValue(checkedFlag4);
                    }
                }
                return;
            }
            case 4: {
                final boolean checkedFlag5 = this.owner.quinaryToggle.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel5 = this.owner.viewModel;
                if (viewModel5 != null) {
                    final MutableStateFlow type1Socket = viewModel5.type1Socket;
                    if (type1Socket != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) type1Socket).setValue(checkedFlag5);
                    }
                }
                return;
            }
            case 5: {
                final boolean checkedFlag6 = this.owner.senaryToggle.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel6 = this.owner.viewModel;
                if (viewModel6 != null) {
                    final MutableStateFlow type2Socket = viewModel6.type2Socket;
                    if (type2Socket != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) type2Socket).setValue(checkedFlag6);
                    }
                }
                return;
            }
            case 6: {
                final boolean checkedFlag7 = this.owner.septenaryToggle.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel7 = this.owner.viewModel;
                if (viewModel7 != null) {
                    final MutableStateFlow type3Socket = viewModel7.type3Socket;
                    if (type3Socket != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) type3Socket).setValue(checkedFlag7);
                    }
                }
                return;
            }
            case 7: {
                final boolean checkedFlag8 = this.owner.octonaryToggle.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel8 = this.owner.viewModel;
                // As in every case, the model is re-read from owner here rather than kept from
                // construction.
                if (viewModel8 != null) {
                    final MutableStateFlow roamingStations = viewModel8.roamingStations;
                    if (roamingStations != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) roamingStations).setValue(checkedFlag8);
                    }
                }
                return;
            }
            // Catches every caseIndex outside 0 to 7, not only 8, and reads switchRow rather than
            // a numbered toggle.
            default: {
                final boolean checkedFlag9 = this.owner.switchRow.checkedFlag;
                final ProfileSettingsFiltersViewModel viewModel9 = this.owner.viewModel;
                if (viewModel9 != null) {
                    final MutableStateFlow thirdPartyStations = viewModel9.thirdPartyStations;
                    if (thirdPartyStations != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) thirdPartyStations).setValue(checkedFlag9);
                    }
                }
                return;
            }
        }
    }
}
