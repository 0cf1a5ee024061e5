/*
 * Fills a charge history card from a ChargeHistoryListItemDisplayable. setModel, reached through
 * variable id 77, stores the model in DetailCardBinding.model and sets bit 1; o() sets bit 2 for a
 * full rebind, and g() redraws every view when either bit is set. The model's getters decide text,
 * icon, label color and visibility. The loading state switches the main content against the
 * footer, the odometer value switches the badge against the chevron, and the two home flags switch
 * the label container and the subtitle.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import chargehistory.ChargeHistoryListItemDisplayable;
import fi.melranex.customview.VerticalTextView;

public final class ExtendedDetailCardBinding extends DetailCardBinding {
    public long dirtyFlags;
    public final TextView statusText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;

    public ExtendedDetailCardBinding(View root) {
        this(root, Y.n_2.q(root, 20, null, null));
    }

    private ExtendedDetailCardBinding(View root, Object[] transients) {
        // Slots do not follow the parameter order: for example, slot 16 is the chevron icon, 19
        // the icon, 13 the title and 2 the bottom spacer. Slots 0, 1, 7 and 8 are kept by this
        // class instead.
        super(null, root, (AppCompatImageView)transients[16], (AppCompatImageView)transients[19], (TextView)transients[13], (TextView)transients[18], (TextView)transients[15], (AppCompatImageView)transients[11], (LinearLayout)transients[9], (VerticalTextView)transients[10], (TextView)transients[12], (TextView)transients[14], (TextView)transients[17], (View)transients[3], (View)transients[5], (TextView)transients[6], (View)transients[4], (View)transients[2]);
        // All bits stay set until o() at the end of the constructor replaces them with 2.
        dirtyFlags = -1L;

        this.chevronIcon.setTag(null);
        this.icon.setTag(null);

        ((LinearLayout)transients[0]).setTag(null);

        this.contentLayout = (ConstraintLayout)transients[1];
        this.contentLayout.setTag(null);

        this.statusText = (TextView)transients[7];
        this.statusText.setTag(null);

        this.footerLayout = (ConstraintLayout)transients[8];
        this.footerLayout.setTag(null);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.secondaryIcon.setTag(null);
        this.container.setTag(null);
        this.verticalLabel.setTag(null);
        this.captionText.setTag(null);
        this.infoText.setTag(null);
        this.badgeText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.actionText.setTag(null);
        this.spacerTop.setTag(null);
        this.spacerBottom.setTag(null);

        this.z(root);
        this.o();
    }

    @Override
    public final boolean B(int variableId, Object value) {
        if(77 == variableId) {
            this.setModel((ChargeHistoryListItemDisplayable)value);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setModel(final ChargeHistoryListItemDisplayable model) {
        super.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        e(77);
        u();
    }

    @Override
    public final void g() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChargeHistoryListItemDisplayable model = super.model;
        String labelText = null;
        String valueText = null;
        Drawable iconDrawable = null;
        String badgeText = null;
        String subtitleText = null;
        String infoText = null;
        String captionText = null;
        String titleText = null;

        boolean badgeVisible = false;
        boolean iconVisible = false;
        boolean contentVisible = false;
        boolean labelVisible = false;

        int labelColor = 0;

        // Mask 3 covers bit 1 from setModel and bit 2 from o(); a pass with neither bit set leaves
        // every view as it was.
        boolean isModelUpdated = (dirtyFlags & 0x3L) != 0L;
        if(isModelUpdated) {
            // With a null model every local keeps its default, so, for example, the chevron and
            // the footer get true while the content layout and the icon get false.
            if(model != null) {
                labelText = model.getLabelText();
                valueText = model.getPriceOrAwaitingMessage();
                iconDrawable = model.getLabelIcon();
                badgeText = model.getOdometerValue();
                subtitleText = model.getStationAddress();
                // The badge counts as visible whenever the odometer string is non-null, even if it
                // is empty.
                badgeVisible = model.getOdometerValue() != null;
                infoText = model.getTime();
                captionText = model.getPower();
                titleText = model.getStationName();
                iconVisible = model.isHomeIconVisible();
                // This one flag drives both sides: while loading, the content, status text,
                // dividers, action text and spacers get false and the footer gets true.
                contentVisible = !model.isLoading();
                labelVisible = model.getStationHomeStation();
                labelColor = model.getLabelBackground();
            }
        }
        if (isModelUpdated) {
            // The chevron and the odometer badge always get opposite flags.
            ViewExtensions.setVisibleOrGone(this.chevronIcon, !badgeVisible);
            ViewExtensions.setVisibleOrGone(this.icon, iconVisible);
            ViewExtensions.setVisibleOrGone(this.contentLayout, contentVisible);
            ViewExtensions.setVisibleOrInvisible(this.statusText, contentVisible);
            ViewExtensions.setVisibleOrGone(this.footerLayout, !contentVisible);
            Vb.J_2.r(this.titleText, titleText);
            Vb.J_2.r(this.subtitleText, subtitleText);
            // The subtitle gets the inverse of the home icon flag.
            ViewExtensions.setVisibleOrGone(this.subtitleText, !iconVisible);
            Vb.J_2.r(this.valueText, valueText);
            this.secondaryIcon.setImageDrawable(iconDrawable);
            // A new ColorDrawable is made on every redraw; with a null model its color is 0.
            this.container.setBackground(new ColorDrawable(labelColor));
            ViewExtensions.setVisibleOrGone(this.container, labelVisible);
            Vb.J_2.r(this.verticalLabel, labelText);
            Vb.J_2.r(this.captionText, captionText);
            Vb.J_2.r(this.infoText, infoText);
            // The time line's visibility depends only on whether getTime() returned null.
            ViewExtensions.setVisibleOrGone(this.infoText, infoText != null);
            Vb.J_2.r(this.badgeText, badgeText);
            ViewExtensions.setVisibleOrGone(this.badgeText, badgeVisible);
            ViewExtensions.setVisibleOrInvisible(this.dividerTop, contentVisible);
            ViewExtensions.setVisibleOrInvisible(this.dividerBottom, contentVisible);
            ViewExtensions.setVisibleOrInvisible(this.actionText, contentVisible);
            ViewExtensions.setVisibleOrInvisible(this.spacerTop, contentVisible);
            ViewExtensions.setVisibleOrInvisible(this.spacerBottom, contentVisible);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // g() treats this bit 2 and bit 1 from setModel alike through mask 3.
            this.dirtyFlags = 2L;
        }
        this.u();
    }

    @Override
    public final boolean s(final int localFieldId, final int fieldChangeFlags, final Object object) {
        // There are no observed fields, so model changes arrive only through setModel.
        return false;
    }
}
