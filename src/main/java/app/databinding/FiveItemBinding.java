/*
 * Abstract binding for a layout that nests five ProfileSummaryBinding rows. The caller supplies
 * the five nested bindings in first-to-fifth order, and this class only keeps the references so
 * each row's own views and variables can be reached from the parent.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;

public abstract class FiveItemBinding extends BindingUtil {
    public final ProfileSummaryBinding firstItem;
    public final ProfileSummaryBinding fourthItem;
    public final ProfileSummaryBinding secondItem;
    public final ProfileSummaryBinding thirdItem;
    public final ProfileSummaryBinding fifthItem;

    public FiveItemBinding(Object bindingComponent, View root, ProfileSummaryBinding firstItem, ProfileSummaryBinding secondItem, ProfileSummaryBinding thirdItem, ProfileSummaryBinding fourthItem, ProfileSummaryBinding fifthItem) {
        super(5, root, bindingComponent);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
    }
}
