/*
 * Abstract binding that holds a two-button panel's views: both buttons, the ConstraintLayout panel
 * and a message TextView. All are final and set once by the constructor, which passes 0, the root
 * view and the first argument to the Y.n_2 constructor; it declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ButtonPairBinding extends Y.n_2 {

    public final Button firstButton;

    public final Button secondButton;

    public final ConstraintLayout panel;

    public final TextView messageText;

    public ButtonPairBinding(Object o, View view, Button firstButton, Button secondButton, ConstraintLayout panel, TextView messageText) {
        super(0, view, o);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.panel = panel;
        this.messageText = messageText;
    }

}
