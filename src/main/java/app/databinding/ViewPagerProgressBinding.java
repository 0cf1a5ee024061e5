/*
 * Abstract holder for a paging screen: previous and next images, a progress indicator and a
 * NonSwipeableViewPager. It stores each view in a final field and passes the component and root
 * view to BindingUtil, with no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import Bindings.BindingUtil;
import fi.melranex.customview.NonSwipeableViewPager;
import fi.melranex.customview.MelranexProgressBarIndicatorView;

public abstract class ViewPagerProgressBinding extends BindingUtil
{

    public final ImageView previousImage;
    public final ImageView nextImage;
    public final MelranexProgressBarIndicatorView progressIndicator;
    public final NonSwipeableViewPager pager;

    public ViewPagerProgressBinding(final Object component, final View root, final ImageView previousImage, final ImageView nextImage, final MelranexProgressBarIndicatorView progressIndicator, final NonSwipeableViewPager pager) {
        super(0, root, component);
        this.previousImage = previousImage;
        this.nextImage = nextImage;
        this.progressIndicator = progressIndicator;
        this.pager = pager;
    }
}
