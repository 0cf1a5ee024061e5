/*
 * Binds a scrolling screen with two included option views whose labels, icon and checked state are
 * fixed here rather than taken from a variable. Bits 0x1 and 0x2 note changes in the two included
 * bindings and 0x4 is the full pass from o. m, o, y and g each cascade to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SelectableOptionsBinding extends BaseOptionBinding {
  public static final a1.t_2 includes = new a1.t_2(8);
  
  public static final SparseIntArray viewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  static {
    String[] layouts = {"selectable_option_view", "selectable_option_view"};
    // Both includes use the same layout, placed in slots 2 and 3 of the eight-entry array q fills.
    includes.N(1, new int[] { 2, 3 }, new int[] { 2131558746, 2131558746 }, layouts);
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131362687, 4);
    viewsWithIds.put(2131362686, 5);
    viewsWithIds.put(2131363729, 6);
    viewsWithIds.put(2131362403, 7);
  }
  
  public SelectableOptionsBinding(View paramView) {
    this(paramView, Y.n_2.q(paramView, 8, includes, viewsWithIds));
  }
  
  private SelectableOptionsBinding(View paramView, Object[] paramArrayOfObject) {
    // Slot 3 becomes firstOption and slot 2 becomes secondOption, the reverse of slot order.
    super(null, paramView, (ItemStateBinding)paramArrayOfObject[3], (ItemStateBinding)paramArrayOfObject[2]);
    Y.n_2 first = this.firstOption;
    if (first != null) {
      setContainedBinding(first);
    }
    ((ScrollView)paramArrayOfObject[0]).setTag(null);
    ((ConstraintLayout)paramArrayOfObject[1]).setTag(null);
    Y.n_2 second = this.secondOption;
    if (second != null) {
      setContainedBinding(second);
    }
    z(paramView);
    o();
  }
  
  @Override
  public final boolean B(int paramInt, Object paramObject) {
    return true;
  }
  
  @Override
  public final void g() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // The constant label, icon and checked values are written only on the full pass. Bits 0x1 and
    // 0x2 on their own lead only to the h calls below.
    if ((l & 4L) != 0L) {
      this.firstOption.setLabel(this.e.getResources().getString(2132017689));
      this.firstOption.setIcon(com.bumptech.glide.c_2.g(this.e.getContext(), 2131232832));
      this.secondOption.setChecked(Boolean.TRUE);
      this.secondOption.setLabel(this.e.getResources().getString(2132018260));
    }
    this.secondOption.h();
    this.firstOption.h();
  }
  
  @Override
  public final boolean m() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.secondOption.m())
      return true; 
    if (this.firstOption.m())
      return true; 
    return false;
  }
  
  @Override
  public final void o() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    // The order is secondOption then firstOption, the same order that g, m and y use.
    this.secondOption.o();
    this.firstOption.o();
    u();
  }
  
  @Override
  public final boolean s(int paramInt1, int paramInt2, Object paramObject) {
    boolean bool = false;
    // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2, each only when paramInt2 is 0; other slots
    // return false.
    if (paramInt1 != 0) {
      if (paramInt1 != 1)
        return false; 
      ItemStateBinding itemStateBinding = (ItemStateBinding)paramObject;
      if (paramInt2 == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 2L;
          bool = true;
        } 
      }
      return bool;
    } 
    ItemStateBinding itemStateBinding = (ItemStateBinding)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        bool = true;
      } 
    }
    return bool;
  }
  
  @Override
  public final void y(androidx.lifecycle.y_2 paramLifecycleOwner) {
    super.y(paramLifecycleOwner);
    this.secondOption.y(paramLifecycleOwner);
    this.firstOption.y(paramLifecycleOwner);
  }
}
