/*
 * Any DataBindingComponent handed to getDataBinder is ignored; only the view or views and the
 * layout id reach b and c.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The name under which fi.melranex.DataBinderMapperImpl knows androidx.databinding.DataBinderMapper,
 * with getDataBinder under its short names b and c.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Returns this package's ViewDataBinding, a subclass of androidx's, so the overrides below can
     * return the result unchanged.
     */
    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so no layout is ever found by tag through this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
