/*
 * Abstract binding for a setup screen layout. It combines a DecoratedBarcodeView, two animation
 * views, an image, title and subtitle texts, an action button, a divider and the root
 * ConstraintLayout. A subclass's setViewModel fills mViewModel, and getViewModel reads it back.
 * The barcode view is reachable both as a field and through a second accessor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.ixretra.HomeSetupViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class IxreTraBinding4 extends BindingUtil {
    public final ConstraintLayout rootLayout;

    public final CommonImageView imageView;
    public final MelranexAnimationView primaryAnimation;
    public final MelranexAnimationView secondaryAnimation;
    public final DecoratedBarcodeView barcodeView;
    public final CommonText titleText;
    public final CommonText subtitleText;

    public HomeSetupViewModel mViewModel;
    public abstract void setViewModel(HomeSetupViewModel viewModel);

    public HomeSetupViewModel getViewModel() {
        return mViewModel;
    }

    /** The camera view under the name the scan screen reads. */
    public DecoratedBarcodeView getScannerView() {
        return barcodeView;
    }

    /**
     * Assigns all nine views. actionButton and divider are final fields declared after the
     * constructor, which Java allows, so they must still be set here.
     */
    public IxreTraBinding4(Object obj, View view, ConstraintLayout rootLayout, Button actionButton, CommonImageView imageView, MelranexAnimationView primaryAnimation, MelranexAnimationView secondaryAnimation, DecoratedBarcodeView barcodeView, CommonText titleText, CommonText subtitleText, View divider) {
        super(2, view, obj);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.primaryAnimation = primaryAnimation;
        this.secondaryAnimation = secondaryAnimation;
        this.barcodeView = barcodeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public final Button actionButton;
    public final View divider;
}
