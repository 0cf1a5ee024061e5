/*
 * Carries the registration overview's views as final fields, filled once by the constructor, plus
 * the mutable view model that the abstract setViewModel works with. The constructor only stores
 * references: it binds nothing and reads no view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.refactor.registration.overview.MelranexCheckbox;
import fi.melranex.refactor.registration.overview.RegistrationOverviewViewModel;

/**
 * Views and view model of the registration overview (fragment_registration_overview). OverviewBinding
 * implements setViewModel.
 */
public abstract class OverviewBindingBase extends Y.n_2 {
    /**
     * Every view field is final, so each keeps the view handed to the constructor for the
     * binding's lifetime.
     */
    public final Button button;
    /**
     * Typed as MelranexCheckbox, so a plain CheckBox can't be passed in these two slots.
     */
    public final MelranexCheckbox firstCheckbox;
    public final MelranexCheckbox secondCheckbox;
    public final View firstContainer;
    public final View secondContainer;
    public final View thirdContainer;
    public final View fourthContainer;
    /**
     * Two ConstraintLayout Groups: each one changes the visibility of all the views it references
     * together.
     */
    public final Group overviewGroup;
    public final Group topUpGroup;
    public final MelranexAnimationView animationView;
    public final TextView title1;
    public final TextView subtitle1;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView tvTcText;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;

    /**
     * Not final and null by default, so any code that reads it must allow for null until a value
     * is assigned.
     */
    public RegistrationOverviewViewModel viewModel;

    public abstract void setViewModel(RegistrationOverviewViewModel viewModel);

    /**
     * Twenty of the parameters are TextViews in a row, so the compiler can't catch a swapped pair:
     * callers must keep the exact order, title1, subtitle1, label1 to label12, tvTcText, then
     * label14 to label18.
     */
    public OverviewBindingBase(Object obj, View view, Button button, MelranexCheckbox firstCheckbox,
            MelranexCheckbox secondCheckbox, View firstContainer, View secondContainer, View thirdContainer,
            View fourthContainer, Group overviewGroup, Group topUpGroup, MelranexAnimationView animationView,
            TextView title1, TextView subtitle1, TextView label1, TextView label2, TextView label3,
            TextView label4, TextView label5, TextView label6, TextView label7, TextView label8,
            TextView label9, TextView label10, TextView label11, TextView label12, TextView tvTcText,
            TextView label14, TextView label15, TextView label16, TextView label17, TextView label18) {
        // Three observed fields: marketing consent, UI state and terms accepted.
        super(3, view, obj);
        // Each argument goes to the field of the same name in declaration order; nothing is
        // null-checked, so a missing view is stored as null.
        this.button = button;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.overviewGroup = overviewGroup;
        this.topUpGroup = topUpGroup;
        this.animationView = animationView;
        this.title1 = title1;
        this.subtitle1 = subtitle1;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.tvTcText = tvTcText;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
    }
}
