/*
 * Binds five variables to a ConstraintLayout, a VerticalTextView and an image view held by the
 * superclass. Each setter stores its value and sets its own dirty bit: image 0x1, tint 0x2,
 * placeholder 0x4, url 0x8, loading 0x10. It then calls e with its id and u. B routes ids 60, 127,
 * 7, 126 and 148 to these setters. o sets 0x20, which every mask in g includes, so a full pass
 * writes all views. Otherwise g snapshots and clears the flags and updates only the views whose
 * bits are set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.customview.VerticalTextView;

public final class VerticalTextBinding extends ImageLoaderBinding {

    public long dirtyFlags = -1L;

    public final ConstraintLayout container;

    public final VerticalTextView titleView;

    public VerticalTextBinding(
        View root
    ) {
        this(root, Y.n_2.q(root, 3, null, null));
    }

    /**
     * Unlike the slot-table bindings, this one keeps container and titleView as its own fields and
     * passes only slot 1 to the superclass.
     */
    private VerticalTextBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1]);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag(null);
        this.titleView = (VerticalTextView)bindings[2];
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        z(root);
    this.o();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        u();
    }
    @Override
    public final boolean B(int variableId, Object variable)  {
        boolean variableSet = true;
            if (60 == variableId) {
                setImageDrawable((Drawable) variable);
            }
            else if (127 == variableId) {
                // The Integer is unboxed for setTintColor(int), so a null value for id 127 throws
                // NullPointerException.
                setTintColor((Integer) variable);
            }
            else if (7 == variableId) {
                setPlaceholder((Drawable) variable);
            }
            else if (126 == variableId) {
                setUrl((String) variable);
            }
            else if (148 == variableId) {
                setLoading((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setPlaceholder(Drawable Placeholder) {
        this.placeholder = Placeholder;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        e(7);
        u();
    }
    @Override
    public final void setImageDrawable(Drawable Drawable) {
        this.imageDrawable = Drawable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        e(60);
        u();
    }
    @Override
    public final void setUrl(String Url) {
        this.url = Url;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        e(126);
        u();
    }
    @Override
    public final void setTintColor(int TintColor) {
        this.tintColor = TintColor;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        e(127);
        u();
    }
    @Override
    public final void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        e(148);
        u();
    }

    @Override
    public final void g() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable drawable = imageDrawable;
        int tintColor = this.tintColor;
        Drawable placeholder = this.placeholder;
        String url = this.url;
        Boolean loading = this.loading;
        boolean loadingViewUtilsSetVisibleOrGoneLoadingBoolean = false;
        boolean loadingBoolean = false;

        // Each mask pairs one variable bit with 0x20. For example, a lone setUrl leaves flags 0x8:
        // 0x8 & 0x28 is nonzero while 0x8 & 0x30 is 0, so only the title is rewritten.
        if ((dirtyFlags & 0x30L) != 0) {

                    loadingViewUtilsSetVisibleOrGoneLoadingBoolean = loading == null;
            // 0x80 marks a missing loading value, 0x40 a present one
            if((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= loadingViewUtilsSetVisibleOrGoneLoadingBoolean ? 0x80L : 0x40L;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // a missing loading value counts as false
                loadingBoolean = loadingViewUtilsSetVisibleOrGoneLoadingBoolean ? false : loading;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The placeholder becomes the container's background, not the image view's drawable.
            this.container.setBackground(placeholder);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The whole container, not just the image, follows the loading result.
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.container, loadingBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // url goes to Vb.J_2.r with titleView, the same call ProfileSectionsBinding2 makes for
            // its text views.
            Vb.J_2.r(titleView, url);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // One value colors the text and, only when Y.n_2.n is at least 21, tints the image.
            this.titleView.setTextColor(tintColor);
            if (Y.n_2.n >= 21) {
            this.imageView.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
