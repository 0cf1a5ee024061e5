package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable;
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import adapters.BinderAdapter;

/**
 * Abstract binding around one recycler view. Only connector has an abstract setter here; evse and
 * adapter have none.
 */
public abstract class EvseListBinding extends BindingUtil {
    public final CommonRecyclerView list;

    public EvseDisplayable evse;

    public EvseViewModel connector;

    public BinderAdapter adapter;

    public abstract void setConnector(EvseViewModel evseViewModel);

    public EvseListBinding(Object obj, View view, CommonRecyclerView commonRecyclerView) {
        super(1, view, obj);
        this.list = commonRecyclerView;
    }
}
