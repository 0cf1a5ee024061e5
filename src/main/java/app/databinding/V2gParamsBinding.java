/*
 * Abstract binding for two included parameter rows plus an action text, keeping the last values of
 * four variables in public fields and leaving their abstract setters to a subclass such as
 * V2gParamsBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class V2gParamsBinding extends Y.n_2 {
    public String valueText;
    /**
     * Primitive int, so it starts at 0 rather than null.
     */
    public int percent;
    public Boolean visible;
    public View.OnClickListener actionClickListener;
    public final ProfileHeaderBinding percentParam;
    public final TextView actionText;
    public final ProfileHeaderBinding textParam;

    public V2gParamsBinding(Object o, View view, ProfileHeaderBinding percentParam, TextView actionText,
            ProfileHeaderBinding textParam) {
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
