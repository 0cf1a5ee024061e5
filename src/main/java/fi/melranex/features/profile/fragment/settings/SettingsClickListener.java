/*
 * Sends a tap on a settings row to one of five SettingsViewModel actions, chosen by the index
 * fixed when the listener is built: 0 vehicle info, 1 odometer, 2 V2G setup, 3 start view, and any
 * other value notification settings.
 */
package fi.melranex.features.profile.fragment.settings;

import android.view.View;

import profilesettings.SettingsViewModel;

// One listener class for all settings rows; the index selects the action.
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Set once per listener. Any value outside 0 to 3, including a negative one, reaches the
     * default branch.
     */
    public final int index;

    public final SettingsFragment fragment;

    public SettingsClickListener(final SettingsFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        final int index = this.index;
        final SettingsFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                // The view model is fetched from the fragment on each click and never stored, so
                // the listener uses whatever getViewModel returns at click time.
                final SettingsViewModel viewModel = fragment.getViewModel();
                // Every action starts its work in the view model's scope, so onClick returns
                // before the navigation happens.
                viewModel.openVehicleInfo();
                break;
            }
            case 1: {
                final SettingsViewModel viewModel = fragment.getViewModel();
                viewModel.openOdometerSettings();
                break;
            }
            case 2: {
                final SettingsViewModel viewModel = fragment.getViewModel();
                viewModel.openV2gSetup();
                break;
            }
            case 3: {
                final SettingsViewModel viewModel = fragment.getViewModel();
                viewModel.openStartViewSettings();
                break;
            }
            // For example, index 4 and index -1 both end up here and open notification settings.
            default: {
                final SettingsViewModel viewModel = fragment.getViewModel();
                viewModel.openNotificationsSettings();
                break;
            }
        }
    }

}
