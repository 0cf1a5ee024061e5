package Bindings;

/**
 * An inverse listener that an included binding calls when its property [propertyId] changes; the subclass
 * writes the new value back in onChange.
 */
public abstract class BindingTask extends Y.n_2.InverseListener {
    protected BindingTask(int propertyId) {
        super(propertyId);
    }

    @Override
    public abstract void onChange();

    @Override
    public final void run() {
        onChange();
    }
}
