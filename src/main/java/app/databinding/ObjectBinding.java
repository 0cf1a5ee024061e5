/*
 * Base binding keeping up to two views in untyped fields. The view-taking constructors pass 0 to
 * Bindings.BindingUtil, while the third forwards an int the caller chooses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ObjectBinding extends Bindings.BindingUtil {
  public Object firstView;
  
  public Object secondView;
  
  /**
   * Leaves secondView null; only the two-view constructor fills it.
   */
  public ObjectBinding(Object paramObject, View paramView, TextView paramTextView) {
    super(0, paramView, paramObject);
    this.firstView = paramTextView;
  }
  
  public ObjectBinding(Object paramObject, View paramView, View paramView1, View paramView2) {
    super(0, paramView, paramObject);
    this.firstView = paramView1;
    this.secondView = paramView2;
  }
  
  public ObjectBinding(int paramInt, View paramView, Object paramObject) {
    super(paramInt, paramView, paramObject);
  }
}
