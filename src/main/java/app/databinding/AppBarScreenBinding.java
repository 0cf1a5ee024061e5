/*
 * Concrete binding for a screen built from two included layouts: a ListRowBinding header and a
 * SettingsItemBinding. They are kept in the base fields secondaryButton and iconView and cast back
 * wherever they are used. This binding has no variables. Its own dirty bit 0x4 comes only from
 * invalidateAll, and executeBindings uses it to push fixed strings, a checked state, a header view
 * and an icon into the two children. Invalidation, pending checks and lifecycle owners are
 * forwarded to both children, and every pass runs their bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import Bindings.BindingUtil;
import includes.IncludedViewsMap;

public final class AppBarScreenBinding extends ChargeCardBinding {

  /**
   * Starts as all ones. The constructor's invalidateAll call replaces it with 4, so the first pass
   * runs the fixed-value block.
   */
  public long mDirtyFlags = -1L;
  public AppBarScreenBinding(View root) {
    // mapBindings fills 7 slots from the root, using sIncludes for the included layouts and
    // sViewsWithIds for views found by id. The private constructor casts each array index to its
    // type.
    this(root, BindingUtil.mapBindings(root, 7, sIncludes, sViewsWithIds));
  }

  // Bindings are mapped once, before the base constructor runs.
  private AppBarScreenBinding(View root, Object[] bindings) {
    // Slots 2 and 3 are the included layouts from the static block, and slots 4 to 6 are id-mapped
    // views. They are read back later through the base fields secondaryButton, iconView and
    // subtitleText.
    super(null, root, (ListRowBinding) bindings[2],
        (TextView) bindings[5],
        (SettingsItemBinding) bindings[3],
        (NestedScrollView) bindings[4],
        (Button) bindings[6]);
    BindingUtil headerBinding = (ListRowBinding) secondaryButton;
    if (headerBinding != null) {
        // Registering the child as a contained binding links it to this binding. The null check
        // skips the call when the slot is empty.
        setContainedBinding(headerBinding);
    }
    BindingUtil chargeCardBrandsBinding = (SettingsItemBinding) this.iconView;
    if (chargeCardBrandsBinding != null) {
        setContainedBinding(chargeCardBrandsBinding);
    }
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    setRootTag(root);
    // Sets bit 0x4, so the fixed values are applied on the first executeBindings pass.
    invalidateAll();
  }

  public static final IncludedViewsMap sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
      // Each call attaches an included layout to a parent slot. Slot 0 holds the layout placed in
      // slot 2 and slot 1 the layout placed in slot 3, each given by layout resource id and layout
      // name.
      sIncludes = new IncludedViewsMap(7);
      sIncludes.setIncludes(0, 
          new int[] {2},
          new int[] {2131558443},
          new String[] {"appbar_with_bottom_line"});
      sIncludes.setIncludes(1, 
          new int[] {3},
          new int[] {2131558472},
          new String[] {"clearable_edit_text_with_icon"});
      // Maps view ids to slots 4, 5 and 6, matching the casts in the private constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363470, 4);
      sViewsWithIds.put(2131362403, 5);
      sViewsWithIds.put(2131363500, 6);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the only bit executeBindings tests. Bits 0x1 and 0x2 are set by the child
        // change handlers.
        mDirtyFlags = 4L;
    }
    ((ListRowBinding) secondaryButton).invalidateAll();
    ((SettingsItemBinding) iconView).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if this binding or either child still has unapplied changes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (((ListRowBinding) secondaryButton).hasPendingBindings()) {
        return true;
    }
    if (((SettingsItemBinding) iconView).hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared here, so the value is not stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ((ListRowBinding) secondaryButton).setLifecycleOwner(lifecycleOwner);
    ((SettingsItemBinding) iconView).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Local field 0 is the settings-item child and 1 is the header child. A change with field id 0
    // sets bit 0x1 or 0x2 and returns true; any other case returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeChargeCardBrandsBinding((SettingsItemBinding) object, fieldId);
      case 1 :
        return onChangeHeaderBinding((ListRowBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChargeCardBrandsBinding(SettingsItemBinding ChargeCardBrandsBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderBinding(ListRowBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Only invalidateAll sets this bit, so these values are pushed on the first pass and after
    // each full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
            ((ListRowBinding) secondaryButton).setHeader((NestedScrollView) subtitleText);
            ((ListRowBinding) secondaryButton).setChecked(Boolean.TRUE);
            ((ListRowBinding) secondaryButton).setLabel(rootView.getResources().getString(2132017534));
            ((SettingsItemBinding) iconView).setHelperText(rootView.getResources().getString(2132017543));
            ((SettingsItemBinding) iconView).setIconDrawable(com.bumptech.glide.c_2.g(rootView.getContext(), 2131232596));
    }
        ((ListRowBinding) secondaryButton).executeBindingsInternal();
        ((SettingsItemBinding) iconView).executeBindingsInternal();
  }
}
