/*
 * Binds a root ConstraintLayout holding one FragmentContainerView. It has no bindable variables,
 * so g just clears the dirty flag, m reports whether o has marked it since, and s never reports a
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding4 extends FragmentContainerBinding2 {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static {
    // Pairs the single keyed view with slot 1 of the two-entry array q returns, the slot the
    // constructor casts to FragmentContainerView.
    viewIdMap.put(2131362996, 1);
  }
  
  public FragmentContainerBinding4(View paramView) {
    this(paramView, Y.n_2.q(paramView, 2, null, viewIdMap));
  }
  
  private FragmentContainerBinding4(View paramView, Object[] bindings) {
    super(null, paramView, (FragmentContainerView)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    z(paramView);
    o();
  }
  
  @Override
  public final boolean B(int paramInt, Object paramObject) {
    return true;
  }
  
  @Override
  public final void g() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean m() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void o() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    u();
  }
  
  @Override
  public final boolean s(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
