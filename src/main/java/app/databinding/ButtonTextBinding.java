/*
 * Binds a layout of one Button and four TextViews inside a root ConstraintLayout. It has no
 * variables, so B accepts any id, g only clears the dirty flag, and s never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonTextBinding extends ChargeCardBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static {
    // Each key is paired with a slot in the six-entry array that q fills. Slots 1 to 5 are the
    // ones the constructor casts to views.
    viewIdMap.put(2131363819, 1);
    viewIdMap.put(2131363818, 2);
    viewIdMap.put(2131363817, 3);
    viewIdMap.put(2131363816, 4);
    viewIdMap.put(2131362181, 5);
  }
  
  public ButtonTextBinding(View paramView) {
    this(paramView, Y.n_2.q(paramView, 6, null, viewIdMap));
  }
  
  private ButtonTextBinding(View paramView, Object[] arrayOfObject) {
    // Slots are passed in descending order: slot 5 becomes the Button and slots 4 down to 1 the
    // TextViews, which matches the parent constructor's parameter order.
    super(null, paramView, (Button)arrayOfObject[5], (TextView)arrayOfObject[4], (TextView)arrayOfObject[3], (TextView)arrayOfObject[2], (TextView)arrayOfObject[1]);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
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
