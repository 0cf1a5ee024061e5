/*
 * Abstract binding for a scrolling sheet. It nests two ActionRowBinding2 instances and a
 * ProfileSummaryBinding beside a divider, a photo and a scroll view. It holds an OtpFragmentArgs
 * value set through setDetails and passes 3 to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.navigation3.OtpFragmentArgs;

public abstract class StationSheetBinding extends Y.n_2 {

    public OtpFragmentArgs details;

    public final ActionRowBinding2 toolbar;

    public final View divider;

    public final NestedScrollView scrollView;

    public final ActionRowBinding2 footerView;

    public final ProfileSummaryBinding stickyHeader;

    public final ImageView photo;

    /**
     * Parameter order is toolbar, divider, photo, scroll view, footer and sticky header.
     */
    public StationSheetBinding(Object obj, View view, ActionRowBinding2 toolbar, View divider, ImageView photo, NestedScrollView scrollView, ActionRowBinding2 footerView, ProfileSummaryBinding stickyHeader) {
        super(3, view, obj);
        this.toolbar = toolbar;
        this.divider = divider;
        this.photo = photo;
        this.scrollView = scrollView;
        this.footerView = footerView;
        this.stickyHeader = stickyHeader;
    }

    public abstract void setDetails(OtpFragmentArgs otpFragmentArgs);
}
