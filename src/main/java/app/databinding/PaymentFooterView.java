package app.databinding;

import android.view.View;
import android.widget.ImageButton;

/**
 * Base of the two-button footer binding: the two image buttons that it looks up.
 */
public abstract class PaymentFooterView extends Y.n_2 {
    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public PaymentFooterView(Object bindingComponent, View root, ImageButton firstButton, ImageButton secondButton) {
        super(0, root, bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
