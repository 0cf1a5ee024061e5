/*
 * Abstract binding for a station detail section. It holds the title, icon, photo, six text views,
 * an expandable section, a connector list, a connector status view and an actions layout, along
 * with five bound values. It passes 18 to its superclass. Only station and fragment get abstract
 * setters here; connector, handler and sheetController are plain public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BinderAdapter;
import app.deeplink2.ConnectorHandler;
import fi.melranex.customview.ConnectorStatusView;
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel;
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable;
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class StationDetailsBinding5 extends Y.n_2 {

    public final CommonLinearLayout actionsLayout;

    public final TextView addressText;

    public final TextView distanceText;

    public final ExpandableLayout expandableSection;

    public final ImageView icon;

    public final TextView openingText;

    public final TextView powerText;

    public final TextView priceText;

    public final CommonImageView photo;

    public final CommonRecyclerView connectorList;

    public final ConnectorStatusView connectorStatus;

    public final TextView statusText;

    public final CommonText title;

    /**
     * Holds a StationDetailViewModel, the same type setFragment takes.
     */
    public StationDetailViewModel fragment;

    public ConnectorDisplayable connector;

    /**
     * Holds a ConnectorViewModel, the type setStation takes.
     */
    public ConnectorViewModel station;

    public ConnectorHandler handler;

    public BinderAdapter sheetController;

    /**
     * Views arrive as title, icon, expandable section and photo, then the six texts from address
     * to status, then the connector list, status view and actions layout.
     */
    public StationDetailsBinding5(Object obj, View view, CommonText title, ImageView icon, ExpandableLayout expandableSection, CommonImageView photo, TextView addressText, TextView powerText, TextView priceText, TextView openingText, TextView distanceText, TextView statusText, CommonRecyclerView connectorList, ConnectorStatusView connectorStatus, CommonLinearLayout actionsLayout) {
        super(18, view, obj);
        this.title = title;
        this.icon = icon;
        this.expandableSection = expandableSection;
        this.photo = photo;
        this.addressText = addressText;
        this.powerText = powerText;
        this.priceText = priceText;
        this.openingText = openingText;
        this.distanceText = distanceText;
        this.statusText = statusText;
        this.connectorList = connectorList;
        this.connectorStatus = connectorStatus;
        this.actionsLayout = actionsLayout;
    }

    public abstract void setStation(ConnectorViewModel connectorViewModel);

    public abstract void setFragment(StationDetailViewModel stationDetailViewModel);
}
