package fi.melranex.features.profile.fragment.settings;

import coroutines.CoroutineBuildersKt;

import android.view.View;

import kotlin.reflect.KProperty;

import profilesettings.SettingsViewModel;

// One listener class for all settings rows; the index selects the action.
public final class SettingsClickListener implements View.OnClickListener {
    public final int index;

    public final SettingsFragment fragment;

    /**
     * The index is fixed for the life of the listener; each row gets its own instance built with
     * that row's index.
     */
    public SettingsClickListener(final SettingsFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        final int index = this.index;
        final SettingsFragment fragment = this.fragment;
        // Only 0 to 3 have their own cases. Any other value, negative or above 3, falls to the
        // notifications settings action, so a new row needs its own case before the default.
        switch (index) {
            case 0: {
                KProperty[] properties = SettingsFragment.delegatedProperties;
                final SettingsViewModel viewModel = fragment.getViewModel();
                // Every action runs as a coroutine in the view model's scope, so onClick returns
                // before the navigation happens.
                CoroutineBuildersKt.launch(viewModel, null, new SettingsViewModel$openVehicleInfo$1(viewModel, null), 3);
                break;
            }
            case 1: {
                KProperty[] properties = SettingsFragment.delegatedProperties;
                final SettingsViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new SettingsViewModel$openOdometerSettings$1(viewModel, null), 3);
                break;
            }
            case 2: {
                KProperty[] properties = SettingsFragment.delegatedProperties;
                final SettingsViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new SettingsViewModel$openV2gSetup$1(viewModel, null), 3);
                break;
            }
            case 3: {
                KProperty[] properties = SettingsFragment.delegatedProperties;
                final SettingsViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new SettingsViewModel$openStartViewSettings$1(viewModel, null), 3);
                break;
            }
            default: {
                KProperty[] properties = SettingsFragment.delegatedProperties;
                final SettingsViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new SettingsViewModel$openNotificationsSettings$1(viewModel, null), 3);
                break;
            }
        }
    }

}
