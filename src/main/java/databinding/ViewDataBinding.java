package databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The name under which fi.melranex.DataBinderMapperImpl knows androidx.databinding.ViewDataBinding;
 * Y.n_2, the class the bindings extend, builds on it.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] q(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return Y.n_2.q(root, numBindings, includes, viewsWithIds);
    }

    /** The mapper links an included binding to this one, its container. */
    @Override
    public void setContainedBinding(androidx.databinding.ViewDataBinding included) {
        super.setContainedBinding(included);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
