/*
 * Holds one receipt row's six views as final fields and two mutable variables: the ReceiptCell to
 * show and the ReceiptsListViewModel kept as listener. The constructor stores references only.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.profile.receipts.ReceiptsListUiContract;
import fi.melranex.features.profile.receipts.ReceiptsListViewModel;

/**
 * Views and variables of one receipt row (list_item_receipt). ReceiptCellBinding binds them.
 */
public abstract class ReceiptCellBindingBase extends Y.n_2 {
    public final MelranexAnimationView animationView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView leftLabel;
    public final TextView rightLabel;
    public final TextView displayNameLabel;

    /**
     * Both variables are non-final and null until assigned, unlike the views fixed at
     * construction.
     */
    public ReceiptsListUiContract.ReceiptCell cell;

    public ReceiptsListViewModel listener;

    public ReceiptCellBindingBase(Object obj, View view, MelranexAnimationView animationView, ImageView imageView,
            TextView titleView, TextView leftLabel, TextView rightLabel, TextView displayNameLabel) {
        // Zero observed local fields: the row's cell and listener are plain values, not watched
        // observables.
        super(0, view, obj);
        this.animationView = animationView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.displayNameLabel = displayNameLabel;
    }
}
