package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with two included parameter rows and an action text; the four variables change
 * only through the abstract setters.
 */
public abstract class V2gParamsBinding extends ViewDataBinding {
    public String valueText;
    public int percent;
    public Boolean visible;
    public View.OnClickListener actionClickListener;
    public final V2gParamBinding percentParam;
    public final TextView actionText;
    public final V2gParamBinding textParam;

    public V2gParamsBinding(Object o, View view, V2gParamBinding percentParam, TextView actionText,
            V2gParamBinding textParam) {
        // Reserves two observed-field slots.
        super(2, view, o);
        this.percentParam = percentParam;
        this.actionText = actionText;
        this.textParam = textParam;
    }

    public abstract void setPercent(int percent);

    public abstract void setActionClickListener(View.OnClickListener listener);

    public abstract void setValueText(String text);

    public abstract void setVisible(Boolean visible);
}
