/*
 * Abstract binding for an action row that shows a CardDisplayable item, with an enabled flag and a
 * click listener as its variables. It holds the row's icon, texts, dividers and an included
 * SwitchRowBinding header, and passes 1 as the first argument to the Y.n_2 constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.model.CardDisplayable;

public abstract class ItemActionBaseBinding extends Y.n_2 {
    public Boolean enabled;

    public View.OnClickListener clickListener;

    public CardDisplayable item;

    public final ImageView icon;
    public final ConstraintLayout root;
    public final SwitchRowBinding header;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View topDivider;
    public final View bottomDivider;


    public ItemActionBaseBinding(Object bindingComponent, View root, ImageView icon, ConstraintLayout constraintLayout, SwitchRowBinding header, View divider,
        TextView titleText, TextView subtitleText, View topDivider, View bottomDivider) {
        super(1, root, bindingComponent);
        this.icon = icon;
        // The root field gets the constraintLayout argument, while the View parameter named root
        // goes only to the superclass constructor.
        this.root = constraintLayout;
        this.header = header;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setEnabled(Boolean b);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setItem(CardDisplayable cardDisplayable);
}
