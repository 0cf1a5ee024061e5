package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable;
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import listeners.EvseListener;

/**
 * Abstract binding around one recycler view. Only connector has an abstract setter here; mEvse and
 * mListener have none.
 */
public abstract class EvseListBinding extends BindingUtil {
    public final CommonRecyclerView recyclerView;

    public EvseDisplayable mEvse;

    public EvseViewModel mConnector;

    public EvseListener mListener;

    public abstract void setConnector(EvseViewModel evseViewModel);

    public EvseListBinding(Object obj, View view, CommonRecyclerView commonRecyclerView) {
        super(1, view, obj);
        this.recyclerView = commonRecyclerView;
    }
}
