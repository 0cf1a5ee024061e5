package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;
import app.ui.helpers.ActionCallback;

/**
 * Abstract holder for a frame and its text. The six nullable variables are stored by subclasses
 * through the abstract setters below, and each subclass decides how they reach the views.
 */
public abstract class FrameTextBinding2 extends BindingUtil {
    public final CommonFrameLayout frame;

    public final CommonText text;

    public Boolean mPrimary;

    public Boolean mSelected;

    public ActionCallback mIcon;

    public String mLabel;

    public Drawable mBackground;

    public Boolean mExpanded;

    public FrameTextBinding2(Object obj, View view, CommonFrameLayout commonFrameLayout, CommonText commonText) {
        super(0, view, obj);
        this.frame = commonFrameLayout;
        this.text = commonText;
    }

    public abstract void setBackground(Drawable drawable);

    public abstract void setExpanded(Boolean bool);

    public abstract void setIcon(ActionCallback actionCallback);

    /** The click callback under the name the screens set it by. */
    public void setOnClickCallback(ActionCallback callback) {
        setIcon(callback);
    }

    // The home tab's command bars set these variables under the names below.
    public void setTitle(String title) { setLabel(title); }

    public void setHighlighted(Boolean highlighted) { setExpanded(highlighted); }

    public void setBackgroundDrawable(Drawable background) { setBackground(background); }

    // The V2G screen's header sets these: its action is the frame's click, off while expanded. The
    // command bar has no action view of its own to show or hide.
    public void setActionEnabled(Boolean enabled) { setExpanded(enabled == null ? null : !enabled); }

    public void setShowAction(Boolean show) { }

    // The forgotten-password form sets its send action under these names.
    public void setOnActionListener(ActionCallback callback) { setIcon(callback); }

    public void setButtonEnabled(boolean enabled) { setActionEnabled(enabled); }

    // The tag order's command bar sets these: off while the order can't be placed, and its tap.
    public void setDisabled(Boolean disabled) { setExpanded(disabled); }

    public void setOnClick(ActionCallback callback) { setIcon(callback); }

    public abstract void setLabel(String str);

    public abstract void setPrimary(Boolean bool);

    public abstract void setSelected(Boolean bool);
}
