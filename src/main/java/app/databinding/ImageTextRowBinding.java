/*
 * Binds an icon, two text labels and a background color on a row from four variables. Each setter
 * stores a value in the field noted below, raises one dirty bit and requests a rebind.
 * executeBindings then turns resource ids into a drawable and a color and sets texts, visibility
 * and padding only for the views whose inputs changed. Follow a value by its field, since
 * executeBindings reads fields, not setter names.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import Bindings.BindingUtil;
import compat.ColorLoader;
import compat.ContextHelper;
import compat.DrawableLoader;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;
import app.ui.helpers.ViewExtensions;

public final class ImageTextRowBinding extends PriceRowBinding {
    public final CommonLinearLayout container;
    /**
     * Bits: 1 mTitleColor, 2 mSubtitleText, 4 mTitleText, 8 mSubtitleColor, 16 full refresh from
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void setTitleText(CharSequence charSequence) {
        this.mTitleText = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(132);
        this.requestRebind();
    }

    @Override
    public final void setTitleColor(Integer num) {
        // Stores into mSubtitleColor, which executeBindings reads as a color resource for the
        // container background.
        this.mSubtitleColor = num;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setSubtitleText(CharSequence charSequence) {
        this.mSubtitleText = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(122);
        this.requestRebind();
    }

    @Override
    public final void setSubtitleColor(Integer num) {
        // Stores into mTitleColor, which executeBindings reads as a drawable resource id for the
        // icon.
        this.mTitleColor = num;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids match each setter's notifyPropertyChanged id; unknown ids return false, and a wrong
        // value type throws ClassCastException.
        if (61 == i) {
            this.setSubtitleColor((Integer) obj);
            return true;
        } else if (122 == i) {
            this.setSubtitleText((CharSequence) obj);
            return true;
        } else if (132 == i) {
            this.setTitleText((CharSequence) obj);
            return true;
        } else if (9 != i) {
            return false;
        } else {
            this.setTitleColor((Integer) obj);
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer titleColor = this.mTitleColor;
        CharSequence subtitleText = this.mSubtitleText;
        CharSequence titleText = this.mTitleText;
        Integer subtitleColor = this.mSubtitleColor;
        Drawable drawable;
        if ((dirty & 0x11L) != 0L) {
            // mTitleColor is unboxed to a resource id and loaded with DrawableLoader in the root's
            // context.
            int drawableRes = BindingUtil.safeUnbox(titleColor);
            Context context = this.root.getContext();
            Object lock = ContextHelper.lock;
            drawable = DrawableLoader.getDrawable(context, drawableRes);
        } else {
            drawable = null;
        }
        // TextUtils.isEmpty is true for null or zero length, so a null mSubtitleText makes
        // titleLabel's visibility false.
        boolean hasSubtitleText = (dirty & 0x12L) != 0L ? !TextUtils.isEmpty(subtitleText) : false;
        long titleDirty = dirty & 0x14L;
        float topPadding = 0.0F;
        boolean hasTitleText;
        // An empty mTitleText leaves top padding at 0; a non-empty one reads a dimension from
        // titleLabel's resources.
        if (titleDirty != 0L) {
            hasTitleText = !TextUtils.isEmpty(titleText);
            if (titleDirty != 0L) {
                dirty |= hasTitleText ? 64L : 32L;
            }
            if (hasTitleText) {
                topPadding = this.titleLabel.getResources().getDimension(2131166098);
            }
        } else {
            hasTitleText = false;
        }
        long colorDirty = 0x18L & dirty;
        int color;
        if (colorDirty != 0L) {
            // mSubtitleColor is unboxed to a color resource and resolved with ColorLoader; the 0
            // default is only kept when the color is not applied.
            int colorRes = BindingUtil.safeUnbox(subtitleColor);
            Context context = this.root.getContext();
            Object lock = ContextHelper.lock;
            color = ColorLoader.getColor(context, colorRes);
        } else {
            color = 0;
        }
        if ((dirty & 0x11L) != 0L) {
            this.iconView.setImageDrawable(drawable);
        }
        if (colorDirty != 0L) {
            // A new ColorDrawable is built on each color change.
            this.container.setBackground(new ColorDrawable(color));
        }
        // mTitleText sets titleLabel's top padding, while its text and visibility go to
        // subtitleLabel. Example: setTitleText("") sets bit 4, so titleLabel gets top padding
        // c_2.x(0.0F) and subtitleLabel is passed to setVisibleOrGone with false.
        if ((dirty & 0x14L) != 0L) {
            View label = this.titleLabel;
            int top = com.bumptech.glide.c_2.x(topPadding);
            label.setPadding(label.getPaddingLeft(), top, label.getPaddingRight(), label.getPaddingBottom());
            ViewExtensions.setVisibleOrGone(this.subtitleLabel, hasTitleText);
            TextBinding.bindText(this.subtitleLabel, titleText);
        }
        // mSubtitleText sets titleLabel's text and visibility; a change of only bit 2 leaves
        // titleLabel's padding as it was.
        if ((dirty & 0x12L) != 0L) {
            TextBinding.bindText(this.titleLabel, subtitleText);
            ViewExtensions.setVisibleOrGone(this.titleLabel, hasSubtitleText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 matches all four masks (0x11, 0x12, 0x14, 0x18), so the next pass reapplies every
            // view.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public ImageTextRowBinding(View view) {
        this(view, BindingUtil.mapBindings(view, 4, null, null));
    }

    private ImageTextRowBinding(View view, Object[] mapBindings) {
        super(null, view, (CommonImageView) mapBindings[1], (CommonText) mapBindings[3], (CommonText) mapBindings[2]);
        this.iconView.setTag(null);
        this.container = (CommonLinearLayout) mapBindings[0];
        this.container.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(view);
        // invalidateAll comes last, so the first pass reads views that are already mapped.
        invalidateAll();
    }
}
