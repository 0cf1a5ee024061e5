/*
 * Fills a bottom sheet binding each time its dialog is shown, using the station displayable that
 * the fragment's view model holds at that moment. The text layout depends on whether the station
 * has a title, and a click listener built from the bottom sheet dialog is set last.
 */
package app.stationdetails;

import android.content.DialogInterface;

import app.databinding.ImageButtonBinding2;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment;
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final com.google.android.material.bottomsheet.l_2 bottomSheet;
    public final StationDetailFragment fragment;
    public final ImageButtonBinding2 sheet;

    public DialogShowListener(ImageButtonBinding2 bottomSheetDialogBinding, StationDetailFragment stationDetailFragment, com.google.android.material.bottomsheet.l_2 bottomSheetDialog) {
        this.sheet = bottomSheetDialogBinding;
        this.fragment = stationDetailFragment;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        StationDetailFragment stationDetailFragment = this.fragment;
        // Reads the current value once instead of collecting, so later updates do not change an
        // open sheet; a null value would fail at the title read below.
        StationDisplayable stationDisplayable = (StationDisplayable) stationDetailFragment.getViewModel().stationDisplayableFlow.getValue();
        String str = stationDisplayable.title;
        ImageButtonBinding2 bottomSheetDialogBinding = this.sheet;
        int i2 = stationDisplayable.labelValue;
        int i3 = stationDisplayable.hintValue;
        // Without a title, the formatted hint value becomes the subtitle and the formatted label
        // value becomes the title, and the hint and label slots stay unset.
        if (str == null || str.length() == 0) {
            bottomSheetDialogBinding.setSubtitle(stationDetailFragment.getAppContext().formatValue(i3));
            bottomSheetDialogBinding.setTitle(stationDetailFragment.getAppContext().formatValue(i2));
        } else {
            // With a title, a fixed string resource is the subtitle, and the formatted values fill
            // the hint and label slots instead.
            bottomSheetDialogBinding.setSubtitle(stationDetailFragment.getResources().getString(2132017288));
            bottomSheetDialogBinding.setTitle(stationDisplayable.title);
            bottomSheetDialogBinding.setHint(stationDetailFragment.getAppContext().formatValue(i3));
            bottomSheetDialogBinding.setLabel(stationDetailFragment.getAppContext().formatValue(i2));
        }
        bottomSheetDialogBinding.setClickListener(new com.google.android.material.datepicker.k_2(this.bottomSheet, 22));
    }
}
