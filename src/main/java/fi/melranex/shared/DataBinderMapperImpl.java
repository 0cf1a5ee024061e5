/*
 * Serves as this module's data-binding mapper: it lists the base-adapter mapper and two module
 * mappers as dependencies, and its two lookups never build a binding, returning null unless the
 * layout id calls for a tag the view lacks.
 */
package fi.melranex.shared;

import android.util.SparseIntArray;
import android.view.View;

import Y.c_2;
import Y.n_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
    public static final SparseIntArray emptyLayoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        List list = new ArrayList(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new fi.melranex.core.data.DataBinderMapperImpl());
        list.add(new fi.melranex.data.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final n_2 b(View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id with no entry, so such ids skip the tag check and
        // fall through to null.
        if(emptyLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public final n_2 c(View[] views, int layoutId) {
        // Checked first so that views[0] is never read from an empty array.
        if(views.length == 0) {
            return null;
        } else if(emptyLayoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }
}
