/*
 * Abstract binding that holds an action cell and a connector displayable for subclasses. Its
 * constructor passes the local field count, root and binding component straight to the base
 * binding.
 */
package app.databinding;

import android.view.View;

import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable;
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell;

public abstract class TariffsActionBinding extends Bindings.BindingUtil {
    public TariffsActionCell actionCell;
    public ConnectorDisplayable connectorDisplayable;

    public TariffsActionBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
