/*
 * Binds a prepaid or postpaid card view model to a card row that contains an included command bar.
 * Four flows observed under local ids 0 to 3 set bits 0x1 to 0x8, a new item sets 0x20 and
 * invalidateAll sets 0x40. executeBindings snapshots and clears the bits under the lock and
 * computes card, busy, state and update-color values only for flagged groups. It then writes the
 * views under the same masks and finally runs the included binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.FlowBindings;

import app.payment.model.CardDisplayable;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardViewModel;

import layouts.IncludedViewsMap;

import app.databinding.TextBinding;

import app.ui.helpers.ViewExtensions;

public final class PrepaidPaymentBinding extends PrepaidBinding {
  /**
   * 15 slots. Slot 9, under slot 8 (totalLayout), is the included command bar, received as
   * FrameTextBinding2.
   */
  public static final IncludedViewsMap includes;

  /**
   * Id-mapped slots 10 to 14.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 cardInfo, 0x2 isBusy, 0x4 cardInfoState, 0x8 cardUpdateState, 0x10 included binding,
   * 0x20 item, 0x40 full invalidation. Every access happens inside synchronized(this).
   */
  public long mDirtyFlags;

  /**
   * Slot 1; its visibility is set from the busy value itself.
   */
  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * Slot 8, which also hosts the include; shown when not busy.
   */
  @NonNull
  public final ConstraintLayout totalLayout;

  static {
    includes = new IncludedViewsMap(15);
    String[] layoutNames = new String[] { "command_bar" };
    includes.setIncludes(8, new int[] { 9 }, new int[] { 2131558473 }, layoutNames);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362254, 10);
    sViewsWithIds.put(2131363780, 11);
    sViewsWithIds.put(2131363779, 12);
    sViewsWithIds.put(2131363782, 13);
    sViewsWithIds.put(2131363781, 14);
  }

  public PrepaidPaymentBinding(@NonNull final View root) {
    this(root, mapBindings(root, 15, includes, sViewsWithIds));
  }

  // Receives the views found once by mapBindings
  private PrepaidPaymentBinding(@NonNull final View root, final Object[] bindings) {
    super(
        null,
        root,
        ((TextView) bindings[5]),
        ((ImageView) bindings[2]),
        ((TextView) bindings[3]),
        ((TextView) bindings[4]),
        ((TextView) bindings[10]),
        ((FrameLayout) bindings[0]),
        ((FrameTextBinding2) bindings[9]),
        ((TextView) bindings[6]),
        ((TextView) bindings[7]),
        ((TextView) bindings[12]),
        ((TextView) bindings[11]),
        ((TextView) bindings[14]));
    // invalidateAll at the end replaces this with 0x40.
    this.mDirtyFlags = -1L;
    this.titleView.setTag((Object) null);
    this.iconView.setTag((Object) null);
    this.subtitleView.setTag((Object) null);
    this.amountView.setTag((Object) null);
    this.containerFrame.setTag((Object) null);
    FrameTextBinding2 includedBinding = this.includedLayout;
    // Registers the include as a child binding only if mapBindings produced one.
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }

    this.priceLayout = ((ConstraintLayout) bindings[1]);
    this.priceLayout.setTag((Object) null);
    this.totalLayout = ((ConstraintLayout) bindings[8]);
    this.totalLayout.setTag((Object) null);
    this.statusView.setTag((Object) null);
    this.typeView.setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = false;
    // Only variable id 149 is accepted; any other id returns false.
    if (149 == variableId) {
      this.setPrepaidItem(((PrepaidOrPostpaidCustomerManageCardViewModel) variable));
      handled = true;
    }
    return handled;
  }

  @Override
  public final void setPrepaidItem(
      @Nullable final PrepaidOrPostpaidCustomerManageCardViewModel prepaidItem) {
    // Sets 0x20, which every group mask contains, so all flows are re-read and observed on the new
    // item.
    this.prepaidItem = prepaidItem;
    synchronized (this) {
      this.mDirtyFlags |= 0x20L;
    }
    this.notifyPropertyChanged(149);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Read-and-clear under the lock, so changes made during the pass are kept for the next one.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    PrepaidOrPostpaidCustomerManageCardViewModel item = this.prepaidItem;
    Drawable issuerIcon;
    String issuer;
    boolean totalVisible;
    boolean typeVisible;
    boolean statusVisible;
    int statusColor;
    int stateColor;
    String statusText;
    String number;
    String state;
    Boolean busy;
    // Bindings
    if ((dirtyFlags & 0x6fL) != 0L) {
      long cardFlags = dirtyFlags & 0x61L;
      if (cardFlags != 0L) {
        kotlinx.coroutines.flow.MutableStateFlow cardInfo;
        if (item != null) {
          cardInfo = item.getCardInfo();
        } else {
          cardInfo = null;
        }
        // Local id 0 is mapped back to bit 0x1 by onFieldChange.
        FlowBindings.observe(this, 0, cardInfo);

        CardDisplayable card;
        if (cardInfo != null) {
          card = (CardDisplayable) cardInfo.getValue();
        } else {
          card = null;
        }

        boolean expired;
        // A null card (no item, a null flow or a null value) counts as not expired and clears the
        // icon, issuer and number.
        if (card != null) {
          expired = card.getExpired();
          issuerIcon = card.getIssuerIcon();
          issuer = card.getIssuer();
          number = card.getNumber();
        } else {
          expired = false;
          number = null;
          issuer = null;
          issuerIcon = null;
        }

        if (cardFlags != 0L) {
          dirtyFlags |= expired ? 1280L : 640L;
        }

        // The expired flag picks between two status strings and two status colors, so the text and
        // color are written together under 0x61.
        statusText = this.statusView.getResources().getString(expired ? 2132018167 : 2132018166);

        TextView colorView;
        int colorRes;
        if (expired) {
          colorView = this.statusView;
          colorRes = 2131101016;
        } else {
          colorView = this.statusView;
          colorRes = 2131100548;
        }
        statusColor = getColor(colorView, colorRes);
      } else {
        statusText = null;
        statusColor = 0;
        number = null;
        issuer = null;
        issuerIcon = null;
      }

      if ((dirtyFlags & 0x62L) != 0L) {
        StateFlow busyFlow;
        if (item != null) {
          busyFlow = item.isBusy();
        } else {
          busyFlow = null;
        }
        FlowBindings.observe(this, 1, busyFlow);
        if (busyFlow != null) {
          busy = (Boolean) busyFlow.getValue();
        } else {
          busy = null;
        }
        // A null busy value counts as not busy: isTrue(null) is false, so totalLayout shows.
        // Example: busy true hides totalLayout and passes true to priceLayout.
        totalVisible = !isTrue(busy);
      } else {
        busy = null;
        totalVisible = false;
      }

      if ((dirtyFlags & 0x64L) != 0L) {
        StateFlow stateFlow;
        if (item != null) {
          stateFlow = item.getCardInfoState();
        } else {
          stateFlow = null;
        }
        FlowBindings.observe(this, 2, stateFlow);
        if (stateFlow != null) {
          state = (String) stateFlow.getValue();
        } else {
          state = null;
        }
      } else {
        state = null;
      }

      if ((dirtyFlags & 0x68L) != 0L) {
        StateFlow updateFlow;
        if (item != null) {
          updateFlow = item.getCardUpdateState();
        } else {
          updateFlow = null;
        }
        FlowBindings.observe(this, 3, updateFlow);
        // A null update value unboxes to 0, which becomes the title text color.
        stateColor = safeUnbox(updateFlow != null ? (Integer) updateFlow.getValue() : null);
      } else {
        stateColor = 0;
      }

      if ((dirtyFlags & 0x60L) != 0L) {
        // Not observed, so it is re-read only when the item changes or on a full invalidation.
        // statusView shows when the repository is empty and typeView when it is not. With no item,
        // statusView is hidden and typeView is shown.
        if (item != null) {
          statusVisible = item.getPaymentRepository().isEmpty();
        } else {
          statusVisible = false;
        }
        typeVisible = !statusVisible;
      } else {
        typeVisible = false;
        statusVisible = false;
      }
    } else {
      statusColor = 0;
      number = null;
      stateColor = 0;
      state = null;
      issuer = null;
      statusText = null;
      busy = null;
      totalVisible = false;
      typeVisible = false;
      issuerIcon = null;
      statusVisible = false;
    }

    // The title text (from cardInfoState) and the title color (from cardUpdateState) are written
    // under separate bits, so either can change alone.
    if ((dirtyFlags & 0x64L) != 0L) {
      TextBinding.setText(this.titleView, state);
    }

    if ((dirtyFlags & 0x68L) != 0L) {
      this.titleView.setTextColor(stateColor);
    }

    if ((dirtyFlags & 0x61L) != 0L) {
      this.iconView.setImageDrawable(issuerIcon);
      TextBinding.setText(this.subtitleView, issuer);
      TextBinding.setText(this.amountView, number);
      TextBinding.setText(this.statusView, statusText);
      this.statusView.setTextColor(statusColor);
    }

    if ((dirtyFlags & 0x40L) != 0L) {
      // The command bar label is set only on a full invalidation, not when the item changes.
      this.includedLayout.setLabel(this.root.getResources().getString(2132017329));
    }

    if ((dirtyFlags & 0x62L) != 0L) {
      ViewExtensions.setVisibleOrGone(this.priceLayout, busy);
      ViewExtensions.setVisibleOrGone(this.totalLayout, totalVisible);
    }

    if ((dirtyFlags & 0x60L) != 0L) {
      ViewExtensions.setVisibleOrGone(this.statusView, statusVisible);
      ViewExtensions.setVisibleOrGone(this.typeView, typeVisible);
    }

    // The included bar runs its bindings on every pass.
    this.includedLayout.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) return true;
    }
    // Also pending when the included bar has work.
    if (includedLayout.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x40 alone is enough, since every update mask contains it.
      this.mDirtyFlags = 64L;
    }

    this.includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        MutableStateFlow cardInfoFlow = (MutableStateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        StateFlow busyFlow = (StateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2: {
        StateFlow stateFlow = (StateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      case 3: {
        StateFlow updateFlow = (StateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 8L;
            changed = true;
          }
        }
        return changed;
      }
      case 4: {
        FrameTextBinding2 includedBinding = (FrameTextBinding2) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 16L;
            changed = true;
          }
        }
        return changed;
      }
      default:
        return false;
    }
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
    // The included bar follows the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.includedLayout.setLifecycleOwner(lifecycleOwner);
  }
}
