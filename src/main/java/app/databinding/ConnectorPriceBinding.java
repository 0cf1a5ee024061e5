/*
 * Abstract binding for a layout with four CommonText views, kept as final fields, plus mutable
 * slots for a price cell, a connector and a station view model. Only the station has an abstract
 * setter, so a concrete subclass decides how that model reaches the four texts; the price and
 * connector slots are plain public fields.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable;
import fi.melranex.features.alravia.stationdetails.model.PriceViewModel;
import fi.melranex.features.tariffs.weakly.cells.PriceCell;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class ConnectorPriceBinding extends BindingUtil {
    public final CommonText firstText;
    public final CommonText fourthText;
    public PriceCell price;
    public ConnectorDisplayable connector;
    public PriceViewModel station;
    public final CommonText secondText;
    public final CommonText thirdText;

    public ConnectorPriceBinding(Object bindingComponent, View root, CommonText firstText, CommonText secondText, CommonText thirdText, CommonText fourthText) {
        super(2, root, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setStation(PriceViewModel stationInformation);
}
