/*
 * Implements the c_2 methods for the navigation package. a returns two mappers: androidx's base
 * adapters one and the core data package's, which the ui package's mapper also lists. b and c
 * return null unless a positively mapped layout id comes with an untagged view, which throws.
 */
package fi.melranex.core.navigation;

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
    // Base adapters mapper first, then the core.data mapper.
    // The base adapters' mapper is androidx's own DataBinderMapper, not a c_2.
    List result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fi.melranex.core.data.DataBinderMapperImpl());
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
    // Without this guard, views[0] below would throw for an empty array, so an empty input returns
    // null before any lookup.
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
