package Y;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import a1.t_2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.y_2;

/**
 * androidx.databinding.ViewDataBinding under its short names, as the bindings call it:
 * m = hasPendingBindings, o = invalidateAll, B = setVariable, g = executeBindings,
 * s = onFieldChange, u = requestRebind, z/A = setRootTag, e = notifyPropertyChanged,
 * y = setLifecycleOwner, q/r = mapBindings, k = getColorFromResource, v/w = safeUnbox,
 * x = setBindingInverseListener, h = executePendingBindings, n = the build's SDK level;
 * e, root and rootView are the root view; markVariableDirty = notifyPropertyChanged,
 * scheduleRebind = requestRebind, setRootView/bindRoot = setRootTag.
 */
public abstract class n_2 extends databinding.ViewDataBinding {
    public static final int n = getBuildSdkInt();

    public final View e;

    public final View root;

    public final View rootView;

    protected n_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        e = root;
        this.root = root;
        rootView = root;
    }

    // A binding overrides each of these under its short name or under its real one; each
    // name hands on to the other, so either form runs.
    public boolean m() {
        return hasPendingBindings();
    }

    public void o() {
        invalidateAll();
    }

    public boolean B(int variableId, Object variable) {
        return setVariable(variableId, variable);
    }

    protected void g() {
        executeBindings();
    }

    protected boolean s(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    @Override
    public boolean hasPendingBindings() {
        return m();
    }

    @Override
    public void invalidateAll() {
        o();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return setVariableValue(variableId, variable);
    }

    public boolean setVariableValue(int variableId, Object variable) {
        return B(variableId, variable);
    }

    @Override
    protected void executeBindings() {
        g();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return s(localFieldId, fieldId, object);
    }

    /** onFieldChange in the argument order of s; a binding that observes nothing keeps false. */
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    protected void u() {
        requestRebind();
    }

    protected void markVariableDirty(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    // Some bindings call androidx's requestRebind under this name.
    protected void scheduleRebind() {
        super.requestRebind();
    }

    /** Rebinds this binding where it is included in another: androidx's executeBindingsOn. */
    public void executeBindingsInternal() {
        executeBindingsOn(this);
    }

    protected void setRootView(View root) {
        setRootTag(root);
    }

    protected void bindRoot(View root) {
        setRootTag(root);
    }

    protected void z(View root) {
        setRootTag(root);
    }

    protected void A(View[] roots) {
        setRootTag(roots);
    }

    // A binding calls it on each of its includes at the end of its own pass: androidx's executeBindingsOn.
    public void h() {
        executeBindingsInternal();
    }

    public void e(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    // j: the binding whose layout includes this one (androidx's mContainingBinding, set by setContainedBinding).
    private n_2 containingBinding;

    public n_2 getJ() {
        return containingBinding;
    }

    public void setJ(n_2 containing) {
        containingBinding = containing;
        containing.setContainedBinding(this);
    }

    // Every name of setLifecycleOwner ends in y(y_2), so an override under any of them runs.
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        y(owner);
    }

    public void y(LifecycleOwner owner) {
        setLifecycleOwner(y_2.of(owner));
    }

    public void setLifecycleOwner(y_2 owner) {
        y(owner);
    }

    public void y(y_2 owner) {
        super.setLifecycleOwner(owner);
    }

    // includes is an IncludedLayouts or its short-named a1.t_2.
    public static Object[] q(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includedLayouts(includes), viewsWithIds);
    }

    private static IncludedLayouts includedLayouts(Object includes) {
        if (!(includes instanceof t_2)) {
            return (IncludedLayouts) includes;
        }
        t_2 tables = (t_2) includes;
        IncludedLayouts result = new IncludedLayouts(tables.layouts.length);
        for (int i = 0; i < tables.layouts.length; i++) {
            if (tables.layouts[i] != null) {
                result.setIncludes(i, tables.layouts[i], tables.indexes[i], tables.layoutIds[i]);
            }
        }
        return result;
    }

    // includes is the include table of the layout (a1.t_2), or null without includes.
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return q(root, numBindings, includes, viewsWithIds);
    }

    public static Object[] r(View[] roots, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, roots, numBindings, null, viewsWithIds);
    }

    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static int k(View view, int colorId) {
        return getColorFromResource(view, colorId);
    }

    public static int v(Integer boxed) {
        return safeUnbox(boxed);
    }

    public static boolean w(Boolean boxed) {
        return safeUnbox(boxed);
    }

    public static void x(androidx.databinding.ViewDataBinding binder, InverseBindingListener oldListener,
            PropertyChangedInverseListener listener) {
        setBindingInverseListener(binder, oldListener, listener);
    }

    /**
     * ViewDataBinding.PropertyChangedInverseListener, protected there, opened to the other
     * packages that extend it: run = onChange.
     */
    public abstract static class InverseListener extends PropertyChangedInverseListener {
        public InverseListener(int propertyId) {
            super(propertyId);
        }

        public abstract void run();

        @Override
        public void onChange() {
            run();
        }
    }
}
