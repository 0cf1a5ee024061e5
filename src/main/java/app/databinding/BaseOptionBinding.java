/*
 * Base for a binding that holds two ItemStateBinding children, firstOption and secondOption, and
 * passes 2 with the root view and paramObject to the Y.n_2 constructor.
 */
package app.databinding;

import android.view.View;

public abstract class BaseOptionBinding extends Y.n_2 {
  public final ItemStateBinding firstOption;
  
  public final ItemStateBinding secondOption;
  
  public BaseOptionBinding(Object paramObject, View paramView, ItemStateBinding paramItemStateBinding1, ItemStateBinding paramItemStateBinding2) {
    super(2, paramView, paramObject);
    this.firstOption = paramItemStateBinding1;
    this.secondOption = paramItemStateBinding2;
  }
}
