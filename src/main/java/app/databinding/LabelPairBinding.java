/*
 * Abstract binding for a title and subtitle text pair, driven by a DateListItemDisplayable view
 * state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chargehistory.DateListItemDisplayable;

public abstract class LabelPairBinding extends Y.n_2 {

    public final TextView titleText;
    public final TextView subtitleText;

    @Nullable
    public DateListItemDisplayable viewState;

    public LabelPairBinding(Object obj, View root, TextView title, TextView subtitle) {
        super(0, root, obj);
        this.titleText = title;
        this.subtitleText = subtitle;
    }

    public abstract void setViewState(@Nullable DateListItemDisplayable viewData);
}
