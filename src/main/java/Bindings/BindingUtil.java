package Bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's binding classes, with the static helpers their generated code calls: view
 * mapping, unboxing, colours and inverse listeners of included bindings.
 */
public abstract class BindingUtil extends Y.n_2 {
    public static final int SDK_INT = n;

    public static final int sdkVersion = n;

    protected BindingUtil(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public static Object[] mapRootBindings(View[] roots, int numBindings, SparseIntArray viewsWithIds) {
        return r(roots, numBindings, viewsWithIds);
    }

    public static Object[] mapBindingsForViews(View[] roots, int numBindings, SparseIntArray viewsWithIds) {
        return r(roots, numBindings, viewsWithIds);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean isTrue(Boolean boxed) {
        return safeUnbox(boxed);
    }

    public static boolean toBoolean(Boolean boxed) {
        return safeUnbox(boxed);
    }

    public static boolean unboxBoolean(Boolean boxed) {
        return safeUnbox(boxed);
    }

    // The value is already a View visibility; null is VISIBLE (0).
    public static int toVisibility(Integer visibility) {
        return safeUnbox(visibility);
    }

    public static int getColor(View view, int colorId) {
        return k(view, colorId);
    }

    /** Moves an included binding's inverse listener from [oldListener] to [listener]. */
    public static void bindToggle(ViewDataBinding included, InverseBindingListener oldListener,
            PropertyChangedInverseListener listener) {
        x(included, oldListener, listener);
    }

    public static void bindListener(ViewDataBinding included, InverseBindingListener oldListener,
            PropertyChangedInverseListener listener) {
        x(included, oldListener, listener);
    }
}
