/*
 * Abstract holder for two image buttons. BrasaRoToolbarWebBinding uses it as its included toolbar.
 * It stores both buttons in final fields and passes the component and root view to BindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import Bindings.BindingUtil;

public abstract class TwoImageButtonsBinding extends BindingUtil
{

    public final ImageButton firstButton;
    public final ImageButton secondButton;

    public TwoImageButtonsBinding(final Object component, final View root, final ImageButton firstButton, final ImageButton secondButton) {
        super(0, root, component);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
