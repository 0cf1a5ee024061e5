/*
 * Binds one search result row, which can be an entry, a header or a separator footer, and hands
 * clicks on the entry section to the search view model. setVariable stores the entry (bit 1) or
 * the view model (bit 2) and requests a rebind, and invalidateAll sets bit 4. executeBindings
 * derives the title texts, type label, type icon and section visibility from the entry under mask
 * 5. It attaches the click handler only when bit 4 is set. onAction reads both fields when it is
 * called.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import callback.ActionListener;
import callback.ActionListenerImpl;
import fi.melranex.features.search.SearchViewModel;
import fi.melranex.features.search.model.SearchResultEntry;
import fi.melranex.features.search.model.SearchResultEntryTypes;
import fi.melranex.features.search.model.SearchResultItemTypes;

public final class SearchResultEntryBinding extends ChargeCardBinding implements ActionListener {
    /**
     * Created once in the constructor with this binding and id 1. executeBindings attaches it to
     * the section layout.
     */
    public final ActionListenerImpl clickHandler;
    public final FrameLayout footerLayout;
    public final FrameLayout headerLayout;
    public final LinearLayoutCompat sectionLayout;
    public final AppCompatTextView titleText2;
    /** Variable 19: the shown entry. */
    public SearchResultEntry searchResultEntry;
    /** Variable 146: the view model that opens a clicked entry. */
    public SearchViewModel searchViewModel;
    /**
     * Starts at -1, and the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 19 stores the entry and sets bit 1. Id 146 stores the view model and sets bit 2. Any
        // other id returns false.
        if (19 == i) {
            this.searchResultEntry = (SearchResultEntry) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(19);
            requestRebind();
            return true;
        }
        if (146 != i) {
            return false;
        }
        this.searchViewModel = (SearchViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(146);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void onAction(int i) {
        // Both fields are read when the action fires, not when the row was bound, so the latest
        // values are used. A null view model ignores the call, while a null entry is still passed
        // to openResult.
        SearchResultEntry searchResultEntry = (SearchResultEntry) this.searchResultEntry;
        SearchViewModel searchViewModel = (SearchViewModel) this.searchViewModel;
        if (searchViewModel != null) {
            searchViewModel.openResult(searchResultEntry);
        }
    }

    public SearchResultEntryBinding(View view) {
        // 8 is the size of the mapped view array. Neither an include map nor an id map is passed.
        this(view, Bindings.BindingUtil.mapBindings(view, 8, null, null));
    }

    private SearchResultEntryBinding(View view, Object[] objArr) {
        // Slots 3, 2 and 4 become the base class's title, action image and subtitle views. Slots
        // 0, 1, 5, 6 and 7 are the root, section, header, footer and type-label views.
        super(null, view, (TextView) objArr[3], (AppCompatImageView) objArr[2], (TextView) objArr[4]);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        this.sectionLayout = (LinearLayoutCompat) objArr[1];
        this.sectionLayout.setTag(null);
        this.headerLayout = (FrameLayout) objArr[5];
        this.headerLayout.setTag(null);
        this.footerLayout = (FrameLayout) objArr[6];
        this.footerLayout.setTag(null);
        this.titleText2 = (AppCompatTextView) objArr[7];
        this.titleText2.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the handler exists when the first pass attaches it
        // under bit 4.
        this.clickHandler = new ActionListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchResultEntry entry = (SearchResultEntry) this.searchResultEntry;
        // Mask 5 is the entry bit 1 plus the full-rebind bit 4. The view model bit 2 alone updates
        // no view, because the model is read only in onAction.
        long entryDirty = dirty & 5;
        String titlePrimary = null;
        String titleSecondary;
        boolean headerHasSeparator;
        String typeLabel;
        Drawable typeIcon;
        boolean isEntry;
        boolean isHeader;
        if (entryDirty != 0) {
            SearchResultItemTypes itemType;
            SearchResultEntryTypes entryType;
            // A null entry leaves both titles null and hides all three sections. The type label
            // and icon fall back to the non-station pair.
            if (entry != null) {
                titleSecondary = entry.getTitleSecondary();
                headerHasSeparator = entry.getHeaderHasSeparator();
                itemType = entry.getItemType();
                entryType = entry.getEntryType();
                titlePrimary = entry.getTitlePrimary();
            } else {
                titleSecondary = null;
                titlePrimary = null;
                itemType = null;
                entryType = null;
                headerHasSeparator = false;
            }
            // An item type other than Entry or Header shows neither of those sections. The footer
            // depends only on the separator flag.
            isEntry = itemType == SearchResultItemTypes.Entry;
            isHeader = itemType == SearchResultItemTypes.Header;
            boolean isStation = entryType == SearchResultEntryTypes.Station;
            if (entryDirty != 0) {
                dirty |= isStation ? 80L : 40L;
            }
            // Station entries get one label and icon. Every other entry type, including null, gets
            // the other pair.
            typeLabel = this.titleText2.getResources().getString(isStation ? 2132018603 : 2132018602);
            Context context;
            int iconRes;
            if (isStation) {
                context = ((AppCompatImageView) this.actionButton).getContext();
                iconRes = 2131232518;
            } else {
                context = ((AppCompatImageView) this.actionButton).getContext();
                iconRes = 2131232600;
            }
            typeIcon = com.bumptech.glide.c_2.g(context, iconRes);
        } else {
            titleSecondary = null;
            typeLabel = null;
            typeIcon = null;
            isHeader = false;
            headerHasSeparator = false;
            isEntry = false;
        }
        // All entry-driven updates share mask 5. For example, after setVariable(19, …) the flags
        // are 1, 1 & 5 != 0, and the texts, icon and visibility refresh together.
        if ((dirty & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titlePrimary);
            ((AppCompatImageView) this.actionButton).setImageDrawable(typeIcon);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.sectionLayout, isEntry);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.headerLayout, isHeader);
            // The footer follows the separator flag independently, so a header row with a
            // separator shows both the header and the footer.
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.footerLayout, headerHasSeparator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, typeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.subtitleText, titleSecondary);
        }
        if ((dirty & 4) != 0) {
            // Attached only on a full rebind because the handler object never changes. Later entry
            // or view model changes keep using it.
            app.ui.helpers.ViewExtensions.setOnClickCallback(this.sectionLayout, this.clickHandler);
        }
    }
}
