/*
 * Binds a profile screen whose root holds four included layouts and an edit container, and drives
 * two of the includes from boxed flags. isSelected goes to the bottomNav include, and isEditing
 * goes to toggleRow's checked state. The setters set 0x10 or 0x20 and request a rebind;
 * invalidateAll sets 0x40, which also attaches the click callback to the container. Every
 * executeBindings pass ends by running all four nested bindings. hasPendingBindings, invalidateAll
 * and setLifecycleOwner each reach all four as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import callback.ClickListener;
import layouts.IncludedLayouts;

public final class ProfileMainBinding2 extends ProfileBindingBase implements ClickCallback {
  /**
   * Six slots. Includes at slots 1 to 4 carry the four layout names in order, slot 5 is the edit
   * container found by id, and slot 0 is the root container.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
  public static final SparseIntArray sViewsWithIds;
  static {
    String[] layouts = {"layout_feature_toolbar", "layout_feature_bottom_navigation", "layout_melranex_impact",
        "layout_melranex_co_cashback"};
    sIncludes.setIncludes(0, layouts, new int[] {1, 2, 3, 4}, new int[] {2131558614, 2131558612, 2131558623, 2131558621});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362314, 5);
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  public final ClickListener mCallback2;

  public ProfileMainBinding2(View root) {
    this(root, mapBindings(root, 6, sIncludes, sViewsWithIds));
  }
  private ProfileMainBinding2(View root, Object[] bindings) {
    // Slot order does not follow parameter order: toggleRow is slot 1, bottomNav 2, constraintText
    // 3 and buttonPair 4. That makes toggleRow the "layout_feature_toolbar" include.
    super(null, root
      , (BottomNavBinding) bindings[2]
      , (FrameLayout) bindings[5]
      , (ButtonPairBinding) bindings[4]
      , (ConstraintTextBinding) bindings[3]
      , (ConstraintLayout) bindings[0]
      , (ToggleRowBinding) bindings[1]
      );
    // Each include is linked as a child only when present; onFieldChange maps local ids 0 to 3
    // onto these four children.
    if (this.bottomNav != null) {
        setContainedBinding(this.bottomNav);
    }
    if (this.buttonPair != null) {
        setContainedBinding(this.buttonPair);
    }
    if (this.constraintText != null) {
        setContainedBinding(this.constraintText);
    }
    this.container.setTag(null);
    if (this.toggleRow != null) {
        setContainedBinding(this.toggleRow);
    }
    setRootTag(root);
    // Assigned before invalidateAll, so the listener already exists when the 0x40 pass attaches it
    // to the container.
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 41 and 42 select the two flags; any other id returns false.
    if (41 == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (42 == variableId) {
      setIsEditing((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setIsSelected(Boolean Object) {
    this.mIsSelected = Object;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public final void setIsEditing(Boolean Object) {
    this.mIsEditing = Object;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isSelected = mIsSelected;
    Boolean isEditing = mIsEditing;

    // 0x50 covers isSelected and full invalidate, while 0x60 below covers isEditing and full
    // invalidate. For example, after setIsEditing dirtyFlags is 0x20. 0x20 & 0x50 is 0, so
    // bottomNav is skipped, and 0x20 & 0x60 is 0x20, so only setChecked runs.
    if ((dirtyFlags & 0x50L) != 0) {
        this.bottomNav.setIsSelected(isSelected);
    }
    // Only a full invalidate attaches the listener, so it is set once rather than on every flag
    // change.
    if ((dirtyFlags & 0x40L) != 0) {
        this.container.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        this.toggleRow.setChecked(isEditing);
    }
    // Runs unconditionally. The child flags 0x1 to 0x8 appear in none of the masks above, so a
    // child change is handled only by these calls.
    this.toggleRow.executeBindingsInternal();
    this.bottomNav.executeBindingsInternal();
    this.constraintText.executeBindingsInternal();
    this.buttonPair.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after this binding's own bits; any dirty child alone keeps a rebind pending.
    if (toggleRow.hasPendingBindings()) {
        return true;
    }
    if (bottomNav.hasPendingBindings()) {
        return true;
    }
    if (constraintText.hasPendingBindings()) {
        return true;
    }
    if (buttonPair.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns 0x40 and discards pending bits. 0x40 falls in every mask above, so the full pass
        // reapplies both flags.
        mDirtyFlags = 0x40L;
    }
    toggleRow.invalidateAll();
    bottomNav.invalidateAll();
    constraintText.invalidateAll();
    buttonPair.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomNav((BottomNavBinding) object, fieldId);
      case 1 :
        return onChangeToggleRow((ToggleRowBinding) object, fieldId);
      case 2 :
        return onChangeButtonPair((ButtonPairBinding) object, fieldId);
      case 3 :
        return onChangeConstraintText((ConstraintTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomNav(BottomNavBinding BottomNav, int fieldId) {
    boolean changed = false;
    // Only fieldId 0 counts. Each child maps to one bit: bottomNav 0x1, toggleRow 0x2, buttonPair
    // 0x4 and constraintText 0x8.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }
  private boolean onChangeToggleRow(ToggleRowBinding ToggleRow, int fieldId) {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          changed = true;
      }
    }
    return changed;
  }
  private boolean onChangeButtonPair(ButtonPairBinding ButtonPair, int fieldId) {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
          changed = true;
      }
    }
    return changed;
  }
  private boolean onChangeConstraintText(ConstraintTextBinding ConstraintText, int fieldId) {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
    // Forwards the owner so all four children observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toggleRow.setLifecycleOwner(lifecycleOwner);
    bottomNav.setLifecycleOwner(lifecycleOwner);
    constraintText.setLifecycleOwner(lifecycleOwner);
    buttonPair.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): bottomNav
      flag 1 (0x2L): toggleRow
      flag 2 (0x4L): buttonPair
      flag 3 (0x8L): constraintText
      flag 4 (0x10L): isSelected
      flag 5 (0x20L): isEditing
      flag 6 (0x40L): null
      flag mapping end*/
}
