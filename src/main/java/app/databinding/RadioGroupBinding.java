/*
 * Abstract binding that keeps a radio group and two of its buttons as final fields, set in
 * argument order after the superclass call with 0, the view and obj.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class RadioGroupBinding extends Y.n_2 {

    public final RadioGroup optionGroup;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;

    public RadioGroupBinding(Object obj, View view, RadioGroup radioGroup, RadioButton radioButton, RadioButton radioButton2) {
        super(0, view, obj);
        this.optionGroup = radioGroup;
        this.optionOne = radioButton;
        this.optionTwo = radioButton2;
    }
}
