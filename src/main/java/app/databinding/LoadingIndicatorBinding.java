/*
 * Binds a loading indicator layout. The constructor maps the inflated views into four slots, tags
 * the root and marks the binding dirty. The first executeBindings that sees the single dirty bit
 * then starts an animation on the container. The binding has no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import app.ui.helpers.ViewExtensions;

public final class LoadingIndicatorBinding extends SingleViewBinding {
   /**
    * Maps view ids to array slots 1 to 3, which hold the images. Slot 0 holds the root container.
    */
   public static final SparseIntArray SPINNER_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final ConstraintLayout container;

   static {
      SPINNER_IDS.put(2131362879, 1);
      SPINNER_IDS.put(2131362880, 2);
      SPINNER_IDS.put(2131362881, 3);
   }

   public LoadingIndicatorBinding(View view) {
       this(view, BindingUtil.mapBindings(view, 4, null, SPINNER_IDS));
   }

   private LoadingIndicatorBinding(View view, Object[] views) {
      // Only the image in slot 3 is passed to the superclass.
      super(null, view, (ImageView)views[3]);
      ImageView firstImage = (ImageView)views[1];
      ImageView secondImage = (ImageView)views[2];
      this.container = (ConstraintLayout)views[0];
      this.container.setTag(null);
      this.setRootTag(view);
      // Sets the single dirty bit, so the animation starts on the first rebind.
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Accepts every variable id and stores nothing.
      return true;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // The flags are read and cleared under the lock, so an invalidateAll running at the same
      // time is not lost between the read and the reset.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 1 comes only from invalidateAll, so the animation restarts only after a full
      // invalidation.
      if ((dirty & 1L) != 0L) {
         ViewExtensions.startAnimationSafe(this.container, AnimationUtils.loadAnimation(this.root.getContext(), 2130772021));
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // No observed fields, so field changes never trigger a rebind.
      return false;
   }
}
