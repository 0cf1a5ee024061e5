/*
 * Shows an account screen driven by an AccountManagementViewModel that exposes five StateFlows:
 * balance visibility, customer info, product options, the deleted-credit-data flag and the
 * more-options-shown flag. setAccountItem stores the model and sets bit 0x20. A change in each
 * flow arrives through onFieldChange and sets its own bit, 0x1 to 0x10, and invalidateAll sets
 * 0x40. executeBindings takes a snapshot of dirtyFlags and clears it. It then reads and
 * re-registers only the flows whose bits are set, and writes only the views guarded by those bits.
 * Outside the constructor, every write to the dirtyFlags field happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.displayable.UserDisplayable;
import fi.melranex.features.profile.account.AccountManagementViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import java.util.List;

public final class AccountFragmentBinding extends AccountBinding {
    /**
     * Maps each listed view id key to its slot in the bindings array, slots 17 to 26, so that
     * mapBindings can also place views that carry no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached click listener. It is built once, the first time a model is bound, and afterwards
     * only its mTarget is pointed at the current model.
     */
    public ClickAction clickAction;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mean the balance, customer-info, product-options,
     * deleted-credit-data and more-options flows changed. 0x20 means a new model was set and 0x40
     * means a full invalidation.
     */
    public long dirtyFlags;
    public final CommonText commonText;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        sViewsWithIds.put(2131363472, 17);
        sViewsWithIds.put(2131361842, 18);
        sViewsWithIds.put(2131362255, 19);
        sViewsWithIds.put(2131363588, 20);
        sViewsWithIds.put(2131363589, 21);
        sViewsWithIds.put(2131362967, 22);
        sViewsWithIds.put(2131362968, 23);
        sViewsWithIds.put(2131362955, 24);
        sViewsWithIds.put(2131362956, 25);
        sViewsWithIds.put(2131362890, 26);
    }

    public AccountFragmentBinding(View root0) {
        // mapBindings fills a 27-entry array, slots 0 to 26, from the view tree. Slots 0 to 16 are
        // tagged views and slots 17 to 26 come from sViewsWithIds.
        this(root0, Bindings.BindingUtil.mapBindings(root0, 27, null, sViewsWithIds));
    }

    private AccountFragmentBinding(View root, Object[] bindings) {
        // Slot 0 is the root SwipeRefreshLayout. Slots 19 and 26 are the id-mapped LinearLayouts,
        // and the remaining slots passed here are tagged views.
        super(null, root, (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[19],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (LinearLayout) bindings[26],
                (TextView) bindings[10],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[6],
                (TextView) bindings[13],
                (CommonRecyclerView) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (SwipeRefreshLayout) bindings[0]);
        // Starts with every bit set. invalidateAll at the end of the constructor overwrites this
        // with 0x40 before any bind runs.
        this.dirtyFlags = -1L;
        // Each view that was found by tag gets its tag reset to null once the array is built.
        this.addressLinesText.setTag(null);
        this.contactInfoText.setTag(null);
        this.fullNameText.setTag(null);
        this.userDeletionContainer.setTag(null);
        this.customerPlanText.setTag(null);
        this.rootLayout.setTag(null);
        // commonText, titleText and subtitleText live in this class rather than the base class.
        // They come from tagged slots 15, 7 and 9.
        this.commonText = (CommonText) bindings[15];
        this.commonText.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[9];
        this.subtitleText.setTag(null);
        // The four option views come from id-mapped slots 20 to 23. They are not tag-found, so
        // their tags are left as they are.
        this.firstOptionButton = (View) bindings[20];
        this.secondOptionButton = (View) bindings[21];
        this.thirdOptionButton = (View) bindings[22];
        this.fourthOptionButton = (View) bindings[23];
        this.tooltipText.setTag(null);
        this.minimumPaymentRow.setTag(null);
        this.monthlyPaymentRow.setTag(null);
        this.moreOptionsButton.setTag(null);
        this.productOptionsList.setTag(null);
        this.moreOptionsLabel.setTag(null);
        this.customerPlanInfoText.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 149 is handled. This is the same id that setAccountItem reports through
        // notifyPropertyChanged. Any other id returns false without touching the state.
        if (149 != variableId) {
            return false;
        }
        setAccountItem((AccountManagementViewModel) variable);
        return true;
    }

    @Override
    public final void setAccountItem(AccountManagementViewModel accountItem) {
        // Bit 0x20 appears in every model-dependent mask (0x71, 0x62, 0x64, 0x68, 0x70 and 0x60),
        // so the next bind re-reads every flow from the new model and re-targets the click
        // listener.
        this.accountItem = accountItem;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together under the lock, so a flow change that arrives
        // while binding runs sets a fresh bit for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountManagementViewModel accountItem = this.accountItem;
        String monthlyPayment;
        String minimumMonthlyPayment;
        String minimumMonthlyPaymentTooltip;
        String addressLines;
        String contactInfo;
        Boolean hasUserDeletedCreditData;
        boolean balanceVisible;
        String customerPlanInfo;
        String fullName;
        String customerPlan;
        boolean contactInfoVisible;
        boolean addressLinesVisible;
        boolean minimumPaymentVisible;
        boolean monthlyPaymentVisible;
        ClickAction clickAction;
        kotlinx.coroutines.flow.StateFlow moreOptionsShownState;
        List productOptions;
        Boolean moreOptionsShown;
        // 0x7f covers the input bits 0x1 to 0x40. With none of them set, every value stays null or
        // false, and none of the view guards below fire.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x71 combines the balance flow, the more-options flow, the model and the
            // invalidation bits. The more-options bit is included because commonText's visibility
            // depends on both flows.
            long balanceFlags = dirtyFlags & 0x71L;
            if (balanceFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow state;
                if (accountItem != null) {
                    state = accountItem.accountBalanceVisible;
                } else {
                    state = null;
                }
                // Local id 0 ties this flow to the branch for id 0 in onFieldChange. When the
                // model is null, state is null and balanceVisible comes from unboxing null.
                Bindings.ObservableBinder.updateRegistration(this, 0, state);
                balanceVisible = Bindings.BindingUtil.safeUnbox(state != null ? (Boolean) state.getValue() : null);
                if (balanceFlags != 0L) {
                    // Records the branch on the local copy of the flags. Bit 0x100, set when the
                    // balance is visible, is what lets the more-options flag be read for
                    // commonText further down.
                    if (balanceVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                balanceVisible = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                kotlinx.coroutines.flow.StateFlow state;
                if (accountItem != null) {
                    state = accountItem.customerInfo;
                } else {
                    state = null;
                }
                // Local id 1 ties customerInfo to the branch for id 1 in onFieldChange. All eight
                // strings below come from a single getValue() snapshot.
                Bindings.ObservableBinder.updateRegistration(this, 1, state);
                UserDisplayable customerInfo;
                if (state != null) {
                    customerInfo = (UserDisplayable) state.getValue();
                } else {
                    customerInfo = null;
                }
                if (customerInfo != null) {
                    monthlyPayment = customerInfo.getMonthlyPayment();
                    minimumMonthlyPayment = customerInfo.getMinimumMonthlyPayment();
                    minimumMonthlyPaymentTooltip = customerInfo.getMinimumMonthlyPaymentTooltip();
                    addressLines = customerInfo.getAddressLines();
                    contactInfo = customerInfo.getContactInfo();
                    customerPlan = customerInfo.getCustomerPlan();
                    customerPlanInfo = customerInfo.getCustomerPlanInfo();
                    fullName = customerInfo.getFullName();
                } else {
                    customerPlan = null;
                    customerPlanInfo = null;
                    fullName = null;
                    monthlyPayment = null;
                    minimumMonthlyPayment = null;
                    minimumMonthlyPaymentTooltip = null;
                    addressLines = null;
                    contactInfo = null;
                }
                // A null string counts as not empty. So when there is no customer info, the
                // payment, address and contact rows stay visible with null text, and only an empty
                // string "" hides them.
                boolean monthlyPaymentEmpty = monthlyPayment != null ? monthlyPayment.isEmpty() : false;
                boolean minimumPaymentEmpty = minimumMonthlyPayment != null ? minimumMonthlyPayment.isEmpty() : false;
                boolean addressLinesEmpty = addressLines != null ? addressLines.isEmpty() : false;
                boolean contactInfoEmpty = contactInfo != null ? contactInfo.isEmpty() : false;
                monthlyPaymentVisible = !monthlyPaymentEmpty;
                minimumPaymentVisible = !minimumPaymentEmpty;
                addressLinesVisible = !addressLinesEmpty;
                contactInfoVisible = !contactInfoEmpty;
            } else {
                customerPlan = null;
                customerPlanInfo = null;
                fullName = null;
                monthlyPayment = null;
                minimumMonthlyPayment = null;
                minimumMonthlyPaymentTooltip = null;
                addressLines = null;
                contactInfo = null;
                monthlyPaymentVisible = false;
                minimumPaymentVisible = false;
                addressLinesVisible = false;
                contactInfoVisible = false;
            }
            // Needs both a model bit and a non-null model. With a null model, clickAction stays
            // null, and that null is what commonText's click callback is set to.
            if ((dirtyFlags & 0x60L) != 0L && accountItem != null) {
                clickAction = this.clickAction;
                if (clickAction == null) {
                    clickAction = new ClickAction(1);
                    this.clickAction = clickAction;
                }
                clickAction.mTarget = accountItem;
            } else {
                clickAction = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                kotlinx.coroutines.flow.StateFlow state;
                if (accountItem != null) {
                    state = accountItem.getProductOptions();
                } else {
                    state = null;
                }
                // Local id 2 matches the branch for product options in onFieldChange. A null list
                // is passed on to setCells as it is.
                Bindings.ObservableBinder.updateRegistration(this, 2, state);
                if (state != null) {
                    productOptions = (List) state.getValue();
                } else {
                    productOptions = null;
                }
            } else {
                productOptions = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                kotlinx.coroutines.flow.StateFlow state;
                if (accountItem != null) {
                    state = accountItem.hasUserDeletedCreditData;
                } else {
                    state = null;
                }
                // The Boolean is kept boxed, so a null value reaches setVisibleOrGone on
                // userDeletionContainer unchanged.
                Bindings.ObservableBinder.updateRegistration(this, 3, state);
                if (state != null) {
                    hasUserDeletedCreditData = (Boolean) state.getValue();
                } else {
                    hasUserDeletedCreditData = null;
                }
            } else {
                hasUserDeletedCreditData = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                if (accountItem != null) {
                    moreOptionsShownState = accountItem.moreProductOptionsShown;
                } else {
                    moreOptionsShownState = null;
                }
                // moreOptionsShownState is kept outside this block so the balance branch below can
                // reuse it instead of fetching the flow again.
                Bindings.ObservableBinder.updateRegistration(this, 4, moreOptionsShownState);
                if (moreOptionsShownState != null) {
                    moreOptionsShown = (Boolean) moreOptionsShownState.getValue();
                } else {
                    moreOptionsShown = null;
                }
            } else {
                // Both are cleared here, which makes the 0x100 block fetch the flow itself when
                // only the balance bit changed.
                moreOptionsShown = null;
                moreOptionsShownState = null;
            }
        } else {
            balanceVisible = false;
            hasUserDeletedCreditData = null;
            customerPlan = null;
            customerPlanInfo = null;
            monthlyPayment = null;
            productOptions = null;
            minimumMonthlyPayment = null;
            minimumMonthlyPaymentTooltip = null;
            addressLines = null;
            contactInfo = null;
            fullName = null;
            clickAction = null;
            moreOptionsShown = null;
            moreOptionsShownState = null;
            monthlyPaymentVisible = false;
            minimumPaymentVisible = false;
            addressLinesVisible = false;
            contactInfoVisible = false;
        }
        boolean commonTextVisible;
        // Bit 0x100 exists only when balanceVisible was true in this pass. Example: a change in
        // the balance flow alone sets 0x1, so mask 0x70 is clear and moreOptionsShownState is
        // null. This block then fetches and reads the flow again so that commonText = balance &&
        // moreOptionsShown.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (accountItem != null) {
                moreOptionsShownState = accountItem.moreProductOptionsShown;
            }
            Bindings.ObservableBinder.updateRegistration(this, 4, moreOptionsShownState);
            if (moreOptionsShownState != null) {
                moreOptionsShown = (Boolean) moreOptionsShownState.getValue();
            }
            commonTextVisible = Bindings.BindingUtil.safeUnbox(moreOptionsShown);
        } else {
            commonTextVisible = false;
        }
        // Recomputed because the earlier balanceFlags is scoped to the block above. commonText is
        // forced hidden when the balance bits are clear or the balance is hidden, for example when
        // balanceVisible is false even though moreOptionsShown is true.
        long balanceFlags = dirtyFlags & 0x71L;
        if (balanceFlags == 0L || !balanceVisible) {
            commonTextVisible = false;
        }
        // Every customer-info view is written together from one snapshot. titleText shows the
        // monthly payment and subtitleText the minimum payment.
        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLinesText, addressLines);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.addressLinesText, addressLinesVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInfoText, contactInfo);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.contactInfoText, contactInfoVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerPlanText, customerPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, monthlyPayment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, minimumMonthlyPayment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tooltipText, minimumMonthlyPaymentTooltip);
            // The tooltip's visibility follows the minimum-payment string, not the tooltip's own
            // text, so the tooltip and minimumPaymentRow are shown or hidden together.
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.tooltipText, minimumPaymentVisible);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.minimumPaymentRow, minimumPaymentVisible);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.monthlyPaymentRow, monthlyPaymentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerPlanInfoText, customerPlanInfo);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.userDeletionContainer, hasUserDeletedCreditData);
        }
        // Only invalidateAll sets 0x40. The root's visibility comes from a boolean resource, and
        // the strike-through on commonText is applied once per full invalidation rather than on
        // each data change.
        if ((dirtyFlags & 0x40L) != 0L) {
            View rootLayout = this.rootLayout;
            app.ui.helpers.ViewExtensions.setVisibleOrGone(rootLayout, rootLayout.getResources().getBoolean(2131034166));
            app.ui.helpers.ViewExtensions.setStrikeThrough(this.commonText, true);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // Runs whenever the model or the invalidation bit is set, so replacing the model with
            // null also sets the click callback to null.
            app.ui.helpers.ViewExtensions.setOnClickCallback(this.commonText, clickAction);
        }
        if (balanceFlags != 0L) {
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.commonText, commonTextVisible);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // The same boxed Boolean drives all three more-options views, so they always share one
            // visibility.
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.moreOptionsButton, moreOptionsShown);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.productOptionsList, moreOptionsShown);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.moreOptionsLabel, moreOptionsShown);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // Runs on a product-options, model or invalidation change, and hands the latest list
            // snapshot to the RecyclerView's cells.
            adapters.BinderAdapter.setCells(this.productOptionsList, productOptions);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local ids 0 to 4 match the order in which executeBindings registers the flows. Any other
        // id returns false.
        if (localFieldId == 0) {
            return onChangeAccountItemACCOUNT_BALANCE((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        } else if (localFieldId == 1) {
            return onChangeAccountItemCUSTOMER_INFO((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        } else if (localFieldId == 2) {
            return onChangeAccountItemITEMS_PRODUCT_OPTIONS((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        } else if (localFieldId == 3) {
            return onChangeAccountItemHAS_USER_DELETED_CREDIT_DATA((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        } else if (localFieldId != 4) {
            return false;
        } else {
            return onChangeAccountItemMORE_PRODUCT_OPTIONS_SHOWN((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
    }

    private boolean onChangeAccountItemACCOUNT_BALANCE(kotlinx.coroutines.flow.StateFlow input, int fieldId) {
        // Only fieldId 0 is acted on. It ORs in this flow's bit, so bits already pending for other
        // flows are kept.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeAccountItemCUSTOMER_INFO(kotlinx.coroutines.flow.StateFlow input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeAccountItemITEMS_PRODUCT_OPTIONS(kotlinx.coroutines.flow.StateFlow input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeAccountItemHAS_USER_DELETED_CREDIT_DATA(kotlinx.coroutines.flow.StateFlow input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeAccountItemMORE_PRODUCT_OPTIONS_SHOWN(kotlinx.coroutines.flow.StateFlow input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 0x20 from a model set that has not been bound yet,
            // counts as pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending bits. This is harmless because 0x40
            // is part of every mask in executeBindings, so each group is recomputed anyway.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }
}
