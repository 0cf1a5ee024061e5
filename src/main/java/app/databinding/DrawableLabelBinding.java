/*
 * Binds a click listener, a label text and a start icon onto one button. Each setter stores its
 * value, sets its own dirty bit (1 listener, 2 label, 4 icon), notifies its property id and
 * requests a rebind. executeBindings takes and clears the bits under the lock. It updates only the
 * button properties whose own bit, or the full-rebind bit 8, is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class DrawableLabelBinding extends IconButtonBinding {
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. Every mask in executeBindings includes it, so all three
            // properties are applied again.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 92, 132 and 62 select the listener, the label and the icon. A value of the wrong
        // type makes the cast throw ClassCastException; null passes through.
        if (92 == i) {
            setOnClick((View.OnClickListener) obj);
        } else if (132 == i) {
            setLabel((String) obj);
        } else if (62 != i) {
            return false;
        } else {
            setIcon((Drawable) obj);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public DrawableLabelBinding(Object _bindingComponent, View _root, Button button) {
        super(_bindingComponent, _root, button);
    }

    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public final void setOnClick(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void setLabel(String str) {
        this.label = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each mask is one property bit plus bit 8: 9 for the listener, 0xa for the label and 0xc
        // for the icon. For example, flags 2 from setLabel make only j3 nonzero, so only the text
        // is set.
        long j2 = 9 & j;
        View.OnClickListener onClickListener = null;
        String str = null;
        long j3 = 0xa & j;
        Drawable drawable = null;
        long j4 = j & 0xc;
        if (j2 != 0) {
            onClickListener = this.clickListener;
        }
        if (j3 != 0) {
            str = this.label;
        }
        if (j4 != 0) {
            drawable = this.icon;
        }
        if (j2 != 0) {
            this.button.setOnClickListener(onClickListener);
        }
        if (j3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, str);
        }
        if (j4 != 0) {
            // Put the icon at the start, keeping the other compound drawables
            TextView textView = this.button;
            // A compound drawable needs bounds before it is drawn. A null icon skips this step and
            // clears the start slot.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // The array holds start, top, end and bottom. It is read fresh on each pass, so
            // drawables set on the other sides elsewhere are passed back unchanged.
            Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
            textView.setCompoundDrawablesRelative(drawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
    }
}
