/*
 * Binds a root that is itself a TextView, taken from the first element of a view array. With no
 * variables, B accepts any id, g only clears the flag, and s reports no change.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding extends SingleViewBinding {
  public long mDirtyFlags = -1L;
  
  public SingleTextBinding(View[] paramArray) {
    this(paramArray, Y.n_2.r(paramArray, 1, null));
  }
  
  private SingleTextBinding(View[] paramArray, Object[] arrayOfObject) {
    // paramArray[0] is the root passed up, and its own tag is cleared through this.root, which the
    // code casts to TextView.
    super(null, paramArray[0], (TextView)arrayOfObject[0]);
    ((TextView)this.root).setTag(null);
    A(paramArray);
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
