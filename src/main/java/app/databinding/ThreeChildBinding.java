/*
 * Abstract binding that wraps three included layouts as nested bindings. It reserves three local
 * observable fields, one per child, in the base binding.
 */
package app.databinding;

import android.view.View;

public abstract class ThreeChildBinding extends Bindings.BindingUtil {
    public final ListRowBinding firstChild;
    public final FrameTextBinding2 secondChild;
    public final SettingsItemBinding thirdChild;

    public ThreeChildBinding(Object _bindingComponent, View _root, ListRowBinding firstChild, FrameTextBinding2 secondChild, SettingsItemBinding thirdChild) {
        super(3, _root, _bindingComponent);
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
    }
}
