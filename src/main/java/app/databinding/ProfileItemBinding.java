/*
 * Binds a profile row with two variables, an enabled flag and a title. Each setter stores its
 * value, ORs one dirty bit, notifies the property id and requests a rebind. executeBindings then
 * applies only the parts whose bits are set: bit 1 controls visibility, bit 2 controls text, and
 * bit 4 is the full-refresh marker set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helpers.ViewExtensions;

public final class ProfileItemBinding extends TitleRowBinding {
   public static final SparseIntArray IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      IDS.put(2131362789, 2);
      IDS.put(2131363845, 3);
      IDS.put(2131363843, 4);
      IDS.put(2131363844, 5);
      IDS.put(2131362771, 6);
   }

   public ProfileItemBinding(View view, ImageView imageView, TextView firstText, TextView secondText, TextView thirdText, ConstraintLayout layout, Object component) {
      super(view, imageView, firstText, secondText, thirdText, layout, component);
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
         // Bit 4 is inside both masks used below (5 and 6), so a full invalidation refreshes both
         // visibility and text.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void setEnabled(Boolean enabled) {
      // The value is written before the locked flag update, so a pass that sees the bit also sees
      // the new value.
      this.enabledFlag = enabled;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(104);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean enabled = this.enabledFlag;
      String title = this.titleValue;
      // Example: after only setEnabled, dirty is 1. Then 5 & 1 is nonzero and 6 & 1 is zero, so
      // only visibility is updated.
      long enabledDirty = 5L & dirty;
      long titleDirty = dirty & 6L;
      // Formats the title into a string resource taken from the primary text view's resources. A
      // null title is passed as the format argument unchanged.
      String text = titleDirty != 0L ? this.primaryText.getResources().getString(2132018398, title) : null;
      if (enabledDirty != 0L) {
         // A null enabled value is handed straight to setVisibleOrGone.
         ViewExtensions.setVisibleOrGone(this.rootLayout, enabled);
      }

      if (titleDirty != 0L) {
         TextViewBindingAdapter.setText(this.primaryText, text);
      }
   }

   @Override
   public final boolean setVariableValue(int variableId, Object value) {
      // Ids 104 and 33 match the property ids notified by setEnabled and setTitle. Any other id
      // returns false.
      if (104 == variableId) {
         this.setEnabled((Boolean)value);
      } else {
         if (33 != variableId) {
            return false;
         }

         this.setTitle((String)value);
      }

      return true;
   }

   @Override
   public final void setTitle(String title) {
      this.titleValue = title;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(33);
      this.requestRebind();
   }
}
