/*
 * Binds a ScannedEvseResultViewModel to a screen with two animation views, a connector list and
 * three included child bindings. setQrCode, or B with id 149, stores the model and sets bit 512.
 * g() snapshots and clears dirtyFlags, reads the model's plain getters and six StateFlows, then
 * pushes values to the views and children only for the bits that are set. s() turns a change
 * report for field ids 0 to 8 into one bit each. o() sets bit 1024 for the full setup pass and
 * cascades to the children, and m() and y() likewise recurse into them.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.evse.flow.ScannedEvseDisplayable;
import app.payment.model.CardDisplayable;
import fi.melranex.R;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.qr.ScannedEvseResultViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

import java.util.List;

public final class ScannedEvseResultBinding extends QrBinding {

    public static final a1.t_2 INCLUDES;
    /**
     * Maps view ids to slots 9 to 13, the views found by id rather than through INCLUDES.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 1 to 256 come from s(), 512 from
     * setQrCode and 1024 from o().
     */
    public long dirtyFlags;

    public ScannedEvseResultBinding(View view) {
        // Fourteen slots: 0 to 5 are views whose tags the constructor clears, 6 to 8 are the
        // included bindings declared in INCLUDES, and 9 to 13 are the views listed in VIEW_ID_MAP.
        this(view, Y.n_2.q(view, 14, INCLUDES, VIEW_ID_MAP));
    }

    private ScannedEvseResultBinding(View view, Object[] objects) {
        super(null,
                view,
                (ImageView) objects[9],
                (TextView) objects[13],
                (ConstraintLayout) objects[5],
                (ImageView) objects[11],
                (MelranexAnimationView) objects[1],
                (ControlRowBinding) objects[8],
                (CommonRecyclerView) objects[4],
                (SwipeItemBinding2) objects[7],
                (TwoLabelBinding2) objects[6],
                (MelranexAnimationView) objects[2]);
        // Every bit set for now. o() replaces this with 1024 at the end of the constructor.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.animationView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        ((ConstraintLayout) objects[3]).setTag(null);
        // Each included binding is passed to setContainedBinding only when it is non-null.
        Y.n_2 bindingUtil = this.listAdapterHolder;
        if (bindingUtil != null) {
            setContainedBinding(bindingUtil);
        }
        this.recyclerView.setTag(null);
        Y.n_2 bindingUtil2 = this.itemHolder;
        if (bindingUtil2 != null) {
            setContainedBinding(bindingUtil2);
        }
        Y.n_2 bindingUtil3 = this.footerHolder;
        if (bindingUtil3 != null) {
            setContainedBinding(bindingUtil3);
        }
        this.loadingAnimation.setTag(null);
        // Runs after all tags are cleared and the children are registered. o() comes last, so the
        // pending state starts as bit 1024.
        z(view);
        o();
    }

    @Override
    public final boolean B(int i, Object obj) {
        boolean result = false;
        // Only id 149 is handled. A non-null object of another type throws ClassCastException in
        // the cast, and other ids return false.
        if (149 == i) {
            setQrCode((ScannedEvseResultViewModel) obj);
            result = true;
        }
        return result;
    }

    @Override
    public final void setQrCode(ScannedEvseResultViewModel screenModel) {
        this.mQrCode = screenModel;
        synchronized (this) {
            // Every mask tested in g() except the bare 1024 checks contains bit 512, so replacing
            // the model refreshes every model-driven view.
            this.dirtyFlags |= 512;
        }
        e(149);
        u();
    }

    @Override
    public final void g() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock. Changes reported while the
        // rest of g() runs set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once. A null model leaves every derived value null or false.
        ScannedEvseResultViewModel viewModel = this.mQrCode;
        String priceText;
        List connectors;
        String address;
        String evseDisplayId;
        String name;
        Boolean startChargeVisible;
        CardDisplayable chargeStatus;
        Boolean showToggle;
        boolean isGetStarted;
        boolean isStartCharge;
        Boolean termsVisible;
        Boolean cardsVisible;
        // 1974 is 1024 + 512 + 256 + 128 + 32 + 16 + 4 + 2: the setup and model bits plus every
        // flow bit. When only bits 1, 8 or 64 from the included bindings are set, this block and
        // every setter block below are skipped.
        if ((dirtyFlags & 1974) != 0) {
            // 1536 is 1024 + 512, so the plain getters are re-read only on setup or a model
            // change, not when a single flow changes.
            if ((dirtyFlags & 1536) != 0) {
                ScannedEvseDisplayable displayable;
                if (viewModel != null) {
                    displayable = viewModel.getDisplayable();
                    priceText = viewModel.getPriceText();
                    connectors = viewModel.getConnectors();
                } else {
                    displayable = null;
                    priceText = null;
                    connectors = null;
                }
                // A null displayable leaves name, address and evseDisplayId null, while priceText
                // and connectors can still hold values.
                if (displayable != null) {
                    address = displayable.getAddress();
                    evseDisplayId = displayable.getEvseDisplayId();
                    name = displayable.getName();
                } else {
                    name = null;
                    address = null;
                    evseDisplayId = null;
                }
            } else {
                name = null;
                priceText = null;
                connectors = null;
                address = null;
                evseDisplayId = null;
            }
            // 1538 is 1536 + 2, and bit 2 is what s() sets for field id 1, the id this flow is
            // passed under below. The later blocks pair ids and bits the same way: 2 with 4, 4
            // with 16, 5 with 32, 7 with 128 and 8 with 256.
            if ((dirtyFlags & 1538) != 0) {
                kotlinx.coroutines.flow.StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getCardsVisible();
                } else {
                    flow = null;
                }
                Y.p_2.g(this, 1, flow);
                if (flow != null) {
                    // StateFlow.getValue() returns the current value without suspending. The cast
                    // expects the flow to carry a Boolean.
                    cardsVisible = (Boolean) flow.getValue();
                } else {
                    cardsVisible = null;
                }
            } else {
                cardsVisible = null;
            }
            if ((dirtyFlags & 1540) != 0) {
                kotlinx.coroutines.flow.StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getStartChargeVisible();
                } else {
                    flow = null;
                }
                Y.p_2.g(this, 2, flow);
                if (flow != null) {
                    startChargeVisible = (Boolean) flow.getValue();
                } else {
                    startChargeVisible = null;
                }
            } else {
                startChargeVisible = null;
            }
            if ((dirtyFlags & 1552) != 0) {
                kotlinx.coroutines.flow.StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getChargeStatus();
                } else {
                    flow = null;
                }
                Y.p_2.g(this, 4, flow);
                if (flow != null) {
                    chargeStatus = (CardDisplayable) flow.getValue();
                } else {
                    chargeStatus = null;
                }
            } else {
                chargeStatus = null;
            }
            if ((dirtyFlags & 1568) != 0) {
                kotlinx.coroutines.flow.StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getTermsAndConditionVisible();
                } else {
                    flow = null;
                }
                Y.p_2.g(this, 5, flow);
                if (flow != null) {
                    termsVisible = (Boolean) flow.getValue();
                } else {
                    termsVisible = null;
                }
            } else {
                termsVisible = null;
            }
            // The connector status value becomes showToggle, which later drives both setChecked
            // calls.
            if ((dirtyFlags & 1664) != 0) {
                kotlinx.coroutines.flow.StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getConnectorStatus();
                } else {
                    flow = null;
                }
                Y.p_2.g(this, 7, flow);
                if (flow != null) {
                    showToggle = (Boolean) flow.getValue();
                } else {
                    showToggle = null;
                }
            } else {
                showToggle = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                kotlinx.coroutines.flow.StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getActionBarVisible();
                } else {
                    flow = null;
                }
                Y.p_2.g(this, 8, flow);
                ScannedEvseResultViewModel.ActionBarVisible actionBarVisible;
                if (flow != null) {
                    actionBarVisible = (ScannedEvseResultViewModel.ActionBarVisible) flow.getValue();
                } else {
                    actionBarVisible = null;
                }
                // Both tests compare against the enum constants by reference, so at most one is
                // true. A null state makes both false.
                isGetStarted = actionBarVisible == ScannedEvseResultViewModel.ActionBarVisible.GetStarted;
                isStartCharge = actionBarVisible == ScannedEvseResultViewModel.ActionBarVisible.StartCharge;
            } else {
                isStartCharge = false;
                isGetStarted = false;
            }
        } else {
            showToggle = null;
            name = null;
            startChargeVisible = null;
            priceText = null;
            connectors = null;
            address = null;
            evseDisplayId = null;
            cardsVisible = null;
            chargeStatus = null;
            termsVisible = null;
            isStartCharge = false;
            isGetStarted = false;
        }
        long animationFlags = dirtyFlags & 1024;
        String swipeAnimation;
        String backgroundAnimation;
        // The two animation file names are only set when bit 1024 is on, that is, after o().
        if (animationFlags != 0) {
            boolean isTablet = this.e.getResources().getBoolean(R.bool.isTablet);
            if (animationFlags != 0) {
                dirtyFlags |= isTablet ? 4096 : 2048;
            }
            swipeAnimation = "swipe_to_charge_public.json";
            backgroundAnimation = "clouds.json";
        } else {
            backgroundAnimation = null;
            swipeAnimation = null;
        }
        // 1540 is 1536 + 4. The container follows startChargeVisible on setup, a model change or a
        // change of that flow, and a null value is passed to setVisibleOrGone as it is.
        if ((dirtyFlags & 1540) != 0) {
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.container, startChargeVisible);
        }
        // Static setup runs only under bit 1024: the animations, the hint text and the fixed
        // visibility and flags of the children. It therefore repeats on each o() call but not on
        // model changes.
        if ((dirtyFlags & 1024) != 0) {
            app.ui.helpers.ViewExtensions.playAnimation(this.animationView, backgroundAnimation);
            ControlRowBinding controlrowbinding = this.listAdapterHolder;
            Resources resources;
            int hintRes;
            // Tablets get the verify_description_tablet string as the hint, and other devices get
            // slide_to_charge_swipe_button_label.
            if (this.e.getResources().getBoolean(R.bool.isTablet)) {
                resources = this.e.getResources();
                hintRes = R.string.verify_description_tablet;
            } else {
                resources = this.e.getResources();
                hintRes = R.string.slide_to_charge_swipe_button_label;
            }
            controlrowbinding.setHint(resources.getString(hintRes));
            this.listAdapterHolder.setVisible(Boolean.FALSE);
            this.footerHolder.setSecondFlag(true);
            this.footerHolder.setFirstFlag(false);
            app.ui.helpers.ViewExtensions.setLoopingAnimation(this.loadingAnimation, swipeAnimation);
        }
        // priceText feeds both listAdapterHolder's title and itemHolder's hint.
        if ((dirtyFlags & 1536) != 0) {
            this.listAdapterHolder.setTitle(priceText);
            adapters.BinderAdapter.setCells(this.recyclerView, connectors);
            this.itemHolder.setLabel(evseDisplayId);
            this.itemHolder.setHint(priceText);
            this.footerHolder.setSecondText(address);
            this.footerHolder.setFirstText(name);
        }
        if ((dirtyFlags & 1664) != 0) {
            this.listAdapterHolder.setChecked(showToggle);
            this.itemHolder.setChecked(showToggle);
        }
        // 1792 is 1536 + 256. GetStarted enables listAdapterHolder and StartCharge enables swiping
        // on itemHolder, so a null state disables both.
        if ((dirtyFlags & 1792) != 0) {
            this.listAdapterHolder.setEnabled(isGetStarted);
            this.itemHolder.setSwipeEnabled(isStartCharge);
        }
        // 1552 is 1536 + 16 for the charge status flow. 1538 and 1568 below pair bits 2 and 32
        // with the model bits in the same way.
        if ((dirtyFlags & 1552) != 0) {
            this.itemHolder.setItem(chargeStatus);
        }
        if ((dirtyFlags & 1538) != 0) {
            this.itemHolder.setDismissible(cardsVisible);
        }
        if ((dirtyFlags & 1568) != 0) {
            this.itemHolder.setRequired(termsVisible);
        }
        // These three calls run on every pass, whatever bits were set, after the values above have
        // been pushed into the children.
        this.footerHolder.h();
        this.itemHolder.h();
        this.listAdapterHolder.h();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding has any bit set or any child reports pending
        // work, checked in the order footer, item, list.
        if (this.footerHolder.m()) {
            return true;
        }
        if (this.itemHolder.m()) {
            return true;
        }
        if (this.listAdapterHolder.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Plain assignment, not OR, so any earlier bits are replaced by the single setup bit
            // 1024.
            this.dirtyFlags = 1024;
        }
        // The children get o() before u() runs for this binding.
        this.footerHolder.o();
        this.itemHolder.o();
        this.listAdapterHolder.o();
        u();
    }

    @Override
    public final boolean s(int i, int i2, Object obj) {
        // Each known id sets one bit and returns true only when i2 == 0. Any other i2 returns
        // false without touching the flags, and unknown ids fall to default.
        boolean result = true;
        switch (i) {
            case 0: {
                TwoLabelBinding2 footerBinding = (TwoLabelBinding2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 2: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 3: {
                SwipeItemBinding2 itemBinding = (SwipeItemBinding2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 6: {
                ControlRowBinding controlRowBinding = (ControlRowBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 7: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 8: {
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            default:
                return false;
        }
    }

    /**
     * The owner goes to super first, then to each child in the footer, item, list order used
     * elsewhere.
     */
    @Override
    public final void y(LifecycleOwner owner) {
        super.y(owner);
        this.footerHolder.y(owner);
        this.itemHolder.y(owner);
        this.listAdapterHolder.y(owner);
    }

    static {
        // Fourteen matches the slot count passed to Y.n_2.q in the public constructor.
        INCLUDES = new a1.t_2(14);
        // Host slot 3 gets one include, in slot 6, from the layout named station_name_and_address,
        // which is the TwoLabelBinding2 cast in the constructor.
        INCLUDES.N(3, new int[]{6}, new int[]{2131558758}, new String[]{"station_name_and_address"});
        // Host slot 5 gets two includes: slot 7 from charge_start and slot 8 from
        // charge_get_started. These match the SwipeItemBinding2 and ControlRowBinding casts in the
        // constructor.
        INCLUDES.N(5, new int[]{7, 8}, new int[]{2131558469, 2131558468}, new String[]{"charge_start", "charge_get_started"});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362109, 9);
        VIEW_ID_MAP.put(2131363729, 10);
        VIEW_ID_MAP.put(2131362324, 11);
        VIEW_ID_MAP.put(2131363750, 12);
        VIEW_ID_MAP.put(2131362111, 13);
    }
}
