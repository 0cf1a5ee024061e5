/*
 * Holds the views of a loading dialog layout: a frame, two image views, a container, a button, an
 * animation view and two text views. Subclasses implement setModel for a SolidLoadingViewModel,
 * and mModel is the field declared for it; this class itself only keeps the references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.ui.common.dialog.SolidLoadingViewModel;

public abstract class DialogBinding extends BindingUtil {
    public final ImageView actionButton;
    public final MelranexAnimationView animationView;
    public final ConstraintLayout container;
    public final View frame;
    public final Button icon;
    public SolidLoadingViewModel mModel;
    public final ImageView logo;
    public final TextView subtitleText;
    public final TextView titleText;

    public abstract void setModel(SolidLoadingViewModel model);

    /**
     * Parameters come in a different order from the field declarations; callers must pass frame,
     * actionButton, container, icon, logo, animationView, titleText and subtitleText in this
     * order, because actionButton and logo share a type, as do the two texts, so a swap would
     * still compile.
     */
    public DialogBinding(Object bindingComponent, View view, View frame, ImageView actionButton, ConstraintLayout container, Button icon, ImageView logo, MelranexAnimationView animationView, TextView titleText, TextView subtitleText) {
        super(4, view, bindingComponent);
        this.frame = frame;
        this.actionButton = actionButton;
        this.container = container;
        this.icon = icon;
        this.logo = logo;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
