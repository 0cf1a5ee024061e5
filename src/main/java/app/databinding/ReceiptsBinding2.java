/*
 * Binds a ReceiptsListViewModel to a receipts layout with an included toolbar. setReceipts stores
 * the model and marks bit 32, and changes in the model's four StateFlows reach onFieldChange,
 * which marks one bit per flow. executeBindings takes and clears the bits, re-reads and
 * re-registers only the flows whose bits are dirty, pushes their values to the matching views, and
 * ends by running the included summary binding. Bits 32 and 64 are part of every view mask, so
 * either one refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import adapters.BinderAdapter;
import fi.melranex.R;
import fi.melranex.features.profile.receipts.ReceiptsListViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.helpers.ViewExtensions;
import layouts.IncludedViewsMap;
import receipts.OtpAlertUiModel;
import app.databinding.TextBinding;

import java.util.List;

public final class ReceiptsBinding2 extends ReceiptsBinding {

    /**
     * Declares that the layout in slot 0 includes view_receipts_toolbar at slot 7; the constructor
     * casts that slot to ToolbarCloseBinding.
     */
    public static final IncludedViewsMap INCLUDES;
    /**
     * Maps the alert icon, title and text ids to slots 8 to 10 of the 11-slot array.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;

    /**
     * Created lazily on the first rebind that has a model, then reused; only its target is
     * replaced.
     */
    public ClickAction mCallback;
    /**
     * Bits: 1 filter-summary flow, 2 included toolbar, 4 empty-state flow, 8 cells flow, 16
     * OTP-alert flow, 32 model replaced, 64 full invalidation. The initial -1 sets them all.
     */
    public long mDirtyFlags = -1L;

    static {
        IncludedViewsMap includedViewsMap = new IncludedViewsMap(11);
        INCLUDES = includedViewsMap;
        includedViewsMap.setIncludes(0, new int[]{7}, new int[]{R.layout.view_receipts_toolbar}, new String[]{"view_receipts_toolbar"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.otp_alert_icon, 8);
        sparseIntArray.put(R.id.otp_alert_title, 9);
        sparseIntArray.put(R.id.otp_alert_text, 10);
    }

    public ReceiptsBinding2(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 11, INCLUDES, SPARSE_VIEW_IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private ReceiptsBinding2(View view, Object[] bindings) {
        super(null, view, (CommonLinearLayout) bindings[1], (CommonLinearLayout) bindings[3], (ToolbarCloseBinding) bindings[7], (CommonRecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4]);
        CommonImageView alertIcon = (CommonImageView) bindings[8];
        TextView alertTitle = (TextView) bindings[9];
        TextView alertText = (TextView) bindings[10];
        this.addressPickerSearch.setTag(null);
        this.content.setTag(null);
        ((CommonLinearLayout) bindings[0]).setTag(null);
        Bindings.BindingUtil includedBinding = this.summary;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.rvReceiptsList.setTag(null);
        this.filterSummary.setTag(null);
        this.progressSummary.setTag(null);
        this.query.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Also reports pending work when only the included summary binding is dirty, even if this
     * binding's own bits are clear.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigns 64 instead of ORing, which discards finer bits; 64 alone matches every mask in
        // executeBindings. The summary binding is invalidated alongside.
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.summary.invalidateAll();
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Maps observed field ids to dirty bits: 0 to 1, 1 to 2, 2 to 4, 3 to 8 and 4 to 16. Only
        // a second argument of 0 marks a bit. Any other second argument, or a field id above 4,
        // returns false and leaves the flags unchanged.
        StateFlow observableValue;
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        observableValue = (StateFlow) obj;
                        if (i2 == 0) {
                            z = true;
                        }
                        if (!z) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        return true;
                    }
                    observableValue = (StateFlow) obj;
                    if (i2 == 0) {
                        z = true;
                    }
                    if (!z) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                observableValue = (StateFlow) obj;
                if (i2 == 0) {
                    z = true;
                }
                if (!z) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            ToolbarCloseBinding summaryBinding = (ToolbarCloseBinding) obj;
            if (i2 == 0) {
                z = true;
            }
            if (!z) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        observableValue = (StateFlow) obj;
        if (i2 == 0) {
            z = true;
        }
        if (!z) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setReceipts(ReceiptsListViewModel receiptsListViewModel) {
        this.receipts = receiptsListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(146);
        scheduleRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 146 is the only variable id this binding accepts; the cast throws if the value is not a
        // ReceiptsListViewModel.
        if (146 != i) {
            return false;
        }
        setReceipts((ReceiptsListViewModel) obj);
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReceiptsListViewModel viewModel = this.receipts;
        String headerText;
        boolean listVisible;
        List receipts;
        String alertMessage;
        ClickAction callback;
        Boolean isEmpty;
        boolean alertVisible;
        // 0x7d covers every bit except 2. A change reported only by the included toolbar therefore
        // skips all of this binding's own views and just runs the summary binding at the end.
        if ((0x7dL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                StateFlow headerFlow;
                if (viewModel != null) {
                    headerFlow = viewModel.getFilterSummary();
                } else {
                    headerFlow = null;
                }
                // The slot numbers passed here match onFieldChange's field ids. A later emission
                // from this flow sets bit 1 and re-enters only this branch.
                Bindings.FlowBindings.updateRegistration(this, 0, headerFlow);
                if (headerFlow != null) {
                    headerText = (String) headerFlow.getValue();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                StateFlow emptyFlow;
                if (viewModel != null) {
                    emptyFlow = viewModel.isEmptyState();
                } else {
                    emptyFlow = null;
                }
                // Example: the empty-state flow emits true, so onFieldChange(2, 0, flow) sets bit
                // 4. Here isEmpty is true and listVisible false, and below only the 0x64 block
                // runs, hiding rvReceiptsList and passing true for progressSummary.
                Bindings.FlowBindings.updateRegistration(this, 2, emptyFlow);
                if (emptyFlow != null) {
                    isEmpty = (Boolean) emptyFlow.getValue();
                } else {
                    isEmpty = null;
                }
                listVisible = !Bindings.BindingUtil.safeUnbox(isEmpty);
            } else {
                isEmpty = null;
                listVisible = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                StateFlow receiptsFlow;
                if (viewModel != null) {
                    receiptsFlow = viewModel.getCells();
                } else {
                    receiptsFlow = null;
                }
                Bindings.FlowBindings.updateRegistration(this, 3, receiptsFlow);
                if (receiptsFlow != null) {
                    receipts = (List) receiptsFlow.getValue();
                } else {
                    receipts = null;
                }
            } else {
                receipts = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                StateFlow alertFlow;
                if (viewModel != null) {
                    alertFlow = viewModel.getOtpAlert();
                } else {
                    alertFlow = null;
                }
                Bindings.FlowBindings.updateRegistration(this, 4, alertFlow);
                OtpAlertUiModel alert;
                if (alertFlow != null) {
                    alert = (OtpAlertUiModel) alertFlow.getValue();
                } else {
                    alert = null;
                }
                // With no alert value, addressPickerSearch is hidden and filterSummary is given
                // null text.
                if (alert != null) {
                    alertVisible = alert.getShowOtpAlert();
                    alertMessage = alert.getOtpAlertTitle();
                } else {
                    alertMessage = null;
                    alertVisible = false;
                }
            } else {
                alertMessage = null;
                alertVisible = false;
            }
            // Without a model the callback is null, so content is given a null callback rather
            // than one aimed at an older model.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                callback = this.mCallback;
                if (callback == null) {
                    callback = new ClickAction(8);
                    this.mCallback = callback;
                }
                // Re-pointing the shared instance keeps a single ClickAction per binding; case 8
                // makes a click on content call the model's openFilters.
                callback.mTarget = viewModel;
            } else {
                callback = null;
            }
        } else {
            isEmpty = null;
            headerText = null;
            alertVisible = false;
            listVisible = false;
            callback = null;
            receipts = null;
            alertMessage = null;
        }
        if ((0x70L & dirtyFlags) != 0L) {
            ViewExtensions.setVisibleOrGone(this.addressPickerSearch, alertVisible);
            TextBinding.setText(this.filterSummary, alertMessage);
        }
        if ((0x60L & dirtyFlags) != 0L) {
            ViewExtensions.setOnClickCallback(this.content, callback);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            // rvReceiptsList receives both the receipt items and the list visibility.
            BinderAdapter.setCells(this.rvReceiptsList, receipts);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            ViewExtensions.setVisibleOrGone(this.rvReceiptsList, listVisible);
            ViewExtensions.setVisibleOrGone(this.progressSummary, isEmpty);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextBinding.setText(this.query, headerText);
        }
        // Runs on every pass, whatever bits were dirty, and last, so the included binding
        // refreshes after this binding's own views.
        this.summary.executeBindingsInternal();
    }

    /**
     * Forwards the owner to the included summary binding so both use the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.summary.setLifecycleOwner(lifecycleOwner);
    }
}
