/*
 * Abstract binding that holds an animation view, a web view, an included footer binding of two
 * image buttons and an AddCardViewModel field. The AddCardViewModel is set through
 * setPaymentMethod, which a subclass implements.
 */
package app.databinding;

import android.view.View;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.customview.MelranexWebview;
import fi.melranex.features.payment.AddCardViewModel;

public abstract class PaymentWebBinding extends Y.n_2 {
    public final TwoImageButtonsBinding footerView;
    public final MelranexWebview webView;
    public final MelranexAnimationView animationView;
    public AddCardViewModel paymentMethod;

    public PaymentWebBinding(Object transientComponent, View view, MelranexAnimationView animationView, MelranexWebview webView, TwoImageButtonsBinding footerView) {
        super(2, view, transientComponent);
        this.animationView = animationView;
        this.webView = webView;
        this.footerView = footerView;
    }

    public abstract void setPaymentMethod(AddCardViewModel paymentMethod);
}
