/*
 * Binds a FrameLayout that hosts a MelranexAnimationView and starts the loading animation asset on
 * it. The binding has no variables, so its only dirty bit is the full-rebind bit from
 * invalidateAll. executeBindings plays the animation once per full rebind and otherwise does
 * nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.helpers.ViewExtensions;
import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;

public final class LoadingAnimationBinding extends SingleViewBinding2 {
  public long dirtyFlags;

  public LoadingAnimationBinding(View root) {
    this(root, BindingUtil.mapBindings(root, 2, null, null));
  }

  // The mapped views are needed before the superclass constructor runs.
  private LoadingAnimationBinding(View root, Object[] bindings) {
    // Slot 1 from mapBindings is the animation view, stored as the inherited rootView field; slot
    // 0 is the root FrameLayout.
    super(root, (MelranexAnimationView) bindings[1], null);
    this.dirtyFlags = -1L;
    ((MelranexAnimationView) this.rootView).setTag(null);
    FrameLayout rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String rootViewAnimation = null;

    // Bit 1 is set only by invalidateAll, so the animation is chosen and played on the first bind
    // and after each later invalidateAll.
    if ((dirtyFlags & 1L) != 0) {
      rootViewAnimation = "loading170.json";
    }
    if ((dirtyFlags & 1L) != 0) {
      ViewExtensions.playAnimation((MelranexAnimationView) this.rootView, rootViewAnimation);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
