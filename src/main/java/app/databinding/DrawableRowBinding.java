/*
 * Binds seven values (accent icon, loading, active, status icon, label, visible, progress) onto a
 * status image, a status layout, an action image and a status text. Each setter stores its value
 * in a field inherited from ChargeStatusBinding, sets one dirty bit under the object lock, reports
 * the change and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views whose inputs changed. setVariable routes generic variable ids to the same
 * setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import app.databinding.TextBinding;
import app.ui.helpers.ViewExtensions;

public final class DrawableRowBinding extends ChargeStatusBinding {

    /**
     * Bits 0x1 accentIcon, 0x2 loading, 0x4 active, 0x8 statusIcon, 0x10 label, 0x20 visible, 0x40
     * progress, 0x80 rebind everything. Higher bits only record null or size branches inside one
     * pass. The field starts at 0, so nothing binds until a setter or invalidateAll runs.
     */
    public long dirtyFlags;

    public DrawableRowBinding(Object bindingComponent, View root, ImageView statusImage, ConstraintLayout statusLayout, ImageView actionImage, TextView statusText) {
        super(bindingComponent, root, statusImage, statusLayout, actionImage, statusText);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The accent icon has no setter here, so this branch inlines the steps the setters take:
        // store, mark 0x1, notify with the same id, request a rebind. Any id not listed returns
        // false, which tells the caller the variable is not part of this layout.
        if (62 == variableId) {
            accentIcon = (Drawable) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(62);
            requestRebind();
        } else if (119 == variableId) {
            // A value of the wrong type fails here with ClassCastException; a null passes through
            // for the object-typed setters.
            setLoading((Boolean) variable);
        } else if (105 == variableId) {
            setActive((Boolean) variable);
        } else if (8 == variableId) {
            setStatusIcon((Drawable) variable);
        } else if (136 == variableId) {
            setLabel((String) variable);
        } else if (58 == variableId) {
            setVisible((Boolean) variable);
        } else {
            if (135 != variableId) {
                return false;
            }
            // Unboxing a null Integer throws NullPointerException here, because setProgress takes
            // a primitive int.
            setProgress((Integer) variable);
        }
        return true;
    }

    @Override
    public final void setStatusIcon(Drawable statusIcon) {
        this.statusIcon = statusIcon;
        // The lock pairs with the swap at the start of executeBindings, so a bit set while a pass
        // runs is kept for the next pass instead of being cleared by it.
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void setActive(Boolean active) {
        this.active = active;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        requestRebind();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock gives this pass its own copy of the bits; setters
        // that run afterwards start a fresh set.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once into a local, so every view written in this pass uses the same
        // value for it.
        Drawable accentIcon = this.accentIcon;
        Boolean loading = this.loading;
        Boolean active = this.active;
        Drawable statusIcon = this.statusIcon;
        String label = this.label;
        Boolean visible = this.visible;
        int progress = this.progress;
        boolean accentIconNotNull = false;
        boolean activeNull = false;
        boolean statusIconNotNull = false;
        boolean visibleNotNull = false;
        float paddingStart = 0.0F;

        // Every mask includes 0x80, so invalidateAll reapplies all views.
        if ((dirtyFlags & 0x81L) != 0L) {
            accentIconNotNull = accentIcon != null;
            dirtyFlags |= accentIconNotNull ? 0x800L : 0x400L;
        }
        boolean loadingVisible = (dirtyFlags & 0x82L) != 0L && BindingUtil.isTrue(loading);
        if ((dirtyFlags & 0x84L) != 0L) {
            activeNull = active == null;
            dirtyFlags |= activeNull ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            statusIconNotNull = statusIcon != null;
            dirtyFlags |= statusIconNotNull ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            visibleNotNull = visible != null;
            dirtyFlags |= visibleNotNull ? 0x20000L : 0x10000L;
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Any progress up to 1, negatives and 0 included, picks the first dimension resource;
            // 2 or more picks the second. Example: progress 1 takes the first, progress 5 the
            // second. The dimension is read through statusText's resources.
            boolean smallProgress = progress <= 1;
            dirtyFlags |= smallProgress ? 0x8000L : 0x4000L;
            paddingStart = statusText.getResources().getDimension(smallProgress ? 2131166135 : 2131166136);
        }
        // Bit 0x20000 is set only when the visible mask was dirty and visible is non-null, so
        // notVisible can be true only for a non-null value that BindingUtil.isTrue rejects.
        boolean notVisible = (dirtyFlags & 0x20000L) != 0L && !BindingUtil.isTrue(visible);

        // a missing "active" value counts as true
        boolean layoutVisible = false;
        if ((dirtyFlags & 0x84L) != 0L) {
            // An explicit false is the only value that hides statusLayout.
            layoutVisible = activeNull || active;
        }
        // falls back to a default drawable when no accent icon is set
        Drawable imageDrawable = null;
        if ((dirtyFlags & 0x81L) != 0L) {
            imageDrawable = accentIconNotNull ? accentIcon : com.bumptech.glide.c_2.g(statusImage.getContext(), 2131232547);
        }
        Drawable background = null;
        if ((dirtyFlags & 0x88L) != 0L) {
            // Same as passing statusIcon itself: a null icon clears the layout background.
            background = statusIconNotNull ? statusIcon : null;
        }
        boolean statusImageShown = false;
        // The status image is shown only for a non-null visible that BindingUtil.isTrue rejects. A
        // null visible leaves statusImageShown false, so the image is gone.
        if ((dirtyFlags & 0xa0L) != 0L && visibleNotNull) {
            statusImageShown = notVisible;
        }

        // Each view is written only under the same mask used to compute its value, so a local
        // still holding its default is never applied.
        if ((dirtyFlags & 0x81L) != 0L) {
            statusImage.setImageDrawable(imageDrawable);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            ViewExtensions.setVisibleOrGone(statusImage, statusImageShown);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            statusLayout.setBackground(background);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            ViewExtensions.setVisibleOrGone(statusLayout, layoutVisible);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            ViewExtensions.setVisibleOrGone(actionImage, loadingVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Only the start padding changes; top, end and bottom are read back from the view, so
            // they keep their laid-out values.
            statusText.setPaddingRelative(com.bumptech.glide.c_2.x(paddingStart),
                    statusText.getPaddingTop(),
                    statusText.getPaddingEnd(),
                    statusText.getPaddingBottom());
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // Mask 0x90 covers the label bit and the full-rebind bit, so a new label updates the
            // text even when nothing else changed.
            TextBinding.setText(statusText, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever a setter or invalidateAll has set any bit since the
            // last pass.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning drops the pending bits, but the full-rebind bit selects every view, so
            // none is skipped.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always reports no change, so only the setters and invalidateAll trigger rebinds in this
        // class.
        return false;
    }
}
