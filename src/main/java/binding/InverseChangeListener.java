package binding;

/**
 * The name under which the bindings extend ViewDataBinding.PropertyChangedInverseListener
 * (through Y.n_2.InverseListener): run = onChange.
 */
public abstract class InverseChangeListener extends Y.n_2.InverseListener {
    public InverseChangeListener(int propertyId) {
        super(propertyId);
    }
}
