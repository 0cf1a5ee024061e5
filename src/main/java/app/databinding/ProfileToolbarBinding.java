/*
 * Binds a toolbar layout with no bindable variables. The constructor maps eight slots from the
 * root, clears the root tag and calls invalidateAll once. Each executeBindings pass only resets
 * the dirty bits, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileToolbarBinding extends ProfileToolbarBindingBase {
  /**
   * Seven view ids keyed to slots 1 to 7; slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // dirty flag
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131363749, 1);
    sViewsWithIds.put(2131363753, 2);
    sViewsWithIds.put(2131363752, 3);
    sViewsWithIds.put(2131363756, 4);
    sViewsWithIds.put(2131363751, 5);
    sViewsWithIds.put(2131362618, 6);
    sViewsWithIds.put(2131362358, 7);
  }

  public ProfileToolbarBinding(View root) {
    // No includes are passed, so every slot is a plain view.
    this(root, mapBindings(root, 8, null, sViewsWithIds));
  }
  private ProfileToolbarBinding(View root, Object[] bindings) {
    super(0, root, null);
    FrameLayout logo = (FrameLayout) bindings[7];
    Barrier top = (Barrier) bindings[6];
    ConstraintLayout titleContainer = (ConstraintLayout) bindings[1];
    View toolbarDivider = (View) bindings[5];
    ImageButton toolbarClose = (ImageButton) bindings[3];
    ImageButton toolbarDetail = (ImageButton) bindings[2];
    TextView toolbarTitle = (TextView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Narrows the initial -1L to 0x1; hasPendingBindings stays true until the first pass clears
    // it.
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // There are no observed fields, so no change can mark this binding dirty.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
