package app.databinding;

import android.view.View;

import fi.melranex.customview.SwipeView;

/**
 * Only swipe and charge enablement have setters. The other fields are plain declarations with null
 * defaults.
 */
public abstract class SwipeViewBinding extends Y.n_2 {

    public final SwipeView swipeView;

    public SwipeViewBinding(Object obj, View view, SwipeView swipeView) {
        super(0, view, obj);
        this.swipeView = swipeView;
    }

    public abstract void setSwipeEnabled(Boolean bool);

    public abstract void setChargeEnabled(Boolean bool);

    /** The end swipe's charge flag under the name the home tab sets it by. */
    public void setActive(Boolean active) { setChargeEnabled(active); }

    public Boolean swipeEnabled;
    public Float swipeProgress;
    public Boolean chargeEnabled;
    public String title;
    public String subtitle;
}
