/*
 * Concrete binding for a constraint-layout root and one text view, driven by the single variable
 * text. setText, also reachable through setVariable with id 6, stores the value, sets dirty bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2, and executeBindings writes text to the
 * view whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import app.databinding.TextBinding;

public final class TextValueBinding extends TextLabelBinding {

  public long mDirtyFlags = -1L;
  public TextValueBinding(View root) {
    // Three slots: 0 is the root, 1 the text view, and 2 an id-mapped view that this class does
    // not keep.
    this(root, BindingUtil.mapBindings(root, 3, null, sViewsWithIds));
  }

  // Bindings are mapped once, before the base constructor runs.
  private TextValueBinding(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363786, 2);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // executeBindings' mask 0x3 covers bit 0x2, so text is bound on the first pass even if
        // setText was never called.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Any id other than 6 is reported as not set and leaves the flags unchanged.
      if (6 == variableId) {
          setText((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setText(@Nullable java.lang.String Text) {
    this.text = Text;
    synchronized(this) {
        // Example: setText("a") after a pass leaves flags 0x1. Since 0x1 & 0x3 is nonzero, the
        // next pass writes "a".
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // The field is read after the flags are cleared. A setText that lands during the pass sets a
    // new bit, so its value is applied again on the next pass.
    java.lang.String text = this.text;
    if ((dirtyFlags & 0x3L) != 0) {
            TextBinding.bindText(this.textView, text);
    }
  }
}
