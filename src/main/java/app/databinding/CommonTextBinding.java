/*
 * Abstract binding that exposes the one CommonText view of its layout as a final field for
 * concrete subclasses and callers.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class CommonTextBinding extends BindingUtil {
    public final CommonText text;

    public CommonTextBinding(Object bindingComponent, View root, CommonText text) {
        super(0, root, bindingComponent);
        this.text = text;
    }
}
