/*
 * Implements the three c_2 methods for the analytics package. a returns a one-element list holding
 * androidx's base adapters mapper. b and c look the layout id up in layoutIds and, when it maps to
 * a positive value, throw unless the view carries a tag.
 */
package fi.melranex.core.analytics;

import Y.c_2;
import Y.n_2;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<c_2> a() {
    // The base adapters' mapper is androidx's own DataBinderMapper, not a c_2.
    List result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final n_2 b(View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final n_2 c(View[] views, int layoutId) {
    // Guards views[0] below, which would otherwise throw ArrayIndexOutOfBoundsException for an
    // empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
