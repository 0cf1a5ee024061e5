/*
 * Holds a settings filters fragment and, on submitPowerRange, sets the view model's updating flag
 * to false, then launches the power-range submit coroutine in that view model's own scope.
 */
package fi.melranex.features.profile.fragment.settings;

import coroutines.CoroutineBuildersKt;

public final class PowerRangeSubmitter {
    public final ProfileSettingsFiltersFragment fragment;

    public PowerRangeSubmitter(final ProfileSettingsFiltersFragment fragment) {
        this.fragment = fragment;
    }

    public final void submitPowerRange() {
        final ProfileSettingsFiltersFragment fragment = this.fragment;
        // The flag is set before the launch, so it is already false when the submit coroutine
        // starts.
        fragment.getViewModel().setUpdating(false);
        final ProfileSettingsFiltersViewModel viewModel = fragment.getViewModel();
        CoroutineBuildersKt.launch(viewModel, null,
                new ProfileSettingsFiltersFragment$ProfileSettingsFiltersViewModel$submitPowerRange$1(viewModel, null), 3);
    }
}
