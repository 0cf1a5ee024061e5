/*
 * Holds the scanner screen's views, including the DecoratedBarcodeView and two Groups, plus the
 * ScanCodeViewModel that the abstract setViewModel() receives. Every view field is final and
 * assigned once from the constructor. 2 is passed to Y.n_2 with the view and the tag object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.qr.ScanCodeViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class QrScannerBinding extends Y.n_2 {
    public final CommonText closeText;
    public final Button settingsButton;
    public final CommonImageView logoImage;
    public final CommonImageView torchIcon;
    public final MelranexAnimationView videoAnimation;
    public final CommonLinearLayout bottomPanel;
    public final Group activeGroup;
    public final Group inactiveGroup;
    public final CommonText statusText;
    public final DecoratedBarcodeView barcodeView;
    public ScanCodeViewModel viewModel;

    public abstract void setViewModel(ScanCodeViewModel scanCodeViewModel);

    public QrScannerBinding(Object obj, View view, CommonText titleText, Button cancelButton,
            CommonImageView logoImage, CommonImageView torchIcon, MelranexAnimationView animationView,
            CommonLinearLayout bottomPanel, Group loadingGroup, Group resultGroup,
            CommonText statusText, DecoratedBarcodeView barcodeView) {
        super(2, view, obj);
        // Several fields take parameters with other names: titleText goes to closeText,
        // cancelButton to settingsButton, animationView to videoAnimation, loadingGroup to
        // activeGroup and resultGroup to inactiveGroup. Callers pass by position, so only the
        // order counts.
        this.closeText = titleText;
        this.settingsButton = cancelButton;
        this.logoImage = logoImage;
        this.torchIcon = torchIcon;
        this.videoAnimation = animationView;
        this.bottomPanel = bottomPanel;
        this.activeGroup = loadingGroup;
        this.inactiveGroup = resultGroup;
        this.statusText = statusText;
        this.barcodeView = barcodeView;
    }
}
