/*
 * Abstract binding base for a prepaid or postpaid card row: it holds ten text views, an icon, a
 * frame container and an optional included layout, all assigned once in the constructor.
 * Subclasses store the PrepaidOrPostpaidCustomerManageCardViewModel through setPrepaidItem and
 * bind it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Bindings.BindingUtil;
import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardViewModel;

public abstract class PrepaidBinding extends BindingUtil {
    @NonNull
    public final TextView amountView;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final TextView dateView;

    /**
     * The only nullable view reference, so code using it must check for null.
     */
    @Nullable
    public final FrameTextBinding2 includedLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView totalView;

    @NonNull
    public final TextView typeView;


    @NonNull
    public final TextView footerView;

    /**
     * Nullable and mutable; written by the subclass's setPrepaidItem.
     */
    @Nullable
    public PrepaidOrPostpaidCustomerManageCardViewModel prepaidItem;

    /**
     * Argument order differs from field order: title, icon, subtitle, amount, date, container
     * frame, included layout, status, type, note, footer, total. Subclasses must pass views in
     * exactly this sequence.
     */
    public PrepaidBinding(Object _bindingComponent,
                          View _root,
                          TextView titleView,
                          ImageView iconView,
                          TextView subtitleView,
                          TextView amountView,
                          TextView dateView,
                          FrameLayout containerFrame,
                          FrameTextBinding2 includedLayout,
                          TextView statusView,
                          TextView typeView,
                          TextView noteView,
                          TextView footerView,
                          TextView totalView) {
        super(5, _root, _bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.containerFrame = containerFrame;
        this.includedLayout = includedLayout;
        this.statusView = statusView;
        this.typeView = typeView;
        this.noteView = noteView;
        this.footerView = footerView;
        this.totalView = totalView;
    }

    public abstract void setPrepaidItem(
            @Nullable PrepaidOrPostpaidCustomerManageCardViewModel prepaidItem);
}
