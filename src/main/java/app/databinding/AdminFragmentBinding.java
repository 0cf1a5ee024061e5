/*
 * Keeps the admin screen's views in step with an AdminViewModel. setAdminModel and the flow
 * callbacks in onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock and updates just the views whose bits
 * are set. Five string flows and canSave are observed through FlowBindings.observe with local ids
 * 0 to 5, which onFieldChange turns back into bits 1 << id. The two included command bars are
 * child bindings: they share invalidation, pending checks and the lifecycle owner, and they run at
 * the end of every executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import adapters.BinderAdapter;

import Bindings.FlowBindings;

import callback.ClickCallback;
import callback.ClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import fi.melranex.features.admin.AdminViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

import java.util.ArrayList;

import layouts.IncludedViewsMap;

import textadapters.TextAdapters;

import app.ui.helpers.ViewExtensions;

/**
 * Binds an AdminViewModel to the admin screen and routes the six label clicks through
 * ClickCallback.onClick. Dirty bits: 0x1 baseUrlV1 (name), 0x2 baseUrlChubSage (email), 0x4 canSave,
 * 0x8 deviceId (memo), 0x10 baseUrlV4 (phone), 0x20 baseUrlAuth (note), 0x40 the model, 0x80 full
 * invalidation.
 */
public final class AdminFragmentBinding extends AdminDetailBinding implements ClickCallback {
  /**
   * Sized for 36 binding slots. The static block records that slots 16 and 17, under slot 1, are
   * included layouts, which the constructor receives as ListItemBinding instances.
   */
  public static final IncludedViewsMap includes;

  /**
   * Maps view ids to slots 18 to 35 of the array that mapBindings returns.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Five text watchers with ids 0 to 4, attached in executeBindings to the name, phone, email,
   * note and memo inputs in that order, and only when bit 0x80 is set.
   */
  public final AdminStateListener checkedListener0;

  public final AdminStateListener checkedListener1;

  public final AdminStateListener checkedListener2;

  public final AdminStateListener checkedListener3;

  public final AdminStateListener checkedListener4;

  /**
   * Pending-change bits. Every write, and the read-and-clear in executeBindings, happens under
   * synchronized(this). Each per-flow mask in executeBindings also contains 0x40 and 0x80, so a
   * new model or a full invalidation refreshes every group.
   */
  public long mDirtyFlags;

  /**
   * Included bar from slot 16. Its label and icon are set only on a full invalidation, and its own
   * bindings run at the end of each executeBindings.
   */
  public final ListItemBinding enabledCommandBar;

  /**
   * Included bar from slot 17; a full invalidation forces it visible.
   */
  public final ListItemBinding disabledCommandBar;

  /**
   * Labels from slots 3 to 8. Each gets the ClickListener with the matching number, so tapping
   * buttonLabel3 ends in onClick(3).
   */
  @NonNull
  public final AppCompatTextView buttonLabel1;

  @NonNull
  public final AppCompatTextView buttonLabel2;

  @NonNull
  public final AppCompatTextView buttonLabel3;

  @NonNull
  public final AppCompatTextView buttonLabel4;

  @NonNull
  public final AppCompatTextView buttonLabel5;

  @NonNull
  public final AppCompatTextView buttonLabel6;

  /**
   * Created once in the constructor. Each listener forwards its number, 1 to 6, to onClick, which
   * picks the model method.
   */
  public final ClickListener clickCallback1;

  public final ClickListener clickCallback2;

  public final ClickListener clickCallback3;

  public final ClickListener clickCallback4;

  public final ClickListener clickCallback5;

  public final ClickListener clickCallback6;

  /**
   * Created on the first bind that has a model and then reused; later binds only swap viewModel.
   * Built with argument 1 and set on refreshButton.
   */
  @Nullable
  public AdminActionRunnable checkedAdapter;

  /**
   * Same create-once reuse as checkedAdapter, but built with argument 0 and set on resetButton.
   */
  @Nullable
  public AdminActionRunnable uncheckedAdapter;

  static {
    // 36 slots: 0 to 17, including the two includes, plus the 18 id-mapped slots 18 to 35.
    includes = new IncludedViewsMap(36);
    String[] layoutNames = new String[] { "command_bar_secondary", "command_bar_secondary" };
    // Both includes use the same layout resource and the same layout name.
    includes.setIncludes(1, new int[] { 16, 17 }, new int[] { 2131558474,
            2131558474 }, layoutNames);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362510, 18);
    sViewsWithIds.put(2131362200, 19);
    sViewsWithIds.put(2131362178, 20);
    sViewsWithIds.put(2131362220, 21);
    sViewsWithIds.put(2131362204, 22);
    sViewsWithIds.put(2131362213, 23);
    sViewsWithIds.put(2131362212, 24);
    sViewsWithIds.put(2131362214, 25);
    sViewsWithIds.put(2131362221, 26);
    sViewsWithIds.put(2131362077, 27);
    sViewsWithIds.put(2131362259, 28);
    sViewsWithIds.put(2131362715, 29);
    sViewsWithIds.put(2131362625, 30);
    sViewsWithIds.put(2131362260, 31);
    sViewsWithIds.put(2131363917, 32);
    sViewsWithIds.put(2131362501, 33);
    sViewsWithIds.put(2131362811, 34);
    sViewsWithIds.put(2131362812, 35);
  }

  public AdminFragmentBinding(@NonNull final View root) {
    // mapBindings walks the view tree once and returns the slot array, which the private
    // constructor casts into typed fields.
    this(root, mapBindings(root, 36, includes, sViewsWithIds));
  }

  // Receives the views found once by mapBindings
  private AdminFragmentBinding(@NonNull final View root, final Object[] bindings) {
    // The superclass receives the main views by slot. Each cast must match the view type at that
    // slot in the layout, or a ClassCastException is thrown here.
    super(
        null,
        root,
        ((Button) bindings[19]),
        ((Button) bindings[22]),
        ((Button) bindings[24]),
        ((Button) bindings[23]),
        ((Button) bindings[25]),
        ((Button) bindings[15]),
        ((Button) bindings[10]),
        ((AppCompatTextView) bindings[21]),
        ((ConstraintLayout) bindings[28]),
        ((LinearLayout) bindings[1]),
        ((FloatingActionButton) bindings[18]),
        ((EditText) bindings[14]),
        ((EditText) bindings[13]),
        ((EditText) bindings[12]),
        ((EditText) bindings[11]),
        ((EditText) bindings[9]),
        ((CommonRecyclerView) bindings[2]));
    ImageView boundView27 = (ImageView) bindings[27];
    TextView boundView20 = (TextView) bindings[20];
    Button boundView26 = (Button) bindings[26];
    TextView boundView31 = (TextView) bindings[31];
    LinearLayout boundView33 = (LinearLayout) bindings[33];
    Guideline boundView30 = (Guideline) bindings[30];
    ImageView boundView29 = (ImageView) bindings[29];
    LinearLayout boundView34 = (LinearLayout) bindings[34];
    LinearLayout boundView35 = (LinearLayout) bindings[35];
    TextView boundView32 = (TextView) bindings[32];
    this.checkedListener0 = new AdminStateListener(this, 0);
    this.checkedListener1 = new AdminStateListener(this, 1);
    this.checkedListener2 = new AdminStateListener(this, 2);
    this.checkedListener3 = new AdminStateListener(this, 3);
    this.checkedListener4 = new AdminStateListener(this, 4);
    // Starts with all bits set; invalidateAll at the end narrows this to 0x80, which still
    // triggers every update block.
    this.mDirtyFlags = -1L;
    // Clears the tags on the bound views once they have been mapped.
    this.resetButton.setTag((Object) null);
    this.refreshButton.setTag((Object) null);
    this.contentLayout.setTag((Object) null);
    this.nameInput.setTag((Object) null);
    this.phoneInput.setTag((Object) null);
    this.emailInput.setTag((Object) null);
    this.noteInput.setTag((Object) null);
    this.memoInput.setTag((Object) null);
    ((ScrollView) bindings[0]).setTag((Object) null);
    this.enabledCommandBar = (ListItemBinding) bindings[16];
    // Registers the include as a child binding only when mapBindings produced one.
    if (this.enabledCommandBar != null) {
      setContainedBinding(this.enabledCommandBar);
    }

    this.disabledCommandBar = (ListItemBinding) bindings[17];
    if (this.disabledCommandBar != null) {
      setContainedBinding(this.disabledCommandBar);
    }

    this.buttonLabel1 = ((AppCompatTextView) bindings[3]);
    this.buttonLabel1.setTag((Object) null);
    this.buttonLabel2 = ((AppCompatTextView) bindings[4]);
    this.buttonLabel2.setTag((Object) null);
    this.buttonLabel3 = ((AppCompatTextView) bindings[5]);
    this.buttonLabel3.setTag((Object) null);
    this.buttonLabel4 = ((AppCompatTextView) bindings[6]);
    this.buttonLabel4.setTag((Object) null);
    this.buttonLabel5 = ((AppCompatTextView) bindings[7]);
    this.buttonLabel5.setTag((Object) null);
    this.buttonLabel6 = ((AppCompatTextView) bindings[8]);
    this.buttonLabel6.setTag((Object) null);
    this.addButton.setTag((Object) null);
    this.setRootTag(root);
    // The numbers 1 to 6 are the positions that onClick switches on; creation order has no effect.
    this.clickCallback6 = new ClickListener(this, 6);
    this.clickCallback2 = new ClickListener(this, 2);
    this.clickCallback3 = new ClickListener(this, 3);
    this.clickCallback4 = new ClickListener(this, 4);
    this.clickCallback5 = new ClickListener(this, 5);
    this.clickCallback1 = new ClickListener(this, 1);
    // Schedules the first full bind. If it runs before setAdminModel, the model-dependent views
    // get null values and both buttons get null callbacks.
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = false;
    if (146 == variableId) {
      this.setAdminModel(((AdminViewModel) variable));
      handled = true;
    }
    return handled;
  }

  @Override
  public final void setAdminModel(@Nullable final AdminViewModel adminModel) {
    this.adminModel = adminModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x40L;
    }
    this.notifyPropertyChanged(146);
    this.requestRebind();
  }

  @Override
  public final void onClick(final int position) {
    AdminViewModel model;
    switch (position) {
      case 1:
        model = this.adminModel;
        if (model != null) {
          model.showChargeError();
        }
        break;
      case 2:
        model = this.adminModel;
        if (model != null) {
          model.showError();
        }
        break;
      case 3:
        model = this.adminModel;
        if (model != null) {
          model.showErrorWithHelp();
        }
        break;
      case 4:
        model = this.adminModel;
        if (model != null) {
          model.showErrorWithHelpAndFallback();
        }
        break;
      case 5:
        model = this.adminModel;
        if (model != null) {
          model.showUnknownError();
        }
        break;
      case 6:
        model = this.adminModel;
        if (model != null) {
          model.showUnknownErrorWithRetry();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    AdminViewModel model = this.adminModel;
    String nameText;
    AdminActionRunnable checked;
    AdminActionRunnable unchecked;
    ArrayList items;
    String noteText;
    String emailText;
    String memoText;
    boolean resetEnabled;
    String phoneText;
    boolean refreshEnabled;

    // Bindings
    if ((dirtyFlags & 0xffL) != 0L) {
      // Example: baseUrlV1 emits, onFieldChange(0, 0, flow) sets 0x1, and 0x1 & 0xc1 is nonzero.
      // Only this group and the nameInput write then run.
      if ((dirtyFlags & 0xc1L) != 0L) {
        MutableStateFlow nameFlow;
        if (model != null) {
          nameFlow = model.getBaseUrlV1();
        } else {
          nameFlow = null;
        }
        // Local id 0 is the id that onFieldChange maps back to bit 0x1.
        FlowBindings.observe(this, 0, nameFlow);
        if (nameFlow != null) {
          nameText = (String) ((kotlinx.coroutines.flow.MutableStateFlow) nameFlow).getValue();
        } else {
          nameText = null;
        }
      } else {
        nameText = null;
      }

      if ((dirtyFlags & 0xc2L) != 0L) {
        MutableStateFlow emailFlow;
        if (model != null) {
          emailFlow = model.getBaseUrlChubSage();
        } else {
          emailFlow = null;
        }
        FlowBindings.observe(this, 1, emailFlow);
        if (emailFlow != null) {
          emailText = (String) ((kotlinx.coroutines.flow.MutableStateFlow) emailFlow).getValue();
        } else {
          emailText = null;
        }
      } else {
        emailText = null;
      }

      // With no model or a null canSave value, isTrue yields false and the reset button is
      // disabled.
      if ((dirtyFlags & 0xc4L) != 0L) {
        StateFlow busyFlow;
        if (model != null) {
          busyFlow = model.getCanSave();
        } else {
          busyFlow = null;
        }
        FlowBindings.observe(this, 2, busyFlow);
        // The reset button (saving the base URLs) is enabled while the model can save.
        resetEnabled = isTrue(busyFlow != null ? (Boolean) busyFlow.getValue() : null);
      } else {
        resetEnabled = false;
      }

      // Needs a model. When 0x40 or 0x80 is set but there is no model, both adapters and the cell
      // list stay null for the writes below.
      if ((dirtyFlags & 0xc0L) != 0L && model != null) {
        checked = this.checkedAdapter;
        if (checked == null) {
          checked = new AdminActionRunnable(1);
          this.checkedAdapter = checked;
        }
        checked.viewModel = model;

        unchecked = this.uncheckedAdapter;
        if (unchecked == null) {
          unchecked = new AdminActionRunnable(0);
          this.uncheckedAdapter = unchecked;
        }
        unchecked.viewModel = model;
        // No flow is observed for the cells here, so the recycler receives a list only when 0x40
        // or 0x80 is set.
        items = model.getCells();
      } else {
        unchecked = null;
        items = null;
        checked = null;
      }

      if ((dirtyFlags & 0xc8L) != 0L) {
        MutableStateFlow memoFlow;
        if (model != null) {
          memoFlow = model.getDeviceId();
        } else {
          memoFlow = null;
        }
        FlowBindings.observe(this, 3, memoFlow);
        if (memoFlow != null) {
          memoText = (String) ((kotlinx.coroutines.flow.MutableStateFlow) memoFlow).getValue();
        } else {
          memoText = null;
        }
        // Refresh is disabled only when the device id is an empty string, and a null value counts
        // as enabled. Example: "" gives false, "abc" gives true, null gives true.
        refreshEnabled = !(memoText != null ? memoText.isEmpty() : false);
      } else {
        memoText = null;
        refreshEnabled = false;
      }

      if ((dirtyFlags & 0xd0L) != 0L) {
        MutableStateFlow phoneFlow;
        if (model != null) {
          phoneFlow = model.getBaseUrlV4();
        } else {
          phoneFlow = null;
        }
        FlowBindings.observe(this, 4, phoneFlow);
        if (phoneFlow != null) {
          phoneText = (String) ((kotlinx.coroutines.flow.MutableStateFlow) phoneFlow).getValue();
        } else {
          phoneText = null;
        }
      } else {
        phoneText = null;
      }

      if ((dirtyFlags & 0xe0L) != 0L) {
        MutableStateFlow noteFlow;
        if (model != null) {
          noteFlow = model.getBaseUrlAuth();
        } else {
          noteFlow = null;
        }
        FlowBindings.observe(this, 5, noteFlow);
        if (noteFlow != null) {
          noteText = (String) ((kotlinx.coroutines.flow.MutableStateFlow) noteFlow).getValue();
        } else {
          noteText = null;
        }
      } else {
        noteText = null;
      }
    } else {
      // When no bit in 0xff is set, every write block below is skipped, because each tests a
      // subset of 0xff; these defaults are therefore never applied.
      noteText = null;
      nameText = null;
      resetEnabled = false;
      refreshEnabled = false;
      memoText = null;
      phoneText = null;
      emailText = null;
      unchecked = null;
      items = null;
      checked = null;
    }

    if ((dirtyFlags & 0xc4L) != 0L) {
      this.resetButton.setEnabled(resetEnabled);
    }

    if ((dirtyFlags & 0xc0L) != 0L) {
      // resetButton gets the adapter built with 0, and refreshButton the one built with 1.
      ViewExtensions.setOnClickCallback(this.resetButton, unchecked);
      ViewExtensions.setOnClickCallback(this.refreshButton, checked);
      BinderAdapter.setCells(this.itemsRecycler, items);
    }

    if ((dirtyFlags & 0xc8L) != 0L) {
      this.refreshButton.setEnabled(refreshEnabled);
      TextAdapters.setText(this.memoInput, memoText);
    }

    if ((dirtyFlags & 0xc1L) != 0L) {
      TextAdapters.setText(this.nameInput, nameText);
    }

    // Watchers, command bar setup and label listeners do not depend on the model, so they are
    // attached once per full invalidation rather than on every model change.
    if ((dirtyFlags & 0x80L) != 0L) {
      TextAdapters.setTextWatcher(this.nameInput,
              null, this.checkedListener0);
      TextAdapters.setTextWatcher(this.phoneInput,
              null, this.checkedListener1);
      TextAdapters.setTextWatcher(this.emailInput,
              null, this.checkedListener2);
      TextAdapters.setTextWatcher(this.noteInput,
              null, this.checkedListener3);
      TextAdapters.setTextWatcher(this.memoInput,
              null, this.checkedListener4);
      this.enabledCommandBar.setLabel("Enabled");
      this.enabledCommandBar.setIcon(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232535));
      this.disabledCommandBar.setLabel("Disabled");
      this.disabledCommandBar.setVisible(Boolean.TRUE);
      this.disabledCommandBar.setIcon(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232535));
      this.buttonLabel1.setOnClickListener(clickCallback1);
      this.buttonLabel2.setOnClickListener(clickCallback2);
      this.buttonLabel3.setOnClickListener(clickCallback3);
      this.buttonLabel4.setOnClickListener(clickCallback4);
      this.buttonLabel5.setOnClickListener(clickCallback5);
      this.buttonLabel6.setOnClickListener(clickCallback6);
    }

    if ((dirtyFlags & 0xd0L) != 0L) {
      TextAdapters.setText(this.phoneInput, phoneText);
    }

    if ((dirtyFlags & 0xc2L) != 0L) {
      TextAdapters.setText(this.emailInput, emailText);
    }

    if ((dirtyFlags & 0xe0L) != 0L) {
      TextAdapters.setText(this.noteInput, noteText);
    }

    // Child bindings run on every pass, even when no local bit was set.
    this.enabledCommandBar.executeBindingsInternal();
    this.disabledCommandBar.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending when this binding has bits set or either included bar has work.
    synchronized (this) {
      if (mDirtyFlags != 0L) return true;
    }
    if (enabledCommandBar.hasPendingBindings()) return true;
    if (disabledCommandBar.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs. 0x80 alone is enough because every update mask contains it.
      this.mDirtyFlags = 128L;
    }

    this.enabledCommandBar.invalidateAll();
    this.disabledCommandBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        MutableStateFlow nameFlow = (MutableStateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        MutableStateFlow emailFlow = (MutableStateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2: {
        StateFlow busyFlow = (StateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      case 3: {
        MutableStateFlow memoFlow = (MutableStateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 8L;
            changed = true;
          }
        }
        return changed;
      }
      case 4: {
        MutableStateFlow phoneFlow = (MutableStateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 16L;
            changed = true;
          }
        }
        return changed;
      }
      case 5: {
        MutableStateFlow noteFlow = (MutableStateFlow) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 32L;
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
    super.setLifecycleOwner(lifecycleOwner);
    this.enabledCommandBar.setLifecycleOwner(lifecycleOwner);
    this.disabledCommandBar.setLifecycleOwner(lifecycleOwner);
  }
}
