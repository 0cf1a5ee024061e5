/*
 * Abstract binding base that adds nothing and passes its local field count, root and component
 * straight to BindingUtil.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;

public abstract class PlainBinding extends BindingUtil {
  public PlainBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }
}
