/*
 * Binds the favorites views to the UI state flow of the view model and to a fixed empty-state
 * animation. Dirty bits drive g: bit 1 marks a new value in the state flow (set by s), bit 2 a new
 * view model (set by setViewModel), and bit 4 a full rebind (set by o). Any of the three makes g
 * re-read the state and update container and list visibility and both texts. Only bit 4 resets the
 * animation size, its looping file and the visibility of mboundView5.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.favorites.FavoritesViewModel;
import app.ui.helpers.ViewExtensions;
import stationlist.EmptyState;
import stationlist.FavoritesDataState;
import stationlist.FavoritesUiState;
import stationlist.StationsList;

public final class FavoritesEmptyStateBinding extends FavoritesBinding {
    // Views that have an id but no binding expression, mapped to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView5;
    /**
     * Bitmask of pending changes. Writers OR their bit under synchronized(this), and g reads and
     * zeroes it in one locked step, so a change that arrives during g is kept for the next pass.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362564, 7);
    }

    @Override
    public final void g() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read outside the lock and may be null. Then the state is null, every instanceof test
        // below is false, and both the container and the list end up gone.
        FavoritesViewModel viewModel = this.viewModel;
        long animationFlag = j & 4;
        FavoritesUiState favoritesUiState = null;
        String lottie;
        if (animationFlag != 0) {
            boolean showNoFavoritesAnimation = this.loadingAnimation.getResources().getBoolean(2131034116);
            lottie = "no_favorites.json";
            if (animationFlag != 0) {
                if (showNoFavoritesAnimation) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
        } else {
            lottie = null;
        }
        long stateFlag = j & 7;
        boolean isDataState;
        boolean isStationList;
        boolean isEmptyState;
        String countText;
        String emptyText;
        if (stateFlag != 0) {
            kotlinx.coroutines.flow.StateFlow uiState = viewModel != null ? viewModel.state : null;
            Y.p_2.g(this, 0, uiState);
            if (uiState != null) {
                favoritesUiState = (FavoritesUiState) uiState.getValue();
            }
            isDataState = favoritesUiState instanceof FavoritesDataState;
            isStationList = favoritesUiState instanceof StationsList;
            isEmptyState = favoritesUiState instanceof EmptyState;
            if (stateFlag != 0) {
                if (isDataState) {
                    j |= 1040;
                } else {
                    j |= 520;
                }
            }
            if ((j & 7) != 0) {
                if (isEmptyState) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            // Example: a FavoritesDataState picks the first string id of each pair, and any other
            // state, including null, picks the second.
            countText = this.countText.getResources().getString(isDataState ? 2132017653 : 2132017696);
            emptyText = isDataState ? this.emptyText.getResources().getString(2132017654) : this.emptyText.getResources().getString(2132017697);
        } else {
            countText = null;
            emptyText = null;
            isDataState = false;
            isEmptyState = false;
            isStationList = false;
        }
        // The container is shown for both the data state and the empty state.
        long visibilityFlag = j & 7;
        // Example: an EmptyState that is not a FavoritesDataState arrives with isDataState false
        // and leaves here with it true, so the container shows while the list follows
        // isStationList.
        if (visibilityFlag != 0) {
            if (isEmptyState) {
                isDataState = true;
            }
        } else {
            isDataState = false;
        }
        if (visibilityFlag != 0) {
            ViewExtensions.setVisibleOrGone(this.contentContainer, isDataState);
            ViewExtensions.setVisibleOrGone(this.favoritesList, isStationList);
            Vb.J_2.r(this.countText, countText);
            Vb.J_2.r(this.emptyText, emptyText);
        }
        // Only a full rebind reaches this block, so a state or view-model change alone never
        // resizes or restarts the animation.
        if ((j & 4) != 0) {
            View animationView = this.loadingAnimation;
            Resources resources;
            int dimenId;
            // One boolean resource picks between two dimensions for the animation and also decides
            // whether mboundView5 is visible.
            if (animationView.getResources().getBoolean(2131034116)) {
                resources = this.loadingAnimation.getResources();
                dimenId = 2131165299;
            } else {
                resources = this.loadingAnimation.getResources();
                dimenId = 2131166216;
            }
            com.bumptech.glide.c_2.C(animationView, resources.getDimension(dimenId));
            ViewExtensions.setLoopingAnimation(this.loadingAnimation, lottie);
            View boundView = this.mboundView5;
            ViewExtensions.setVisibleOrGone(boundView, boundView.getResources().getBoolean(2131034116));
        }
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object obj) {
        // Only local field 0 is watched, the state flow passed with index 0 in g. fieldId 0 sets
        // bit 1 so the next g re-reads it; every other combination is ignored.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow uiState = (kotlinx.coroutines.flow.StateFlow) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public FavoritesEmptyStateBinding(View view) {
        // Collects 8 view slots. The id map places the one id-only view at slot 7; slots 0 to 4
        // and 6 go to the superclass, and slot 5 becomes mboundView5.
        this(view, Y.n_2.q(view, 8, null, sViewsWithIds));
    }

    private FavoritesEmptyStateBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[0], (FrameLayout) bindings[1], (RecyclerView) bindings[6], (MelranexAnimationView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        LinearLayout skeletonLayout = (LinearLayout) bindings[7];
        // All bits are set first. Then o at the end of the constructor replaces them with just bit
        // 4, which still runs the state block because 4 lies inside the mask 7.
        this.mDirtyFlags = -1;
        this.emptyContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.favoritesList.setTag(null);
        this.loadingAnimation.setTag(null);
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean B(int i, Object obj) {
        // Accepts only variable id 149 and casts its value to FavoritesViewModel, so a value of
        // another type there throws.
        if (149 != i) {
            return false;
        }
        setViewModel((FavoritesViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(FavoritesViewModel favoritesViewModel) {
        // The field is written before the bit is set, so any g that reads bit 2 under the lock
        // afterwards also sees the new model.
        this.viewModel = favoritesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        e(149);
        u();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            // True from the last change until g has cleared the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by bit 4, which g treats
            // as a full rebind.
            this.mDirtyFlags = 4;
        }
        u();
    }
}
