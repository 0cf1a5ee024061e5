/*
 * Binds one tariff action row, an icon and two texts, from a TariffsActionCell whose getters
 * return resource ids. B() with variable 19 stores the cell and sets bit 0x1, and o() sets bit 0x4
 * for a full refresh. g() snapshots and clears the mask, rebinds when either bit is set, and
 * applies strike-through only on a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.helpers.ViewExtensions;
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable;
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonText;

public final class TariffActionBinding extends TariffsActionBinding {
    public long dirtyFlags = -1L;
    public final CommonImageView icon;
    public final CommonText titleText;
    public final CommonText descriptionText;

    public TariffActionBinding(final View view) {
        super(0, view, null);
        // Four slots with no include or id table: the root at 0 and the three views at 1 to 3.
        final Object[] mapBindings = Y.n_2.q(view, 4, null, null);
        ((LinearLayoutCompat) mapBindings[0]).setTag(null);
        this.icon = (CommonImageView) mapBindings[1];
        this.icon.setTag(null);
        this.titleText = (CommonText) mapBindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (CommonText) mapBindings[3];
        this.descriptionText.setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 0x4 alone matches both the 0x5 mask and the strike-through test in g().
            this.dirtyFlags = 4L;
        }
        u();
    }

    @Override
    public final boolean s(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean B(final int n, final Object o) {
        if (19 == n) {
            this.actionCell = (TariffsActionCell) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            e(19);
            u();
        }
        else {
            if (96 != n) {
                return false;
            }
            // Variable 96 only stores the connector; no dirty bit is set for it.
            this.connectorDisplayable = (ConnectorDisplayable) o;
        }
        return true;
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TariffsActionCell actionCell = this.actionCell;
        final long l = 0x5L & dirtyFlags;
        int n2;
        int n4;
        boolean descriptionTextVisible;
        int n3;
        if (l != 0x0L && actionCell != null) {
            // The getter-to-view pairing crosses names: getInfoDescription() becomes titleText's
            // text, getInfoAction() becomes descriptionText's text, and
            // getInfoDescriptionVisible() controls titleText's visibility.
            n2 = actionCell.getInfoDescription();
            n4 = actionCell.getInfoAction();
            descriptionTextVisible = actionCell.getInfoDescriptionVisible();
            n3 = actionCell.getIcon();
        }
        else {
            n2 = 0;
            n3 = 0;
            n4 = 0;
            descriptionTextVisible = false;
        }
        if (l != 0x0L) {
            this.icon.setImageResource(n3);
            this.titleText.setText(n2);
            ViewExtensions.setVisibleOrGone(this.titleText, descriptionTextVisible);
            this.descriptionText.setText(n4);
        }
        // Runs only when 0x4 is present, e.g. after o(); a pass started by a new cell alone (0x1)
        // leaves whatever strike-through the last full refresh set.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            ViewExtensions.setStrikeThrough(this.descriptionText, true);
        }
    }
}
