/*
 * Abstract binding for an order layout that holds many text, image and container views, two nested
 * bindings for included layouts, and an order view model. A concrete subclass supplies setOrder.
 * The constructor only stores the views it is given and does no binding work itself.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.features.profile.brasaro.order.BrasaRoOrderNewViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class ChargingTagOrderBinding extends Bindings.BindingUtil {
    public final CommonText badgeText;
    public final CommonText dateText;
    public final CommonText detailText;
    public final CommonText footerText;
    public final ConstraintLayout innerContainer;
    public final CommonImageView iconImage;
    public final CommonText labelText;
    public final ConstraintLayout leftContainer;
    public final CommonText noteText;
    public final CommonText priceText;
    public final ConstraintLayout rightContainer;
    /**
     * Binding of an included layout, kept so its views and variables can be reached through this
     * object.
     */
    public final FrameTextBinding2 sessionBinding;
    public final CommonText statusText;
    public final CommonText subtitleText;
    public final CommonText timeText;
    /**
     * Second nested binding, for another included layout.
     */
    public final TwoImageButtonsBinding tagBinding;
    public final CommonText titleText;
    public final CommonText valueText;
    public final ConstraintLayout container;
    /**
     * Starts null; setOrder is the declared way to change it.
     */
    public BrasaRoOrderNewViewModel order;

    public abstract void setOrder(BrasaRoOrderNewViewModel brasaRoOrderViewModel);

    /**
     * The parameter order differs from the field order. Each parameter goes to the field of the
     * same name, so callers must pass views in the order declared here, not the field order.
     */
    public ChargingTagOrderBinding(Object _bindingComponent, View _root, CommonText titleText, CommonText subtitleText, CommonText detailText, ConstraintLayout container, CommonText badgeText, FrameTextBinding2 sessionBinding, ConstraintLayout innerContainer, CommonImageView iconImage, CommonText labelText, CommonText valueText, TwoImageButtonsBinding tagBinding, CommonText priceText, CommonText dateText, CommonText timeText, ConstraintLayout leftContainer, ConstraintLayout rightContainer, CommonText noteText, CommonText statusText, CommonText footerText) {
        // 4 is the local observable field count handed to the base binding, where the simpler
        // bindings in this package pass 0.
        super(4, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.container = container;
        this.badgeText = badgeText;
        this.sessionBinding = sessionBinding;
        this.innerContainer = innerContainer;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.tagBinding = tagBinding;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.noteText = noteText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
