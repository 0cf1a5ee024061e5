/*
 * Routes clicks on the station detail screen to the matching action, with one listener class
 * covering sixteen branches picked by kind. Most kinds reach the fragment's view model and either
 * call it directly or launch one of its coroutines in the view model's scope. A few act on the
 * fragment itself: popping it, navigating to the V2G setup screen, or showing a bottom sheet. Any
 * kind from 15 up falls through to opening the OTP card details.
 */
package fi.melranex.features.alravia.stationdetails.fragment;

import common.Dimens;

import coroutines.CoroutineBuildersKt;

import android.view.View;

import app.databinding.ImageButtonBinding2;

import app.nav2.UnspecifiedPop;

import app.stationdetails.DialogShowListener;

import app.stationdetails.StationDetailToV2gSetupAction;

import app.ui3.FragmentNavigator;

import analytics.AnalyticsTrackerWrapper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.constant.AnalyticsEvents;

import kotlinx.coroutines.flow.MutableStateFlow;

import binder.ActivityBinder;

public final class StationDetailClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; picks the switch branch in onClick, and any value outside 0 to 14
     * takes the default branch.
     */
    public final int kind;
    public final StationDetailFragment fragment;

    public StationDetailClickListener(StationDetailFragment stationDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = stationDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        StationDetailFragment stationDetailFragment = this.fragment;
        switch (kind) {
            case 0:
                StationDetailFragment fragment = stationDetailFragment;
                StationDetailViewModel viewModel = fragment.getViewModel();
                // Kinds 0 and 13 launch the same call-station-provider coroutine, so two different
                // views can trigger it.
                CoroutineBuildersKt.launch(viewModel, null, new StationDetailViewModel$callStationProvider$1(viewModel, null), 3);
                return;
            case 1:
                StationDetailFragment fragment2 = stationDetailFragment;
                fragment2.getViewModel().errorHandler.openSupport();
                return;
            case 2:
                StationDetailFragment fragment3 = stationDetailFragment;
                StationDetailViewModel viewModel2 = fragment3.getViewModel();
                CoroutineBuildersKt.launch(viewModel2, null, new StationDetailViewModel$reportOrGetHelp$1(viewModel2, null), 3);
                return;
            case 3:
                StationDetailFragment fragment4 = stationDetailFragment;
                StationDetailViewModel viewModel3 = fragment4.getViewModel();
                AnalyticsTrackerWrapper analytics3 = viewModel3.analytics;
                // Kinds 3 and 4 both open the FAQ and differ only in the analytics event, which
                // tells the plain FAQ entry apart from the help icon; the event is sent before the
                // FAQ opens.
                Dimens.trackEvent(analytics3, AnalyticsEvents.stationViewFAQOpen);
                viewModel3.errorHandler.openFaq();
                return;
            case 4:
                StationDetailFragment fragment5 = stationDetailFragment;
                StationDetailViewModel viewModel4 = fragment5.getViewModel();
                AnalyticsTrackerWrapper analytics4 = viewModel4.analytics;
                Dimens.trackEvent(analytics4, AnalyticsEvents.stationViewHelpIconFAQOpen);
                viewModel4.errorHandler.openFaq();
                return;
            case 5:
                StationDetailFragment fragment6 = stationDetailFragment;
                // Kinds 5 and 9 both open the terms and conditions.
                fragment6.getViewModel().openTermsAndCondition();
                return;
            case 6:
                StationDetailFragment fragment7 = stationDetailFragment;
                FragmentNavigator.pop(fragment7, UnspecifiedPop.INSTANCE);
                return;
            case 7:
                StationDetailFragment fragment8 = stationDetailFragment;
                MutableStateFlow mutableStateFlow = fragment8.getViewModel().isCpoSupportedPaymentFlow;
                // Toggle the flag atomically
                Object value;
                // If another writer changes the flag between the read and compareAndSet, the set
                // fails and the loop reads again, so no toggle is lost; for example, two quick
                // clicks starting from false end at false, not true. The value must be a non-null
                // Boolean, since the cast and unboxing fail on anything else.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, !(Boolean) value));
                return;
            case 8:
                StationDetailFragment fragment9 = stationDetailFragment;
                StationDetailViewModel viewModel5 = fragment9.getViewModel();
                CoroutineBuildersKt.launch(viewModel5, null, new StationDetailViewModel$favouriteClicked$1(viewModel5, null), 3);
                return;
            case 9:
                StationDetailFragment fragment10 = stationDetailFragment;
                fragment10.getViewModel().openTermsAndCondition();
                return;
            case 10:
                StationDetailFragment fragment11 = stationDetailFragment;
                StationDetailViewModel viewModel6 = fragment11.getViewModel();
                CoroutineBuildersKt.launch(viewModel6, null, new StationDetailViewModel$setUserDismissedChargingTagAlert$1(viewModel6, null), 3);
                return;
            case 11:
                StationDetailFragment fragment12 = stationDetailFragment;
                StationDetailViewModel viewModel7 = fragment12.getViewModel();
                CoroutineBuildersKt.launch(viewModel7, null, new StationDetailViewModel$openNavigationApp$1(viewModel7, null), 3);
                return;
            case 12:
                StationDetailFragment fragment13 = stationDetailFragment;
                // The dialog needs a context, and requireContext throws IllegalStateException if
                // the fragment is no longer attached.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment13.requireContext());
                // The layout is inflated with no parent and not attached, because the dialog takes
                // the root view through setContentView below.
                ImageButtonBinding2 binding = (ImageButtonBinding2) ActivityBinder.inflate(fragment13.getLayoutInflater(), 2131558454, null, false);
                // The show listener is set before show is called, so that it runs when this dialog
                // appears; it receives the binding, the fragment and the dialog itself.
                bottomSheetDialog.setOnShowListener(new DialogShowListener(binding, fragment13, bottomSheetDialog));
                bottomSheetDialog.setContentView(binding.root);
                bottomSheetDialog.show();
                return;
            case 13:
                StationDetailFragment fragment14 = stationDetailFragment;
                StationDetailViewModel viewModel8 = fragment14.getViewModel();
                CoroutineBuildersKt.launch(viewModel8, null, new StationDetailViewModel$callStationProvider$1(viewModel8, null), 3);
                return;
            case 14:
                StationDetailFragment fragment15 = stationDetailFragment;
                FragmentNavigator.navigate(fragment15, new StationDetailToV2gSetupAction());
                return;
            default:
                StationDetailFragment fragment16 = stationDetailFragment;
                StationDetailViewModel viewModel9 = fragment16.getViewModel();
                CoroutineBuildersKt.launch(viewModel9, null, new StationDetailViewModel$openOtpCardDetails$1(viewModel9, null), 3);
                return;
        }
    }
}
