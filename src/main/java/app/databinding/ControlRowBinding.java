/*
 * Abstract base for a control-row binding: it holds the frame, icon and text views passed in at
 * construction, plus public fields for the row's values, and leaves each setter to a subclass.
 * Only the constructor has a body.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;
import app.databinding.ServiceRunnable;

public abstract class ControlRowBinding extends BindingUtil {
    public final CommonFrameLayout frame;

    public final TextLabelBinding iconView;
    public final CommonText text;
    public ServiceRunnable state;
    public Boolean checked;
    public Boolean enabled;
    public Drawable icon;
    public String title;
    public String hint;
    public Boolean error;
    public Boolean visible;


    public abstract void setTitle(String title);

    public abstract void setState(ServiceRunnable flag);

    public abstract void setChecked(Boolean flag);

    public abstract void setEnabled(Boolean flag);

    public abstract void setVisible(Boolean flag);
    public abstract void setHint(String text);


    /**
     * Keeps the three views as final fields; the object and root view go, together with the value
     * 1, to BindingUtil's constructor.
     */
    public ControlRowBinding(Object obj, View view, CommonFrameLayout commonFrameLayout, CommonText commonText, TextLabelBinding textLabelBinding) {
        super(1, view, obj);
        this.frame = commonFrameLayout;
        this.text = commonText;
        this.iconView = textLabelBinding;
    }


}
