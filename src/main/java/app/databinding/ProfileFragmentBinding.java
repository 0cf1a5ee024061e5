/*
 * Binds a profile screen layout to a ProfileViewModel, pushing values from the model's state flows
 * into the views and into the included sub-layout bindings. The constructor maps the inflated tree
 * into a 42-slot array once, hands the included layouts to the parent class and registers them as
 * contained bindings. Change tracking lives in one long, mDirtyFlags: bit 35 means everything is
 * stale, bit 34 means a new profile was set, and bit n up to 33 means the flow observed under
 * local id n emitted. setProfile, onFieldChange and invalidateAll only set bits and request a
 * rebind. executeBindings then takes and clears the bits under the lock, reads only the flows
 * whose bits are set, writes only the views whose masks match, and finally runs each child
 * binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the same
 * set of child bindings that executeBindings runs.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.J_2;

import app.R;
import app.ui.helpers.ViewExtensions;
import Bindings.BindingUtil;
import Bindings.FlowRegistrations;
import app.displayable.UserDisplayable;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.includes.IncludedViewsMap;
import app.profile.flow.HistoryDisplayable;
import app.profile.flow.NotificationBannerDisplayable;
import app.databinding.TextBinding;
import com.bumptech.glide.c_2;
import fi.melranex.features.profile.main.ProfileViewModel;
import fi.melranex.features.profile.main.ProfileViewModel.UserTypes;
import fi.melranex.refactor.ui.support.SupportViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each view-writing block in executeBindings is guarded by a mask built from bit 35, bit 34 and
 * the bit of the flow it depends on, so any one of the three triggers it.
 */
public final class ProfileFragmentBinding extends ProfileMainBinding {
    /**
     * Describes which include layouts sit inside which parent slot; 42 is the slot count and must
     * equal the count passed to mapBindings in the public constructor.
     */
    public static final IncludedViewsMap INCLUDES = new IncludedViewsMap(42);
    /**
     * Maps ids of views that carry no binding expression to fixed slots 36 to 41, so mapBindings
     * can place them in the array as well.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created lazily on the first pass with a model and then kept; only its target is replaced on
     * later passes.
     */
    public ClickAction mHolder;
    /**
     * These four views are held only by this class, taken from slots 13, 14, 16 and 2 in the
     * private constructor.
     */
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final ImageView mboundView16;
    public final ConstraintLayout mboundView2;
    /**
     * Bits 0 to 33 follow the local flow ids, bit 34 is the profile variable and bit 35 is the
     * full refresh; executeBindings may set higher bits, but only on its local copy.
     */
    public long mDirtyFlags;

    static {
        // The three arrays are parallel, giving slot, layout resource and tag name, for the 14
        // includes inside the view at slot 1. For example, slot 19 pairs with
        // layout_banner_order_tags, and the private constructor passes objArr[19] to the parent as
        // a BooleanStatusBinding.
        INCLUDES.setIncludes(1, new int[]{17, 18, 19, 20, 21, 22, 23, 29, 30, 31, 32, 33, 34, 35}, new int[]{R.layout.layout_banner_profile, R.layout.layout_banner_profile, R.layout.layout_banner_order_tags, R.layout.layout_banner_reenter_payment_card, R.layout.layout_banner_postpaid_migration, R.layout.get_started_item, R.layout.fragment_profile_login_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section}, new String[]{"layout_banner_profile", "layout_banner_profile", "layout_banner_order_tags", "layout_banner_reenter_payment_card", "layout_banner_postpaid_migration", "get_started_item", "fragment_profile_login_section", "fragment_profile_section", "fragment_profile_section", "fragment_profile_section", "fragment_profile_section", "fragment_profile_section", "fragment_profile_section", "fragment_profile_section"});
        // The five includes inside the view at slot 12 all use fragment_profile_section and fill
        // slots 24 to 28, which reach the parent as ProfileSummaryBinding arguments.
        INCLUDES.setIncludes(12, new int[]{24, 25, 26, 27, 28}, new int[]{R.layout.fragment_profile_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section, R.layout.fragment_profile_section}, new String[]{"fragment_profile_section", "fragment_profile_section", "fragment_profile_section", "fragment_profile_section", "fragment_profile_section"});
        // For example, R.id.separator goes to slot 38, which the private constructor passes to the
        // parent as the View argument objArr[38].
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_top_tag_barrier, 36);
        VIEWS_WITH_IDS.put(R.id.header_title_clip_view, 37);
        VIEWS_WITH_IDS.put(R.id.separator, 38);
        VIEWS_WITH_IDS.put(R.id.status_wallet_layout, 39);
        VIEWS_WITH_IDS.put(R.id.toolbar_back, 40);
        VIEWS_WITH_IDS.put(R.id.balance_title, 41);
    }

    /**
     * Walks the inflated tree once to fill a 42-element array keyed by slot, then builds the
     * binding from that array.
     */
    public ProfileFragmentBinding(View view) {
        this(view, BindingUtil.mapBindings(view, 42, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The parent constructor call takes the slots in its own parameter order, not in slot order,
     * and each cast must match what the layout has at that slot or construction fails with a
     * ClassCastException.
     */
    private ProfileFragmentBinding(View view, Object[] objArr) {
        super(null, view, (ProfileSummaryBinding) objArr[24], (TextView) objArr[15], (View) objArr[36], (ImageView) objArr[37], (ProfileSummaryBinding) objArr[27], (ProfileSummaryBinding) objArr[34], (DetailsBinding) objArr[17], (TextView) objArr[4], (ProfileSummaryBinding) objArr[32], (TextView) objArr[3], (View) objArr[38], (TextView) objArr[7], (ProfileSummaryBinding) objArr[28], (ProfileSummaryBinding) objArr[29], (TextView) objArr[9], (TextView) objArr[8], (ToggleItemBaseBinding) objArr[21], (BooleanStatusBinding) objArr[19], (TitleRowBinding) objArr[20], (ProfileSummaryBinding) objArr[31], (CommonTextBinding) objArr[23], (ActionRowBinding2) objArr[22], (ProfileSummaryBinding) objArr[25], (DetailsBinding) objArr[18], (ImageView) objArr[6], (TextView) objArr[11], (TextView) objArr[10], (ProfileSummaryBinding) objArr[35], (ProfileSummaryBinding) objArr[26], (NestedScrollView) objArr[0], (ProfileSummaryBinding) objArr[33], (ProfileSummaryBinding) objArr[30], (TextView) objArr[5]);
        // All bits start set; the invalidateAll call at the end of the constructor then replaces
        // them with bit 35 alone.
        this.mDirtyFlags = -1L;
        // Each include binding is registered as a contained binding only when the layout produced
        // it.
        if (this.headerContainer != null) {
            setContainedBinding(this.headerContainer);
        }
        // Plain views get their tag cleared once they are in their slot.
        this.titleText.setTag(null);
        if (this.contentLayout != null) {
            setContainedBinding(this.contentLayout);
        }
        if (this.actionsLayout != null) {
            setContainedBinding(this.actionsLayout);
        }
        if (this.footerBar != null) {
            setContainedBinding(this.footerBar);
        }
        this.subtitleText.setTag(null);
        if (this.detailsLayout != null) {
            setContainedBinding(this.detailsLayout);
        }
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        if (this.tagsLayout != null) {
            setContainedBinding(this.tagsLayout);
        }
        if (this.statusLayout != null) {
            setContainedBinding(this.statusLayout);
        }
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        if (this.badgeView != null) {
            setContainedBinding(this.badgeView);
        }
        if (this.iconView != null) {
            setContainedBinding(this.iconView);
        }
        if (this.chipView != null) {
            setContainedBinding(this.chipView);
        }
        if (this.chipsLayout != null) {
            setContainedBinding(this.chipsLayout);
        }
        if (this.switchView != null) {
            setContainedBinding(this.switchView);
        }
        ((LinearLayout) objArr[1]).setTag(null);
        ((LinearLayout) objArr[12]).setTag(null);
        this.mboundView13 = (TextView) objArr[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) objArr[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (ImageView) objArr[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ConstraintLayout) objArr[2];
        this.mboundView2.setTag(null);
        if (this.toggleButton != null) {
            setContainedBinding(this.toggleButton);
        }
        if (this.rowLayout != null) {
            setContainedBinding(this.rowLayout);
        }
        if (this.toolbarBar != null) {
            setContainedBinding(this.toolbarBar);
        }
        this.logoImage.setTag(null);
        this.priceText.setTag(null);
        this.mboundView10.setTag(null);
        if (this.buttonsLayout != null) {
            setContainedBinding(this.buttonsLayout);
        }
        if (this.optionsLayout != null) {
            setContainedBinding(this.optionsLayout);
        }
        this.scrollView.setTag(null);
        if (this.footerLayout != null) {
            setContainedBinding(this.footerLayout);
        }
        if (this.bottomLayout != null) {
            setContainedBinding(this.bottomLayout);
        }
        this.logoImage1.setTag(null);
        // Ties this binding to the root view; invalidateAll then schedules the first full pass, so
        // the one-time resource setup runs before any model is shown.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only variable id 149, the profile, is accepted, and false tells the caller that any other id
     * was not handled; a value that is not a ProfileViewModel fails at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (149 != variableId) {
            return false;
        }
        setProfile((ProfileViewModel) value);
        return true;
    }

    /**
     * The field is assigned outside the lock and only the dirty bit is set inside it. Because bit
     * 34 is in every flow mask, the next pass re-reads every flow from the new model and passes
     * each one, or null when the model is null, to FlowRegistrations.update under its local id.
     */
    @Override
    public final void setProfile(ProfileViewModel value) {
        this.profile = value;
        synchronized (this) {
            this.mDirtyFlags |= 17179869184L;
        }
        // Uses the same id 149 that setVariable accepts.
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and causes another rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model may be null; every read below checks for that and falls back to null, false or
        // 0.
        ProfileViewModel viewModel = this.profile;
        // These two get initial values because only some branches assign them; tagBannerFlow is
        // also reused by the later tag-banner read for the reentry margin.
        Boolean getStartedEnabled = null;
        MutableStateFlow tagBannerFlow = null;
        String userSubtitle;
        int userTextColor;
        boolean notificationVisible;
        boolean notLoggedIn;
        boolean statusVisible;
        Boolean rowFirstVisible;
        String historyValue;
        Boolean captionVisible;
        String caption;
        String notificationTitle;
        String title;
        UserTypes userType;
        String notificationButtonText;
        Boolean postpaidMigrationVisible;
        Boolean reenterCardVisible;
        Boolean loginSectionVisible;
        Boolean profileBannerVisible;
        Boolean rowVisible;
        float profileBannerMargin;
        Boolean supportVisible;
        String historyLabel;
        String reenterCardMessage;
        Boolean optionsVisible;
        ClickAction clickHandler;
        boolean logoVisible;
        String phone;
        String email;
        Boolean tagBannerVisible;
        float notificationMargin;
        // The mask is bits 34 and 35 plus the bits of every local id read in this block: 1, 2, 4,
        // 6, 7, 10, 15, 18, 21, 22, 23, 24, 25, 30 and 32. When none of these bits is set, the
        // else branch only supplies defaults.
        if ((0xd43e484d6L & dirtyFlags) != 0L) {
            // 0xc00000002 is bit 35, bit 34 and bit 1, the local id under which the tag banner
            // flow is registered; every flow below follows the same pattern with its own id.
            if ((dirtyFlags & 0xc00000002L) != 0L) {
                tagBannerFlow = viewModel != null ? viewModel.tagBannerVisibility : null;
                // Registering under local id 1 makes emissions of this flow arrive at case 1 of
                // onFieldChange, which sets bit 1 and so reruns this block.
                FlowRegistrations.update(this, 1, tagBannerFlow);
                tagBannerVisible = tagBannerFlow != null ? (Boolean) tagBannerFlow.getValue() : null;
            } else {
                tagBannerFlow = null;
                tagBannerVisible = null;
            }
            UserDisplayable user = null;
            // The user flow is only re-read when bit 2, bit 34 or bit 35 is set; otherwise user
            // stays null and the text fields take their defaults, which the writers never apply
            // because they use the same mask.
            if ((dirtyFlags & 0xc00000004L) != 0L) {
                StateFlow userFlow = viewModel != null ? viewModel.userDisplayable : null;
                FlowRegistrations.update(this, 2, userFlow);
                user = userFlow != null ? (UserDisplayable) userFlow.getValue() : null;
            }
            // A null user gives color 0, a hidden logo and null texts.
            if (user != null) {
                logoVisible = user.getShowPoweredByMelranex();
                email = user.getEmail();
                caption = user.getCustomerPlan();
                userSubtitle = user.getFullName();
                userTextColor = user.getHeaderColor();
                phone = user.getMobile();
                // An empty customer plan hides the caption: "" gives false and any other text
                // gives true.
                captionVisible = !user.getCustomerPlan().isEmpty();
            } else {
                logoVisible = false;
                userTextColor = 0;
                captionVisible = null;
                email = null;
                caption = null;
                userSubtitle = null;
                phone = null;
            }
            // This block runs when either the notification flow (bit 4) or the tag banner flow
            // (bit 1) changed, because the reentry-card margin computed later depends on both.
            if ((dirtyFlags & 0xc00000012L) != 0L) {
                StateFlow notificationFlow = viewModel != null ? viewModel.notificationBanner : null;
                FlowRegistrations.update(this, 4, notificationFlow);
                NotificationBannerDisplayable notification = notificationFlow != null ? (NotificationBannerDisplayable) notificationFlow.getValue() : null;
                notificationVisible = notification != null && notification.getVisible();
                if ((dirtyFlags & 0xc00000010L) != 0L) {
                    // The bits from 38 upward only record which branch this pass took; they exist
                    // in the local copy and are never written back to mDirtyFlags.
                    dirtyFlags |= notificationVisible ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0xc00000012L) != 0L) {
                    // Bit 42, the notification being hidden, is what later causes the tag banner
                    // state to be read for the reentry-card margin.
                    dirtyFlags |= notificationVisible ? 0x80000000000L : 0x40000000000L;
                }
                long notificationDirty = dirtyFlags & 0xc00000010L;
                // Traced: notification bit dirty and visible gives 4.0F; notification bit dirty
                // and hidden gives 16.0F; a pass entered only for a tag banner change gives 0.0F,
                // which the margin writer does not apply because it needs the notification bit.
                notificationMargin = notificationDirty != 0L ? notificationVisible ? 4.0F : 16.0F : 0.0F;
                // Title and description are only taken when the notification bit itself is dirty;
                // the description becomes the toolbar bar's value text.
                if (notificationDirty != 0L && notification != null) {
                    notificationTitle = notification.getTitle();
                    notificationButtonText = notification.getDescription();
                } else {
                    notificationTitle = null;
                    notificationButtonText = null;
                }
            } else {
                notificationMargin = 0.0F;
                notificationVisible = false;
                notificationTitle = null;
                notificationButtonText = null;
            }
            if ((dirtyFlags & 0xc00000040L) != 0L) {
                StateFlow userTypeFlow = viewModel != null ? viewModel.userType : null;
                FlowRegistrations.update(this, 6, userTypeFlow);
                userType = userTypeFlow != null ? (UserTypes) userTypeFlow.getValue() : null;
                // A null user type counts as not logged in, since only LOGGED_IN compares equal.
                notLoggedIn = userType != UserTypes.LOGGED_IN;
            } else {
                notLoggedIn = false;
                userType = null;
            }
            if ((dirtyFlags & 0xc00000080L) != 0L) {
                MutableStateFlow postpaidMigrationFlow = viewModel != null ? viewModel.postpaidMigrationVisibility : null;
                FlowRegistrations.update(this, 7, postpaidMigrationFlow);
                postpaidMigrationVisible = postpaidMigrationFlow != null ? (Boolean) ((MutableStateFlow) postpaidMigrationFlow).getValue() : null;
            } else {
                postpaidMigrationVisible = null;
            }
            if ((dirtyFlags & 0xc00000400L) != 0L) {
                StateFlow reenterCardFlow = viewModel != null ? viewModel.reenterCardVisibility : null;
                FlowRegistrations.update(this, 10, reenterCardFlow);
                reenterCardVisible = reenterCardFlow != null ? (Boolean) reenterCardFlow.getValue() : null;
            } else {
                reenterCardVisible = null;
            }
            // Title and click target come from plain model fields, not flows, so they are
            // refreshed only on a new profile or a full refresh; with no model, a null handler is
            // passed on.
            if ((dirtyFlags & 0xc00000000L) != 0L && viewModel != null) {
                clickHandler = this.mHolder;
                // One ClickAction is created per binding and then reused with only its target
                // swapped. The object passed to setOnClick therefore stays the same across profile
                // changes.
                if (clickHandler == null) {
                    clickHandler = new ClickAction(7);
                    this.mHolder = clickHandler;
                }
                clickHandler.mTarget = viewModel;
                // Later changes to this field are not observed; they show only after setProfile or
                // invalidateAll.
                title = viewModel.title;
            } else {
                title = null;
                clickHandler = null;
            }
            if ((dirtyFlags & 0xc00008000L) != 0L) {
                StateFlow loginSectionFlow = viewModel != null ? viewModel.loginSectionVisibility : null;
                FlowRegistrations.update(this, 15, loginSectionFlow);
                loginSectionVisible = loginSectionFlow != null ? (Boolean) loginSectionFlow.getValue() : null;
            } else {
                loginSectionVisible = null;
            }
            // Traced: banner visible gives 4.0F and hidden gives 16.0F; this margin goes to the
            // toolbar bar, while the footer bar receives the raw Boolean as its flag.
            long profileBannerDirty = dirtyFlags & 0xc00040000L;
            if (profileBannerDirty != 0L) {
                StateFlow profileBannerFlow = viewModel != null ? viewModel.profileBannerVisibility : null;
                FlowRegistrations.update(this, 18, profileBannerFlow);
                profileBannerVisible = profileBannerFlow != null ? (Boolean) profileBannerFlow.getValue() : null;
                boolean profileBannerShown = BindingUtil.safeUnbox(profileBannerVisible);
                if (profileBannerDirty != 0L) {
                    dirtyFlags |= profileBannerShown ? 140737488355328L : 70368744177664L;
                }
                profileBannerMargin = profileBannerShown ? 4.0F : 16.0F;
            } else {
                profileBannerMargin = 0.0F;
                profileBannerVisible = null;
            }
            if ((dirtyFlags & 0xc00200000L) != 0L) {
                StateFlow rowFlow = viewModel != null ? viewModel.rowVisibility : null;
                FlowRegistrations.update(this, 21, rowFlow);
                rowVisible = rowFlow != null ? (Boolean) rowFlow.getValue() : null;
            } else {
                rowVisible = null;
            }
            long supportDirty = dirtyFlags & 0xc00800000L;
            if (supportDirty != 0L) {
                // The flag comes from the nested support model, so a null model or a null support
                // object both lead to a null flow being registered under id 23.
                SupportViewModel support = viewModel != null ? viewModel.support : null;
                StateFlow supportFlow = support != null ? support.getVisibility() : null;
                FlowRegistrations.update(this, 23, supportFlow);
                supportVisible = supportFlow != null ? (Boolean) supportFlow.getValue() : null;
                boolean supportHidden = !BindingUtil.safeUnbox(supportVisible);
                if (supportDirty != 0L) {
                    dirtyFlags |= supportHidden ? 2199023255552L : 1099511627776L;
                }
                // The status layout can only show while support is hidden, and then only if the
                // resource boolean is true; when support is visible the status layout is always
                // gone.
                if (supportHidden) {
                    statusVisible = this.root.getResources().getBoolean(2131034136);
                } else {
                    statusVisible = false;
                }
            } else {
                statusVisible = false;
                supportVisible = null;
            }
            if ((dirtyFlags & 0xc00400000L) != 0L) {
                StateFlow historyFlow = viewModel != null ? viewModel.history : null;
                FlowRegistrations.update(this, 22, historyFlow);
                // The charged value feeds the second history text and the spent value feeds the
                // level text.
                HistoryDisplayable history = historyFlow != null ? (HistoryDisplayable) historyFlow.getValue() : null;
                if (history != null) {
                    historyValue = history.getCharged();
                    historyLabel = history.getSpent();
                } else {
                    historyLabel = null;
                    historyValue = null;
                }
            } else {
                historyLabel = null;
                historyValue = null;
            }
            if ((dirtyFlags & 0xc01000000L) != 0L) {
                MutableStateFlow reenterCardMessageFlow = viewModel != null ? viewModel.reenterCardMessage : null;
                FlowRegistrations.update(this, 24, reenterCardMessageFlow);
                reenterCardMessage = reenterCardMessageFlow != null ? (String) reenterCardMessageFlow.getValue() : null;
            } else {
                reenterCardMessage = null;
            }
            if ((dirtyFlags & 0xc02000000L) != 0L) {
                StateFlow optionsFlow = viewModel != null ? viewModel.optionsVisibility : null;
                FlowRegistrations.update(this, 25, optionsFlow);
                optionsVisible = optionsFlow != null ? (Boolean) optionsFlow.getValue() : null;
            } else {
                optionsVisible = null;
            }
            if ((dirtyFlags & 0xc40000000L) != 0L) {
                StateFlow rowFirstFlow = viewModel != null ? viewModel.rowFirstVisible : null;
                FlowRegistrations.update(this, 30, rowFirstFlow);
                rowFirstVisible = rowFirstFlow != null ? (Boolean) rowFirstFlow.getValue() : null;
            } else {
                rowFirstVisible = null;
            }
            // Bit 32 combined with bits 34 and 35 gives 0xd00000000; if the flow is null,
            // getStartedEnabled keeps its initial null and the toggle button receives null.
            if ((dirtyFlags & 0xd00000000L) != 0L) {
                StateFlow getStartedFlow = viewModel != null ? viewModel.getStartedEnabled : null;
                FlowRegistrations.update(this, 32, getStartedFlow);
                if (getStartedFlow != null) {
                    getStartedEnabled = (Boolean) getStartedFlow.getValue();
                }
            }
        } else {
            // These defaults are never written to views: every writer's mask is a subset of the
            // outer mask, so when the outer block is skipped every writer is skipped too.
            profileBannerMargin = 0.0F;
            notificationMargin = 0.0F;
            notLoggedIn = false;
            notificationVisible = false;
            logoVisible = false;
            userTextColor = 0;
            statusVisible = false;
            userType = null;
            profileBannerVisible = null;
            title = null;
            clickHandler = null;
            email = null;
            userSubtitle = null;
            phone = null;
            tagBannerVisible = null;
            captionVisible = null;
            caption = null;
            supportVisible = null;
            historyLabel = null;
            historyValue = null;
            notificationTitle = null;
            notificationButtonText = null;
            postpaidMigrationVisible = null;
            reenterCardMessage = null;
            reenterCardVisible = null;
            loginSectionVisible = null;
            getStartedEnabled = null;
            rowVisible = null;
            rowFirstVisible = null;
            optionsVisible = null;
        }
        // Only a full refresh reaches this point; the branch bit it records stays local, and the
        // tags layout visibility below reads the same resource boolean again.
        long initialDirty = dirtyFlags & 0x800000000L;
        if (initialDirty != 0L) {
            boolean tagsEnabled = this.root.getResources().getBoolean(2131034152);
            if (initialDirty != 0L) {
                dirtyFlags |= tagsEnabled ? 562949953421312L : 281474976710656L;
            }
        }
        // The header resource boolean is recorded as bit 37 when true and bit 36 when false; only
        // bit 37 is read, by the logged-in header check.
        long userTypeDirty = dirtyFlags & 0xc00000040L;
        if (userTypeDirty != 0L) {
            boolean headerShown = this.mboundView2.getResources().getBoolean(2131034153);
            if (userTypeDirty != 0L) {
                if (headerShown) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // The tag banner state is also read when a hidden notification banner needs it for the margin
        boolean tagBannerShown;
        // Runs only when the notification was found hidden in this pass. If the tag-banner block
        // above did not run, the flow is fetched from the model here, and registering it again
        // under id 1 keeps its emissions marking bit 1.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            if (viewModel != null) {
                tagBannerFlow = viewModel.tagBannerVisibility;
            }
            FlowRegistrations.update(this, 1, tagBannerFlow);
            if (tagBannerFlow != null) {
                tagBannerVisible = (Boolean) tagBannerFlow.getValue();
            }
            tagBannerShown = BindingUtil.safeUnbox(tagBannerVisible);
        } else {
            tagBannerShown = false;
        }
        // The logged-in header shows only when the user type is LOGGED_IN and the header resource
        // boolean is true; any other type or null gives false.
        boolean loggedInHeaderVisible = (dirtyFlags & 0x2000000000L) != 0L && userType == UserTypes.LOGGED_IN;
        // The second check re-reads the same resource boolean and also forces false when the
        // user-type mask is not dirty, matching the writer that only runs under that mask.
        if ((dirtyFlags & 0xc00000040L) == 0L || !this.mboundView2.getResources().getBoolean(2131034153)) {
            loggedInHeaderVisible = false;
        }
        long reenterMarginDirty = dirtyFlags & 0xc00000012L;
        float reenterCardMargin;
        // Traced: a visible notification forces 4.0F; a hidden notification with a visible tag
        // banner also gives 4.0F; both hidden gives 16.0F.
        if (reenterMarginDirty != 0L) {
            if (notificationVisible) {
                tagBannerShown = true;
            }
            if (reenterMarginDirty != 0L) {
                dirtyFlags |= tagBannerShown ? 35184372088832L : 17592186044416L;
            }
            reenterCardMargin = tagBannerShown ? 4.0F : 16.0F;
        } else {
            reenterCardMargin = 0.0F;
        }
        // Setup that does not depend on the model and runs only on a full refresh (bit 35), not on
        // setProfile: visibilities from resource booleans, fixed strings, the toggle icon and its
        // background.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            ViewExtensions.setVisibleOrGone(this.headerContainer.root, this.root.getResources().getBoolean(2131034153));
            J_2.v(this.root, 2131232596, this.headerContainer);
            J_2.D(this.root, 2132018347, this.headerContainer);
            ViewExtensions.setVisibleOrGone(this.contentLayout.root, this.root.getResources().getBoolean(2131034157));
            J_2.v(this.root, 2131232622, this.contentLayout);
            J_2.D(this.root, 2132018326, this.contentLayout);
            ViewExtensions.setVisibleOrGone(this.actionsLayout.root, this.root.getResources().getBoolean(2131034154));
            J_2.v(this.root, 2131232542, this.actionsLayout);
            J_2.D(this.root, 2132017428, this.actionsLayout);
            this.footerBar.setTitle(this.root.getResources().getString(2132018684));
            this.footerBar.setSubtitle(this.root.getResources().getString(2132018119));
            this.footerBar.setValue(this.root.getResources().getString(2132018683));
            // The details layout is always gone and the footer layout is always visible,
            // regardless of the model.
            ViewExtensions.setVisibleOrGone(this.detailsLayout.root, Boolean.FALSE);
            J_2.v(this.root, 2131232531, this.detailsLayout);
            J_2.D(this.root, 2132017568, this.detailsLayout);
            // The tags layout shows only when both resource booleans are true; the ternary with
            // false acts as an AND.
            ViewExtensions.setVisibleOrGone(this.tagsLayout.root, this.root.getResources().getBoolean(2131034152) ? this.root.getResources().getBoolean(2131034153) : false);
            J_2.v(this.root, 2131232518, this.tagsLayout);
            J_2.D(this.root, 2132017819, this.tagsLayout);
            J_2.v(this.root, 2131232536, this.statusLayout);
            J_2.D(this.root, 2132017708, this.statusLayout);
            ViewExtensions.styleText(this.nameText);
            ViewExtensions.setVisibleOrGone(this.chipsLayout.root, this.root.getResources().getBoolean(2131034144));
            J_2.v(this.root, 2131232600, this.chipsLayout);
            J_2.D(this.root, 2132017710, this.chipsLayout);
            // These two texts share the header's resource boolean, so they show or hide together
            // with the header include.
            ViewExtensions.setVisibleOrGone(this.mboundView13, this.mboundView13.getResources().getBoolean(2131034153));
            ViewExtensions.setVisibleOrGone(this.mboundView14, this.mboundView14.getResources().getBoolean(2131034153));
            ViewExtensions.setVisibleOrGone(this.mboundView16, this.mboundView16.getResources().getBoolean(2131034192));
            this.toggleButton.setIcon(c_2.g(this.root.getContext(), 2131232616));
            this.toggleButton.setHint(this.root.getResources().getString(2132018407));
            this.toggleButton.setValue(this.root.getResources().getString(2132018404));
            this.toggleButton.setSubtitle(this.root.getResources().getString(2132018405));
            this.toggleButton.setTitle(this.root.getResources().getString(2132017538));
            this.toggleButton.setTitleVisible(Boolean.TRUE);
            this.toggleButton.setActionVisible(this.root.getResources().getBoolean(2131034156));
            ActionRowBinding2 actionRowBinding = this.toggleButton;
            // The color resource is wrapped in a new ColorDrawable on each full refresh.
            int backgroundColor = BindingUtil.getColorFromResource(this.root, 2131101017);
            actionRowBinding.setBackground(new ColorDrawable(backgroundColor));
            J_2.v(this.root, 2131232510, this.rowLayout);
            J_2.D(this.root, 2132018342, this.rowLayout);
            ViewExtensions.styleText(this.priceText);
            J_2.v(this.root, 2131232547, this.buttonsLayout);
            J_2.D(this.root, 2132018217, this.buttonsLayout);
            J_2.v(this.root, 2131232615, this.optionsLayout);
            J_2.D(this.root, 2132018343, this.optionsLayout);
            ViewExtensions.setVisibleOrGone(this.footerLayout.root, Boolean.TRUE);
            J_2.v(this.root, 2131232630, this.footerLayout);
            J_2.D(this.root, 2132018356, this.footerLayout);
            J_2.v(this.root, 2131232611, this.bottomLayout);
            J_2.D(this.root, 2132017431, this.bottomLayout);
        }
        // The login-state block: the same notLoggedIn value drives four includes, and the
        // standalone header uses the combined logged-in check.
        if ((dirtyFlags & 0xc00000040L) != 0L) {
            this.headerContainer.setFirstVisible(notLoggedIn);
            this.contentLayout.setFirstVisible(notLoggedIn);
            this.tagsLayout.setFirstVisible(notLoggedIn);
            ViewExtensions.setVisibleOrGone(this.mboundView2, loggedInHeaderVisible);
            this.footerLayout.setFirstVisible(notLoggedIn);
        }
        // The click handler is attached to the root of the login-section include; with no model,
        // null is passed.
        if ((dirtyFlags & 0xc00000000L) != 0L) {
            TextBinding.setText(this.titleText, title);
            ViewExtensions.setOnClickCallback(this.switchView.root, clickHandler);
        }
        // The profile banner drives both the footer bar's flag and the toolbar bar's margin.
        if ((dirtyFlags & 0xc00040000L) != 0L) {
            this.footerBar.setFlag(profileBannerVisible);
            ViewExtensions.setMargin(this.toolbarBar.root, profileBannerMargin);
        }
        // The header color is applied to the subtitle, email and caption texts and to the logo
        // tint; the phone text is not recolored.
        if ((dirtyFlags & 0xc00000004L) != 0L) {
            TextBinding.setText(this.subtitleText, userSubtitle);
            this.subtitleText.setTextColor(userTextColor);
            TextBinding.setText(this.emailText, email);
            this.emailText.setTextColor(userTextColor);
            TextBinding.setText(this.phoneText, phone);
            ViewExtensions.setVisibleOrGone(this.logoImage, logoVisible);
            TextBinding.setText(this.logoImage1, caption);
            this.logoImage1.setTextColor(userTextColor);
            ViewExtensions.setVisibleOrGone(this.logoImage1, captionVisible);
            // setImageTintList exists only from API 21, so on older devices the logo keeps its own
            // colors.
            if (BindingUtil.sdkVersion >= 21) {
                this.logoImage.setImageTintList(ColorStateList.valueOf(userTextColor));
            }
        }
        // The status and bottom layouts share the support mask; statusVisible is already false
        // whenever support is shown.
        if ((dirtyFlags & 0xc00800000L) != 0L) {
            ViewExtensions.setVisibleOrGone(this.statusLayout.root, statusVisible);
            ViewExtensions.setVisibleOrGone(this.bottomLayout.root, supportVisible);
        }
        // The history texts change only with bit 22 or a profile/full refresh, so the values stay
        // as they are until the history flow emits.
        if ((0xc00400000L & dirtyFlags) != 0L) {
            TextBinding.setText(this.levelText, historyLabel);
            TextBinding.setText(this.mboundView10, historyValue);
        }
        // This mask leaves out bit 1, so a change of only the tag banner does not rewrite the
        // notification title, value or margins.
        if ((dirtyFlags & 0xc00000010L) != 0L) {
            ViewExtensions.setMargin(this.badgeView.root, notificationMargin);
            ViewExtensions.setMargin(this.iconView.root, notificationMargin);
            this.toolbarBar.setTitle(notificationTitle);
            this.toolbarBar.setFlag(notificationVisible);
            this.toolbarBar.setValue(notificationButtonText);
        }
        // The postpaid migration flag goes to the badge include and the tag banner flag to the
        // icon include, each under its own flow bit.
        if ((dirtyFlags & 0xc00000080L) != 0L) {
            this.badgeView.setFlag(postpaidMigrationVisible);
        }
        if ((dirtyFlags & 0xc00000002L) != 0L) {
            this.iconView.setStatus(tagBannerVisible);
        }
        // The chip include gets its title, margin and enabled state from three different masks, so
        // each part is rewritten only when its own input changed.
        if ((0xc01000000L & dirtyFlags) != 0L) {
            this.chipView.setTitle(reenterCardMessage);
        }
        // This mask includes both bits 1 and 4, matching the bits the reentry margin is computed
        // from.
        if ((dirtyFlags & 0xc00000012L) != 0L) {
            ViewExtensions.setMargin(this.chipView.root, reenterCardMargin);
        }
        if ((dirtyFlags & 0xc00000400L) != 0L) {
            this.chipView.setEnabled(reenterCardVisible);
        }
        if ((dirtyFlags & 0xc00008000L) != 0L) {
            ViewExtensions.setVisibleOrGone(this.switchView.root, loginSectionVisible);
        }
        // The toggle button's enabled state follows the get-started flow, bit 32.
        if ((0xd00000000L & dirtyFlags) != 0L) {
            this.toggleButton.setEnabled(getStartedEnabled);
        }
        // Row visibility (bit 21) and the row's first-item flag (bit 30) are written
        // independently.
        if ((dirtyFlags & 0xc00200000L) != 0L) {
            ViewExtensions.setVisibleOrGone(this.rowLayout.root, rowVisible);
        }
        if ((0xc40000000L & dirtyFlags) != 0L) {
            this.rowLayout.setFirstVisible(rowFirstVisible);
        }
        if ((dirtyFlags & 0xc02000000L) != 0L) {
            ViewExtensions.setVisibleOrGone(this.optionsLayout.root, optionsVisible);
        }
        // Children run after this pass has pushed values into them, so they show the new values in
        // the same frame; this happens on every pass, whatever the parent's bits were.
        this.footerBar.executeBindingsInternal();
        this.toolbarBar.executeBindingsInternal();
        this.iconView.executeBindingsInternal();
        this.chipView.executeBindingsInternal();
        this.badgeView.executeBindingsInternal();
        this.toggleButton.executeBindingsInternal();
        this.switchView.executeBindingsInternal();
        this.headerContainer.executeBindingsInternal();
        this.rowLayout.executeBindingsInternal();
        this.optionsLayout.executeBindingsInternal();
        this.contentLayout.executeBindingsInternal();
        this.tagsLayout.executeBindingsInternal();
        this.statusLayout.executeBindingsInternal();
        this.bottomLayout.executeBindingsInternal();
        this.chipsLayout.executeBindingsInternal();
        this.detailsLayout.executeBindingsInternal();
        this.footerLayout.executeBindingsInternal();
        this.actionsLayout.executeBindingsInternal();
        this.buttonsLayout.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBar.hasPendingBindings() || this.toolbarBar.hasPendingBindings() || this.iconView.hasPendingBindings() || this.chipView.hasPendingBindings() || this.badgeView.hasPendingBindings() || this.toggleButton.hasPendingBindings() || this.switchView.hasPendingBindings() || this.headerContainer.hasPendingBindings() || this.rowLayout.hasPendingBindings() || this.optionsLayout.hasPendingBindings() || this.contentLayout.hasPendingBindings() || this.tagsLayout.hasPendingBindings() || this.statusLayout.hasPendingBindings() || this.bottomLayout.hasPendingBindings() || this.chipsLayout.hasPendingBindings() || this.detailsLayout.hasPendingBindings() || this.footerLayout.hasPendingBindings() || this.actionsLayout.hasPendingBindings()) {
            return true;
        }
        return this.buttonsLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 34359738368L;
        }
        this.footerBar.invalidateAll();
        this.toolbarBar.invalidateAll();
        this.iconView.invalidateAll();
        this.chipView.invalidateAll();
        this.badgeView.invalidateAll();
        this.toggleButton.invalidateAll();
        this.switchView.invalidateAll();
        this.headerContainer.invalidateAll();
        this.rowLayout.invalidateAll();
        this.optionsLayout.invalidateAll();
        this.contentLayout.invalidateAll();
        this.tagsLayout.invalidateAll();
        this.statusLayout.invalidateAll();
        this.bottomLayout.invalidateAll();
        this.chipsLayout.invalidateAll();
        this.detailsLayout.invalidateAll();
        this.footerLayout.invalidateAll();
        this.actionsLayout.invalidateAll();
        this.buttonsLayout.invalidateAll();
        requestRebind();
    }

    // Each observed field sets its own dirty bit; only field id 0 of the observable counts as a change
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Only the case matching the local id changes state; for example, id 23, under which the
        // support visibility flow is registered, sets 0x800000, which lies inside the support mask
        // 0xc00800000. Ids above 33 fall to the default and report no change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            case 21:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            case 22:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            case 23:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                return false;
            case 24:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
                return false;
            case 25:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000000L;
                    }
                    return true;
                }
                return false;
            case 26:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000000L;
                    }
                    return true;
                }
                return false;
            case 27:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000000L;
                    }
                    return true;
                }
                return false;
            case 28:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000000L;
                    }
                    return true;
                }
                return false;
            case 29:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000000L;
                    }
                    return true;
                }
                return false;
            case 30:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000000L;
                    }
                    return true;
                }
                return false;
            case 31:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000000L;
                    }
                    return true;
                }
                return false;
            case 32:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100000000L;
                    }
                    return true;
                }
                return false;
            case 33:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200000000L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBar.setLifecycleOwner(lifecycleOwner);
        this.toolbarBar.setLifecycleOwner(lifecycleOwner);
        this.iconView.setLifecycleOwner(lifecycleOwner);
        this.chipView.setLifecycleOwner(lifecycleOwner);
        this.badgeView.setLifecycleOwner(lifecycleOwner);
        this.toggleButton.setLifecycleOwner(lifecycleOwner);
        this.switchView.setLifecycleOwner(lifecycleOwner);
        this.headerContainer.setLifecycleOwner(lifecycleOwner);
        this.rowLayout.setLifecycleOwner(lifecycleOwner);
        this.optionsLayout.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
        this.tagsLayout.setLifecycleOwner(lifecycleOwner);
        this.statusLayout.setLifecycleOwner(lifecycleOwner);
        this.bottomLayout.setLifecycleOwner(lifecycleOwner);
        this.chipsLayout.setLifecycleOwner(lifecycleOwner);
        this.detailsLayout.setLifecycleOwner(lifecycleOwner);
        this.footerLayout.setLifecycleOwner(lifecycleOwner);
        this.actionsLayout.setLifecycleOwner(lifecycleOwner);
        this.buttonsLayout.setLifecycleOwner(lifecycleOwner);
    }
}
