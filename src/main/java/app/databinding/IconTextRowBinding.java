/*
 * Binds a row made of a LinearLayout, a title TextView and an ImageView to four values: label,
 * icon, click listener and a checked flag. Each setter records one dirty bit (label 1, icon 2,
 * listener 4, checked 8) and requests a rebind, while invalidateAll uses bit 16, which every mask
 * in executeBindings includes. executeBindings snapshots and clears the bits, then updates only
 * the views whose masks match, taking colours and a fallback background from the checked state.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import Bindings.BindingUtil;
import app.databinding.TextBinding;

public final class IconTextRowBinding extends ItemStateBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 16, which
     * still selects every update in executeBindings.
     */
    public long dirtyFlags = -1;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public IconTextRowBinding(View view) {
        // mapBindings is asked for three slots, read back by index in the private constructor as
        // root layout, title and icon.
        this(view, BindingUtil.mapBindings(view, 3, null, null));
    }

    private IconTextRowBinding(View view, Object[] bindings) {
        super(0, view, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.iconView = imageView;
        imageView.setTag(null);
        setRootTag(view);
        // invalidateAll comes last so the first rebind runs only after all three view fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            setLabel((String) value);
        } else if (7 == variableId) {
            setIcon((Drawable) value);
        } else if (89 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (1 != variableId) {
            return false;
        } else {
            setChecked((Boolean) value);
        }
        return true;
    }

    @Override
    public void setChecked(Boolean checked) {
        // The value is stored before its bit is marked, so a pass that sees the bit also sees the
        // new value; the other three setters keep the same order with their own bit and variable
        // id.
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = this.label;
        Drawable icon = this.icon;
        View.OnClickListener clickListener = this.clickListener;
        Boolean checked = this.checked;
        // Mask 26 covers icon, checked and full invalidation, the inputs that decide the row
        // background.
        long iconFlags = 26 & dirtyFlags;
        int textColor = 0;
        int iconMissing;
        if (iconFlags != 0) {
            if (icon == null) {
                iconMissing = 1;
            } else {
                iconMissing = 0;
            }
            if (iconFlags != 0) {
                if (iconMissing != 0) {
                    // Bit 256 is a local marker meaning the fallback circle must be built; only
                    // the local copy changes, so it never reaches the stored flags.
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        } else {
            iconMissing = 0;
        }
        // Mask 24 (checked or full) drives colour: the checked colour resource is used for both
        // the title text and the icon tint, while the unchecked state uses a different resource
        // for each.
        long checkedFlags = dirtyFlags & 24;
        int iconTint;
        if (checkedFlags != 0) {
            boolean isChecked = BindingUtil.safeUnbox(checked);
            if (checkedFlags != 0) {
                if (isChecked) {
                    dirtyFlags |= 1088;
                } else {
                    dirtyFlags |= 544;
                }
            }
            if ((dirtyFlags & 256) != 0) {
                if (isChecked) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            TextView titleView = this.titleText;
            textColor = isChecked ? getColorFromResource(titleView, 2131100930) : getColorFromResource(titleView, 2131100548);
            iconTint = getColorFromResource(this.iconView, !isChecked ? 2131099676 : 2131100930);
        } else {
            iconTint = 0;
        }
        Drawable background = null;
        Drawable circleDrawable;
        // Without an icon the row falls back to a circle drawable matching the checked state.
        if ((dirtyFlags & 256) != 0) {
            // The checked state is read again here because this block also runs when only the icon
            // changed, in which case the colour block above was skipped.
            boolean isChecked = BindingUtil.safeUnbox(checked);
            if ((dirtyFlags & 24) != 0) {
                if (isChecked) {
                    dirtyFlags |= 1088;
                } else {
                    dirtyFlags |= 544;
                }
            }
            if ((256 & dirtyFlags) != 0) {
                if (isChecked) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            Context context;
            int drawableId;
            if (isChecked) {
                context = this.rootLayout.getContext();
                drawableId = 2131232830;
            } else {
                context = this.rootLayout.getContext();
                drawableId = 2131232831;
            }
            circleDrawable = com.bumptech.glide.c_2.g(context, drawableId);
        } else {
            circleDrawable = null;
        }
        long backgroundFlags = 26 & dirtyFlags;
        if (backgroundFlags != 0) {
            // The icon itself becomes the row's background; iconView never receives a drawable
            // here and only gets the tint below. Example: setIcon(null) alone marks bit 2, so
            // iconMissing is 1 and bit 256 is set, and the circle for the current checked state
            // replaces the background while label and colours stay unchanged.
            background = iconMissing != 0 ? circleDrawable : icon;
        }
        if (backgroundFlags != 0) {
            this.rootLayout.setBackground(background);
        }
        // Mask 20 (listener or full) attaches the listener to the whole row rather than to the
        // icon or title.
        if ((20 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((17 & dirtyFlags) != 0) {
            TextBinding.setText(this.titleText, label);
        }
        if ((dirtyFlags & 24) != 0) {
            this.titleText.setTextColor(textColor);
            // Image tint lists exist only from API 21, so older devices get the text colour change
            // but no icon tint.
            if (BindingUtil.sdkVersion >= 21) {
                this.iconView.setImageTintList(ColorStateList.valueOf(iconTint));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 already selects every update, so earlier pending
            // bits add nothing.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // This binding registers no observable fields, so no field change can mark it dirty.
        return false;
    }
}
