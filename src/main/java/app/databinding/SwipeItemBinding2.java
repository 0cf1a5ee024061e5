/*
 * Declares the binding for a swipeable item: a SwipeView with title, footer and action row, plus
 * included bindings for the swipe root, the content, two switch rows and an extra view. Most of
 * its nineteen variables, which range from texts and flags to three click listeners, a
 * CardDisplayable model and a position, have an abstract setter for subclasses to implement. Five
 * observed slots are registered with BindingUtil, and setTitle, the only concrete method, forwards
 * to setLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Bindings.BindingUtil;
import fi.melranex.customview.SwipeView;
import app.payment.model.CardDisplayable;

public abstract class SwipeItemBinding2 extends BindingUtil {
    public Boolean expanded;
    public String label;
    public Boolean dismissible;
    public String caption;
    public Boolean required;
    public Float swipeThreshold;
    public String subtitle;
    public String hint;
    public Boolean loading;
    public Boolean enabled;
    /**
     * The three click listeners, primary, remove and footer, each have their own setter.
     */
    public View.OnClickListener primaryClickListener;
    public Boolean checked;
    public View.OnClickListener removeClickListener;
    public View.OnClickListener footerClickListener;
    public String primaryText;
    public Boolean visible;
    public CardDisplayable model;
    /**
     * A primitive int, so unlike the boxed variables it starts at 0 rather than null.
     */
    public int position;
    public Boolean swipeEnabled;
    /**
     * Five of the nine members below are included bindings and four are plain views, all declared
     * non-null.
     */
    @NonNull
    public final ItemActionBaseBinding swipeRoot;
    @NonNull
    public final TextLabelBinding content;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SwipeView swipeView;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final SwitchRowBinding leftButtons;
    @NonNull
    public final SwitchRowBinding rightButtons;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final V2gParamsBinding extraView;
    public SwipeItemBinding2(final Object o, @NonNull final View view, @Nullable final ItemActionBaseBinding swipeRoot, @Nullable final TextLabelBinding content, @Nullable final TextView titleView, @Nullable final SwipeView swipeView, @Nullable final LinearLayout actionRow,
            @NonNull final SwitchRowBinding leftButtons, @NonNull final SwitchRowBinding rightButtons, @NonNull final TextView footerView, @NonNull final V2gParamsBinding extraView) {
        // Registers five observed slots with BindingUtil.
        super(5, view, o);
        this.swipeRoot = swipeRoot;
        this.content = content;
        this.titleView = titleView;
        this.swipeView = swipeView;
        this.actionRow = actionRow;
        this.leftButtons = leftButtons;
        this.rightButtons = rightButtons;
        this.footerView = footerView;
        this.extraView = extraView;
    }
    public abstract void setPrimaryText(final String primaryText);
    public abstract void setVisible(final Boolean visible);

    /**
     * The setter for model, the item's CardDisplayable.
     */
    public abstract void setItem(CardDisplayable model);

    public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCaption(String caption);

    public abstract void setRemoveClickListener(View.OnClickListener removeClickListener);

    public abstract void setSwipeEnabled(Boolean swipeEnabled);

    public abstract void setDismissible(Boolean dismissible);

    public abstract void setChecked(Boolean checked);

    public abstract void setRequired(Boolean required);

    public abstract void setLoading(Boolean loading);

    public abstract void setFooterClickListener(android.view.View.OnClickListener footerClickListener);

    public abstract void setHint(String hint);

    /**
     * Takes a primitive, so a position can never be passed as null.
     */
    public abstract void setPosition(int position);

    public abstract void setLabel(String label);

    public abstract void setHighlighted(Boolean highlighted);

    /** The swipe's text under the name the home tab sets it by. */
    public void setTitle(String title) { setLabel(title); }
}
