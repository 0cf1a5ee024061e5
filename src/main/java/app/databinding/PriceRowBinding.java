/*
 * Abstract binding for a row with an icon, a title and a subtitle. It holds the colors and texts
 * set through four abstract setters.
 */
package app.databinding;

import android.view.View;

import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class PriceRowBinding extends Y.n_2 {

    public final CommonImageView iconView;

    public final CommonText subtitleLabel;

    public final CommonText titleLabel;

    /**
     * Boxed, so a color can be null as well as any int value.
     */
    public Integer mTitleColor;

    public Integer mSubtitleColor;

    public CharSequence mTitleText;

    public CharSequence mSubtitleText;

    /**
     * Views arrive as icon, title and subtitle, and zero goes to the superclass.
     */
    public PriceRowBinding(Object obj, View view, CommonImageView iconView, CommonText titleLabel, CommonText subtitleLabel) {
        super(0, view, obj);
        this.iconView = iconView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    public abstract void setSubtitleColor(Integer subtitleColor);

    public abstract void setSubtitleText(CharSequence subtitleText);

    public abstract void setTitleColor(Integer titleColor);

    public abstract void setTitleText(CharSequence titleText);
}
