/*
 * Abstract binding shared by several layouts, each matched by one constructor. One takes three
 * image views and a title. The others take a title with buttons or image views plus one or two
 * text views. Views are held in View or Object fields, so readers cast them back to the type the
 * chosen constructor stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import fi.melranex.refactor.ui.widget.common.CommonImageView;

public abstract class MultiViewBinding extends Bindings.BindingUtil {
    /**
     * No constructor sets it, so it stays null until assigned elsewhere.
     */
    public Object item;
    public final View firstView;
    /**
     * Only the constructors with a fourth view set it. The other two leave it null.
     */
    public Object extraField;
    public final View secondView;
    public final View thirdView;
    public final TextView titleText;

    /**
     * All four slots hold images or the title here, and extraField stays null.
     */
    public MultiViewBinding(Object _bindingComponent, View _root, ImageView firstView, ImageView secondView, ImageView thirdView, TextView titleText) {
        super(0, _root, _bindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.titleText = titleText;
    }

    /**
     * firstView holds a TextView here, and the third button goes into extraField rather than a
     * typed field.
     */
    public MultiViewBinding(Object _bindingComponent, View _root, TextView titleText, Button secondView, Button thirdView, Button fourthView, TextView firstView) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.extraField = fourthView;
        this.firstView = firstView;
    }

    /**
     * The second text view goes into extraField.
     */
    public MultiViewBinding(Object _bindingComponent, View _root, TextView titleText, CommonImageView secondView, CommonImageView thirdView, TextView firstView, TextView fourthView) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.extraField = fourthView;
        this.firstView = firstView;
    }

    /**
     * Like the previous constructor but without a fourth view, so extraField stays null.
     */
    public MultiViewBinding(Object _bindingComponent, View _root, TextView titleText, CommonImageView secondView, CommonImageView thirdView, TextView firstView) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstView = firstView;
    }
}
