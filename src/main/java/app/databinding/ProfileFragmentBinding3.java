/*
 * Binds the account-devices screen to its view model. The devicesState flow decides whether the
 * group or the empty message is visible, the state and the isLoading flow together drive the
 * swipe-refresh indicator, and the view model's refreshTrigger becomes the swipe listener. In
 * dirtyFlags, bits 1 and 2 mark changes to isLoading and devicesState, 4 a new view model and 8
 * the first bind, while g() sets 32 or 16 itself after reading the state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fi.melranex.features.profile.fragment.ProfileAccountDevicesViewModel;
import chargehistory.LoadedState;
import chargehistory.ErrorState;
import chargehistory.ReadyState;
import chargehistory.UiState;
import callback.IndexedCallback;
import app.ui.helpers.ViewExtensions;

public final class ProfileFragmentBinding3 extends ProfileFragmentBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    /**
     * Resolved from objArr[2] and shown only while the state is a ReadyState.
     */
    public final Group group;

    public ProfileFragmentBinding3(View view2) {
        this(view2, Y.n_2.q(view2, 7, null, viewIdMap));
    }

    // Receives the views resolved from the layout so they can be passed to the base binding.
    private ProfileFragmentBinding3(View view2, Object[] objArr) {
        super(null, view2, (FloatingActionButton) objArr[6], (RecyclerView) objArr[3], (SwipeRefreshLayout) objArr[0], (AppCompatTextView) objArr[1]);
        AppCompatTextView listTitle = (AppCompatTextView) objArr[4];
        AppCompatTextView listFooter = (AppCompatTextView) objArr[5];

        this.dirtyFlags = -1;

        this.group = (Group) objArr[2];
        this.group.setTag(null);
        this.swipeRefresh.setTag(null);
        this.emptyMessage.setTag(null);

        this.z(view2);

        o();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362044, 6);
        viewIdMap.put(2131363255, 3);
        viewIdMap.put(2131363256, 4);
        viewIdMap.put(2131363257, 5);
    }

    @Override
    public final void g() {
        boolean isLoadedUi;
        long dirtyFlags;
        IndexedCallback triggerRefreshListener = null;
        boolean isReadyUi = false;

        boolean isErrorUi = false;
        boolean isLoadingRef = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ProfileAccountDevicesViewModel vm = this.viewModel;
        boolean isLoading = false;
        // 15 covers every bit set from outside, so any change re-reads devicesState, which decides
        // how the refreshing indicator is computed.
        long longObserveObjectFieldsCorresponding = dirtyFlags & 15;
        if (longObserveObjectFieldsCorresponding != 0) {
            if ((dirtyFlags & 12) != 0) {
                // Re-read only for bits 4 or 8, because refreshTrigger is a plain field and not an
                // observed flow.
                triggerRefreshListener = vm != null ? vm.refreshTrigger : null;
            }

            kotlinx.coroutines.flow.MutableStateFlow devicesState = (vm == null ? null : vm.devicesState);
            Y.p_2.g(this, 1, devicesState);

            UiState uiState = (devicesState == null ? null : (UiState) devicesState.getValue());

            // A null model, flow or value gives a null uiState, which fails every instanceof test,
            // so all three state flags stay false.
            isLoadedUi = uiState instanceof LoadedState;

            if (longObserveObjectFieldsCorresponding != 0) {
                // Bits 32 and 16 are only ever set here. Bit 16 means the state is not loaded, so
                // the loading flow is read below.
                if (isLoadedUi) {
                    dirtyFlags = dirtyFlags | 32;
                } else {
                    dirtyFlags = dirtyFlags | 16;
                }
            }

            if ((dirtyFlags & 14) != 0) {
                isErrorUi = uiState instanceof ErrorState;
                isReadyUi = uiState instanceof ReadyState;
            }
        } else {
            isLoadedUi = false;
        }
        // The loading flag is only read when the state alone does not decide the refreshing indicator.
        long longObserveObjectFieldsCorresponding_2 = dirtyFlags & 16;
        if (longObserveObjectFieldsCorresponding_2 != 0) {
            kotlinx.coroutines.flow.MutableStateFlow isLoading2 = (vm == null ? null : vm.isLoading);
            // The isLoading flow is registered under id 0 only on passes that reach this block,
            // that is, when the state is not a LoadedState.
            Y.p_2.g(this, 0, isLoading2);
            boolean loading = Y.n_2.w(isLoading2 == null ? null : (Boolean) isLoading2.getValue());
            isLoading = loading;
        }
        long longObserveObjectFieldsCorresponding_3 = dirtyFlags & 15;
        if (longObserveObjectFieldsCorresponding_3 != 0) {
            // With a LoadedState the indicator is set to true whatever isLoading holds. With an
            // ErrorState it follows isLoading, so true gives true and false gives false.
            isLoadingRef = !isLoadedUi ? isLoading : true;
        }

        // 14 is bits 8, 4 and 2, so a change to isLoading alone (flags 1, plus 16 from above)
        // leaves the visibility untouched.
        if ((dirtyFlags & 14) != 0) {
            ViewExtensions.setVisibleOrGone(group, isReadyUi);
            ViewExtensions.setVisibleOrGone(emptyMessage, isErrorUi);
        }
        if ((dirtyFlags & 12) != 0) {
            swipeRefresh.setOnRefreshListener(triggerRefreshListener);
        }
        if (longObserveObjectFieldsCorresponding_3 != 0) {
            swipeRefresh.setRefreshing(isLoadingRef);
        }
        // The colour scheme is applied only on the first bind, because bit 8 comes only from o().
        if ((dirtyFlags & 8) != 0) {
            swipeRefresh.setColorSchemeColors(new int[]{Y.n_2.k(swipeRefresh, 2131099678)});
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int localFieldIdx, Object mInputId) {
        // Each case sets its flow's bit and returns true only for localFieldIdx 0. Anything else
        // returns false without changing the flags.
        switch (localFieldId) {
            case 0:
                kotlinx.coroutines.flow.MutableStateFlow isLoading = (kotlinx.coroutines.flow.MutableStateFlow) mInputId;
                boolean result = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    result = true;
                }
                return result;

            case 1:
                kotlinx.coroutines.flow.MutableStateFlow devicesState = (kotlinx.coroutines.flow.MutableStateFlow) mInputId;
                boolean result_2 = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    result_2 = true;
                }
                return result_2;

            default:
                return false;
        }
    }

    @Override
    public final boolean B(int variableId, Object value) {
        boolean result = true;
        // Only variable id 149, the id setViewModel passes to e(), is accepted.
        if (149 == variableId) {
            this.setViewModel((ProfileAccountDevicesViewModel)value);
            return result;
        }

        return false;
    }

    @Override
    public final void setViewModel(ProfileAccountDevicesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in the 15, 14 and 12 masks, so on the next pass a new view model re-reads
            // the state, the visibility and the refresh listener.
            this.dirtyFlags |= 4;
        }
        e(149);
        this.u();
    }
}
