/*
 * Binds a settings screen to a V2gSetupViewModel. Setting the picker marks bit 0x100. Each
 * observed flow is registered under a local field id, and its changes come back as bit 1 << id.
 * executeBindings reads only the flows whose bits are set and updates the matching views. Five
 * click listeners route source ids through onClick to expand or collapse two info sections or to
 * save. The command_bar include in slot 13 is a nested binding that receives this binding's
 * invalidation, pending checks, lifecycle owner and every rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.y_2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import Bindings.BindingUtil;
import Bindings.FlowBindings;
import kotlinx.coroutines.flow.StateFlow;
import app.layout.IncludedLayouts;
import app.listener.BindingComponent;
import app.listener.ClickListener;
import app.ui.helpers.ViewExtensions;

import fi.melranex.customview.TimeRangePickerView;
import fi.melranex.features.v2g.StateOfChargePickerView;
import fi.melranex.features.v2g.V2gSetupViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class V2gSettingsBinding extends ChargePickerBinding implements BindingComponent {
   /**
    * Twenty slots in all. The include table attaches the command_bar layout at slot 13 under the
    * root at slot 0.
    */
   public static final IncludedLayouts INCLUDES = new IncludedLayouts(20);
   public static final SparseIntArray VIEW_INDEXES;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 alone.
    */
   public long dirtyFlags = -1L;
   public final ClickListener expandFirstClick;
   public final ClickListener confirmClick;
   public final ClickListener collapseSecondClick;
   public final ClickListener collapseFirstClick;
   public final ClickListener expandSecondClick;

   static {
      String[] layouts = {"command_bar"};
      INCLUDES.setIncludes(0, layouts, new int[]{13}, new int[]{2131558473});
      VIEW_INDEXES = new SparseIntArray();
      // Views found only by id go to slots 14 to 19. Of these, only 14, 16 and 18 are passed to
      // the superclass.
      VIEW_INDEXES.put(2131363472, 14);
      VIEW_INDEXES.put(2131363314, 15);
      VIEW_INDEXES.put(2131363726, 16);
      VIEW_INDEXES.put(2131362411, 17);
      VIEW_INDEXES.put(2131363563, 18);
      VIEW_INDEXES.put(2131362134, 19);
   }

   public V2gSettingsBinding(View view) {
      this(view, BindingUtil.mapBindings(view, 20, INCLUDES, VIEW_INDEXES));
   }

   private V2gSettingsBinding(View view, Object[] views) {
      // Each cast must match the slot layout from mapBindings. Slot 13 is the included binding,
      // not a plain view.
      super(null, view, (TextView) views[10], (TextView) views[6], (TextView) views[3], (TextView) views[9],
            (TextView) views[7], (FrameTextBinding2) views[13], (TextView) views[11], (TextView) views[5],
            (TextView) views[2], (ScrollView) views[14], (TextView) views[12], (ImageView) views[8],
            (ImageView) views[4], (StateOfChargePickerView) views[18], (TimeRangePickerView) views[16],
            (TextView) views[1]);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.valueText.setTag(null);
      this.unitText.setTag(null);
      this.statusText.setTag(null);
      BindingUtil header = this.rangeHeader;
      // The included binding is registered as a child only when mapBindings produced one.
      if (header != null) {
         setContainedBinding(header);
      }
      this.minText.setTag(null);
      ((ConstraintLayout) views[0]).setTag(null);
      this.maxText.setTag(null);
      this.stepText.setTag(null);
      this.footerText.setTag(null);
      this.hintText.setTag(null);
      this.startIcon.setTag(null);
      this.endIcon.setTag(null);
      this.setRootTag(view);
      // Each listener carries a source id that onClick switches on: 1 and 2 expand and collapse
      // the first section, 3 and 4 do the same for the second, and 5 saves.
      this.expandFirstClick = new ClickListener(this, 1);
      this.confirmClick = new ClickListener(this, 5);
      this.collapseSecondClick = new ClickListener(this, 4);
      this.collapseFirstClick = new ClickListener(this, 2);
      this.expandSecondClick = new ClickListener(this, 3);
      // Must run after the listeners are created, because the first executeBindings attaches them
      // under bit 0x200.
      this.invalidateAll();
   }

   @Override
   public final boolean setVariableValue(int variableId, Object value) {
      boolean handled;
      // 149 is the id that setPicker notifies. Any other id is rejected.
      if (149 == variableId) {
         this.setPicker((V2gSetupViewModel) value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setPicker(V2gSetupViewModel viewModel) {
      this.picker = viewModel;
      synchronized (this) {
         // Bit 0x100 is in every flow-read mask in executeBindings. A new view model therefore
         // re-reads and re-registers every flow, except the enabled flow, which is read only when
         // ready is true.
         this.dirtyFlags |= 0x100L;
      }
      this.notifyPropertyChanged(149);
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId) {
      V2gSetupViewModel viewModel = this.picker;
      // A null view model turns every click into a no-op. Unknown ids fall through to the empty
      // default.
      switch (sourceId) {
      case 1:
         if (viewModel != null) {
            viewModel.firstInfoExpanded.setValue(Boolean.TRUE);
         }
         return;
      case 2:
         if (viewModel != null) {
            viewModel.firstInfoExpanded.setValue(Boolean.FALSE);
         }
         return;
      case 3:
         if (viewModel != null) {
            viewModel.secondInfoExpanded.setValue(Boolean.TRUE);
         }
         return;
      case 4:
         if (viewModel != null) {
            viewModel.secondInfoExpanded.setValue(Boolean.FALSE);
         }
         return;
      case 5:
         if (viewModel != null) {
            viewModel.save();
         }
         return;
      default:
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Changes that arrive during this pass set new bits, which the next pass picks up.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      V2gSetupViewModel viewModel = this.picker;
      Boolean readyValue;
      boolean ready;
      boolean notReady;
      String secondTitle;
      String firstTitle;
      Boolean secondExpanded;
      boolean secondCollapsed;
      String header;
      Boolean firstExpanded;
      boolean firstCollapsed;
      // 0x3f7 covers every bit that drives a flow read here. It leaves out 0x8, which belongs to
      // the included binding.
      if ((0x3f7L & dirty) != 0L) {
         // Ready's mask covers the ready flow (0x1), the enabled flow (0x80), the view model
         // (0x100) and full invalidation (0x200). Enabled changes belong here because both confirm
         // visibilities depend on ready as well as enabled.
         long readyDirty = dirty & 0x381L;
         if (readyDirty != 0L) {
            MutableStateFlow readyFlow = viewModel != null ? viewModel.ready : null;
            // Ties local field id 0 to this flow, so its changes return through onFieldChange case
            // 0 as bit 0x1.
            FlowBindings.updateRegistration(this, 0, readyFlow);
            readyValue = readyFlow != null ? (Boolean) readyFlow.getValue() : null;
            // A null flow or a null value unboxes to false.
            ready = BindingUtil.safeUnbox(readyValue);
            if (readyDirty != 0L) {
               // Ready adds 0x2800 and not-ready adds 0x1400. Only 0x2800 and its 0x2000 part are
               // tested later, so the enabled flow is read only when ready is true.
               if (ready) {
                  dirty |= 0x2800L;
               } else {
                  dirty |= 0x1400L;
               }
            }
            // Computed only under mask 0x301, the same mask that guards its use on endIcon. When
            // only the enabled flow changed, it stays false and is not applied.
            notReady = (dirty & 0x301L) != 0L ? !ready : false;
         } else {
            notReady = false;
            ready = false;
            readyValue = null;
         }

         if ((dirty & 0x302L) != 0L) {
            StateFlow secondTitleFlow = viewModel != null ? viewModel.secondSectionTitle : null;
            FlowBindings.updateRegistration(this, 1, secondTitleFlow);
            secondTitle = secondTitleFlow != null ? (String) secondTitleFlow.getValue() : null;
         } else {
            secondTitle = null;
         }

         if ((dirty & 0x304L) != 0L) {
            StateFlow firstTitleFlow = viewModel != null ? viewModel.firstSectionTitle : null;
            FlowBindings.updateRegistration(this, 2, firstTitleFlow);
            firstTitle = firstTitleFlow != null ? (String) firstTitleFlow.getValue() : null;
         } else {
            firstTitle = null;
         }

         if ((dirty & 0x310L) != 0L) {
            MutableStateFlow secondExpandedFlow = viewModel != null ? viewModel.secondInfoExpanded : null;
            FlowBindings.updateRegistration(this, 4, secondExpandedFlow);
            secondExpanded = secondExpandedFlow != null ? (Boolean) secondExpandedFlow.getValue() : null;
            // Collapsed is the negation after unboxing, so a null expanded value counts as
            // collapsed.
            secondCollapsed = !BindingUtil.safeUnbox(secondExpanded);
         } else {
            secondExpanded = null;
            secondCollapsed = false;
         }

         if ((dirty & 0x320L) != 0L) {
            StateFlow headerFlow = viewModel != null ? viewModel.headerText : null;
            FlowBindings.updateRegistration(this, 5, headerFlow);
            header = headerFlow != null ? (String) headerFlow.getValue() : null;
         } else {
            header = null;
         }

         if ((dirty & 0x340L) != 0L) {
            MutableStateFlow firstExpandedFlow = viewModel != null ? viewModel.firstInfoExpanded : null;
            FlowBindings.updateRegistration(this, 6, firstExpandedFlow);
            firstExpanded = firstExpandedFlow != null ? (Boolean) firstExpandedFlow.getValue() : null;
            // As with the second section, a null value counts as collapsed.
            firstCollapsed = !BindingUtil.safeUnbox(firstExpanded);
         } else {
            firstCollapsed = false;
            firstExpanded = null;
         }
      } else {
         notReady = false;
         firstCollapsed = false;
         readyValue = null;
         header = null;
         firstExpanded = null;
         secondExpanded = null;
         secondCollapsed = false;
         firstTitle = null;
         secondTitle = null;
         ready = false;
      }

      boolean showConfirmed;
      boolean showConfirm;
      // Example: a new view model with ready true and enabled false gives dirty 0x100 | 0x2800.
      // Then showConfirmed is false and showConfirm is true, so footerText is shown and minText is
      // hidden.
      if ((dirty & 0x2800L) != 0L) {
         MutableStateFlow confirmedFlow = viewModel != null ? viewModel.getEnabled() : null;
         // Local id 7 is re-registered only on this path, that is, only when ready is true.
         FlowBindings.updateRegistration(this, 7, confirmedFlow);
         showConfirmed = BindingUtil.safeUnbox(confirmedFlow != null ? (Boolean) confirmedFlow.getValue() : null);
         if ((dirty & 0x2000L) != 0L) {
            showConfirm = !showConfirmed;
         } else {
            showConfirm = false;
         }
      } else {
         showConfirmed = false;
         showConfirm = false;
      }

      // When ready is false, both visibilities are forced false, so neither minText nor footerText
      // shows. Without any bit from ready's mask, neither value is applied.
      long readyDirty = dirty & 0x381L;
      if (readyDirty != 0L) {
         if (!ready) {
            showConfirmed = false;
         }
         if (!ready) {
            showConfirm = false;
         }
      } else {
         showConfirmed = false;
         showConfirm = false;
      }

      // Bit 0x200 comes only from invalidateAll. Listeners, the header's fixed title and its
      // hidden action are therefore set on a full refresh, not on every pass.
      if ((dirty & 0x200L) != 0L) {
         this.titleText.setOnClickListener(this.collapseSecondClick);
         this.subtitleText.setOnClickListener(this.collapseFirstClick);
         this.rangeHeader.setShowAction(Boolean.FALSE);
         this.rangeHeader.setTitle(this.root.getResources().getString(2132017563));
         this.footerText.setOnClickListener(this.confirmClick);
         this.hintText.setOnClickListener(this.expandSecondClick);
         this.startIcon.setOnClickListener(this.expandFirstClick);
      }
      // While the second section is expanded, titleText and unitText show; while it is collapsed,
      // hintText shows. The listeners set above make titleText collapse the section and hintText
      // expand it.
      if ((0x310L & dirty) != 0L) {
         ViewExtensions.setVisibleOrGone(this.titleText, secondExpanded);
         ViewExtensions.setVisibleOrGone(this.unitText, secondExpanded);
         ViewExtensions.setVisibleOrGone(this.hintText, secondCollapsed);
      }
      // The first section follows the same pattern: subtitleText collapses it and startIcon
      // expands it.
      if ((0x340L & dirty) != 0L) {
         ViewExtensions.setVisibleOrGone(this.subtitleText, firstExpanded);
         ViewExtensions.setVisibleOrGone(this.maxText, firstExpanded);
         ViewExtensions.setVisibleOrGone(this.startIcon, firstCollapsed);
      }
      if ((0x304L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.valueText, firstTitle);
      }
      if ((0x302L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.statusText, secondTitle);
      }
      if ((dirty & 0x301L) != 0L) {
         // readyValue is passed unboxed-free, so a null ready flow gives the header a null
         // Boolean.
         this.rangeHeader.setActionEnabled(readyValue);
         ViewExtensions.setVisibleOrGone(this.endIcon, notReady);
      }
      if (readyDirty != 0L) {
         ViewExtensions.setVisibleOrGone(this.minText, showConfirmed);
         ViewExtensions.setVisibleOrGone(this.footerText, showConfirm);
      }
      if ((dirty & 0x320L) != 0L) {
         TextViewBindingAdapter.setText(this.stepText, header);
      }
      // Runs the included binding's own pass every time, whatever this binding's flags say.
      this.rangeHeader.executeBindingsInternal();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the included binding counts as pending here too.
      if (this.rangeHeader.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, replacing any partial bits with 0x200, which every field mask
         // above includes.
         this.dirtyFlags = 512L;
      }
      // Invalidating the included binding too lets a full refresh reach its views.
      this.rangeHeader.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = true;
      // Local ids 0 to 7 map to bits 1 << id. These match the ids given to updateRegistration,
      // plus id 3 for the included binding. Only fieldId 0 counts as a change; any other field id
      // returns false.
      switch (localFieldId) {
      case 0: {
         MutableStateFlow flow = (MutableStateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 1: {
         StateFlow flow = (StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 2: {
         StateFlow flow = (StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 3: {
         FrameTextBinding2 binding = (FrameTextBinding2) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 4: {
         MutableStateFlow flow = (MutableStateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 0x10L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 5: {
         StateFlow flow = (StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 0x20L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 6: {
         MutableStateFlow flow = (MutableStateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 0x40L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 7: {
         MutableStateFlow flow = (MutableStateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 0x80L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(y_2 owner) {
      super.setLifecycleOwner(owner);
      // The included binding gets the same lifecycle owner as this one.
      this.rangeHeader.setLifecycleOwner(owner);
   }
}
