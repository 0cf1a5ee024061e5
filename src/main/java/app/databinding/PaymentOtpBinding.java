/*
 * Abstract binding for a screen driven by OtpCardDetailsViewModel. It holds the root layout, three
 * image views and five text views, plus the view model its implementation reads. It passes 4 to
 * its superclass, which matches the four flow slots, 0 to 3, the implementation watches.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.features.payment.otp.OtpCardDetailsViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class PaymentOtpBinding extends Y.n_2 {

    public final ConstraintLayout root;

    public final CommonImageView backButton;

    public final CommonImageView helpButton;

    public final CommonImageView logoImage;

    public final CommonText codeText;

    public final CommonText resendText;

    public final CommonText subtitleText;

    public final CommonText timerText;

    public final CommonText titleText;

    /**
     * Not final. setViewModel in the implementation writes it, and every reader checks it for
     * null.
     */
    public OtpCardDetailsViewModel viewModel;

    /**
     * The text views arrive as title, subtitle, code, resend and timer, not in the order the
     * fields are declared.
     */
    public PaymentOtpBinding(Object obj, View view, ConstraintLayout root, CommonImageView backButton, CommonImageView helpButton, CommonImageView logoImage, CommonText titleText, CommonText subtitleText, CommonText codeText, CommonText resendText, CommonText timerText) {
        super(4, view, obj);
        this.root = root;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.codeText = codeText;
        this.resendText = resendText;
        this.timerText = timerText;
    }

    public abstract void setViewModel(OtpCardDetailsViewModel otpCardDetailsViewModel);
}
