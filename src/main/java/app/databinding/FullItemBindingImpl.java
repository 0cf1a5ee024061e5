/*
 * Binds a list row made of a title, a swipe view, an action row and five included sub-layouts to
 * nineteen variable ids. Each setter stores its value, ORs in one dirty bit, notifies its property
 * id and requests a rebind. executeBindings snapshots and clears the bits, pushes only the changed
 * values to views and included bindings, then runs each included binding's own pass. Bit 0x1000000
 * is set by invalidateAll and is part of every mask, so a full invalidation reapplies everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.ui.helpers.ViewExtensions;
import app.payment.model.CardDisplayable;
import Bindings.BindingUtil;
import fi.melranex.customview.SwipeView;
import layouts.IncludedLayouts;
import app.databinding.TextBinding;
import fi.melranex.R;

public final class FullItemBindingImpl extends SwipeItemBinding2 {

    /**
     * Slot 0, the root, includes five layouts whose bindings land in slots 4 through 8 in the
     * order of the names below; the guideline is the one plain id, at slot 9.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Holds the checked value from the previous pass, so animateVisibilityChange receives both the
     * old and the new value; null until the first checked change is applied.
     */
    public Boolean mCachedEnabled;
    /**
     * Starts with every bit set, so the row is pending before its first pass; bits 0x20 through
     * 0x800000 each mark one variable and 0x1000000 marks a full invalidation.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The inner LinearLayout at slot 1, not the root at slot 0; its visibility follows
     * swipeEnabled and it receives the primary click listener.
     */
    public final LinearLayout mRootLayout;

    /**
     * Set through id 70 by setLabel and shown as the swipe view's inner text.
     */
    public String innerText;
    public Boolean highlighted;
    public Boolean fadeVisible;
    /**
     * Set through id 18 and handed to the swipe root binding as its click listener.
     */
    public View.OnClickListener secondaryClickListener;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        INCLUDES = includedLayouts;
        String[] layouts = {"panel_v2g", "list_item_card", "layout_otp_auth_hold", "horizontal_ruler", "horizontal_ruler"};
        includedLayouts.setIncludes(0, layouts, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.panel_v2g, R.layout.list_item_card, R.layout.layout_otp_auth_hold, R.layout.horizontal_ruler, R.layout.horizontal_ruler});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.guideline, 9);
    }

    public FullItemBindingImpl(View view) {
        this(view, mapBindings(view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private FullItemBindingImpl(View view, Object[] views) {
        // The casts rely on the slot layout: 0 the root LinearLayout, 2 a TextView, 3 a SwipeView,
        // 4 to 8 the included bindings, 9 a TextView; a slot holding another type throws
        // ClassCastException here.
        super(null, view, (ItemActionBaseBinding) views[5], (TextLabelBinding) views[6], (TextView) views[2], (SwipeView) views[3], (LinearLayout) views[0], (SwitchRowBinding) views[8], (SwitchRowBinding) views[7], (TextView) views[9], (V2gParamsBinding) views[4]);
        // Each included binding that exists is registered with setContainedBinding, before the
        // tags are cleared and the root tag is set.
        Y.n_2 swipeRootBinding = this.swipeRoot;
        if (swipeRootBinding != null) {
            setContainedBinding(swipeRootBinding);
        }
        mRootLayout = (LinearLayout) views[1];
        mRootLayout.setTag((Object) null);
        Y.n_2 contentBinding = this.content;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        this.titleView.setTag((Object) null);
        this.swipeView.setTag((Object) null);
        this.actionRow.setTag((Object) null);
        Y.n_2 leftButtonsBinding = this.leftButtons;
        if (leftButtonsBinding != null) {
            setContainedBinding(leftButtonsBinding);
        }
        Y.n_2 rightButtonsBinding = this.rightButtons;
        if (rightButtonsBinding != null) {
            setContainedBinding(rightButtonsBinding);
        }
        Y.n_2 extraViewBinding = this.extraView;
        if (extraViewBinding != null) {
            setContainedBinding(extraViewBinding);
        }
        setRootTag(view);
        // Runs last, after every child is registered, because it also invalidates each included
        // binding.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // After this binding's own bits, each included binding is asked in turn, and any one with
        // pending work makes the whole row pending.
        if (this.extraView.hasPendingBindings()) {
            return true;
        }
        if (this.swipeRoot.hasPendingBindings()) {
            return true;
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        if (this.rightButtons.hasPendingBindings()) {
            return true;
        }
        if (this.leftButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 24 is set; since every mask in executeBindings includes it, the next pass
            // reapplies each view. For example 0x1000020 & 0x1000000 is nonzero, so the inner text
            // is rebound even though its own bit 0x20 is clear.
            this.mDirtyFlags = 0x1000000L;
        }
        // The included bindings are invalidated too, so their passes at the end of executeBindings
        // reapply their own views as well.
        this.extraView.invalidateAll();
        this.swipeRoot.invalidateAll();
        this.content.invalidateAll();
        this.rightButtons.invalidateAll();
        this.leftButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field ids 0 through 4 each own one bit, 0x1 through 0x10; only fieldId 0 sets that
        // bit and returns true, other field ids return false, and local ids above 4 return false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        SwitchRowBinding swipeRootBinding = (SwitchRowBinding) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    ItemActionBaseBinding rightButtonsBinding = (ItemActionBaseBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                V2gParamsBinding leftButtonsBinding = (V2gParamsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            TextLabelBinding contentBinding = (TextLabelBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        SwitchRowBinding extraViewBinding = (SwitchRowBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all five included bindings after the base class has taken it.
        super.setLifecycleOwner(lifecycleOwner);
        this.extraView.setLifecycleOwner(lifecycleOwner);
        this.swipeRoot.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
        this.rightButtons.setLifecycleOwner(lifecycleOwner);
        this.leftButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Each id calls its setter, while ids 106 and 4 store their fields inline with bits
        // 0x400000 and 0x800000; an unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (70 == variableId) {
            setLabel((String) value);
        } else if (17 == variableId) {
            setItem((CardDisplayable) value);
        } else if (105 == variableId) {
            setLoading((Boolean) value);
        } else if (20 == variableId) {
            setExpanded((Boolean) value);
        } else if (107 == variableId) {
            // Id 107 and setChecked both end in setVisible, which writes the checked field.
            setVisible((Boolean) value);
        } else if (141 == variableId) {
            // setPosition takes an int, so a null value fails on unboxing here.
            setPosition((Integer) value);
        } else if (94 == variableId) {
            setRemoveClickListener((View.OnClickListener) value);
        } else if (140 == variableId) {
            setCaption((String) value);
        } else if (115 == variableId) {
            setRequired((Boolean) value);
        } else if (142 == variableId) {
            setPrimaryText((String) value);
        } else if (116 == variableId) {
            setDismissible((Boolean) value);
        } else if (143 == variableId) {
            setHighlighted((Boolean) value);
        } else if (125 == variableId) {
            setPrimaryClickListener((View.OnClickListener) value);
        } else if (6 == variableId) {
            setHint((String) value);
        } else if (120 == variableId) {
            setSwipeEnabled((Boolean) value);
        } else if (47 == variableId) {
            // Id 47 reaches setStatusText, which writes the label field shown in titleView,
            // whereas id 70 writes innerText.
            setStatusText((String) value);
        } else if (18 == variableId) {
            setOnActionClick((View.OnClickListener) value);
        } else if (106 == variableId) {
            this.fadeVisible = (Boolean) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x400000L;
            }
            notifyPropertyChanged(106);
            requestRebind();
        } else {
            if (4 != variableId) {
                return false;
            }
            // The cast accepts null; a null threshold later yields an alpha of 1.0.
            this.swipeThreshold = (Float) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x800000L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }

    /**
     * Every setter follows this pattern: store the value, OR in its bit under the lock, notify the
     * property id, request a rebind; the bit decides which views the next pass touches.
     */
    @Override
    public final void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(CardDisplayable model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    public final void setOnActionClick(View.OnClickListener listener) {
        this.secondaryClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /**
     * Bit 0x100000 drives both the title text and, together with expanded, the title's visibility.
     */
    public final void setStatusText(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    /**
     * A null value is replaced by a string resource during the next pass before it reaches the
     * swipe view.
     */
    @Override
    public final void setLabel(String innerText) {
        this.innerText = innerText;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public final void setRemoveClickListener(View.OnClickListener listener) {
        this.removeClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(94);
        requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    /**
     * Stores into checked, bit 0x200, the value animated on the action row.
     */
    @Override
    public final void setVisible(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public final void setRequired(Boolean required) {
        this.required = required;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }

    @Override
    public final void setDismissible(Boolean dismissible) {
        this.dismissible = dismissible;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public final void setSwipeEnabled(Boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(120);
        requestRebind();
    }

    @Override
    public final void setPrimaryClickListener(View.OnClickListener listener) {
        this.primaryClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public final void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    /**
     * The position is handed to the extra view's setPercent during the next pass.
     */
    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    public final void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    @Override
    public final void setChecked(Boolean checked) {
        setVisible(checked);
    }

    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Bypasses the dirty flags; the listener is set on footerView at once instead of waiting for a
     * pass.
     */
    @Override
    public final void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
        this.footerView.setOnClickListener(footerClickListener);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setters that run during the pass set fresh
            // bits for the next pass instead of having them cleared by this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The pass works from these locals, so every view is bound from the values read here.
        String innerText = this.innerText;
        CardDisplayable model = this.model;
        Boolean loading = this.loading;
        Boolean expanded = this.expanded;
        Boolean checked = this.checked;
        int position = this.position;
        View.OnClickListener removeClickListener = this.removeClickListener;
        String caption = this.caption;
        Boolean required = this.required;
        String primaryText = this.primaryText;
        Boolean dismissible = this.dismissible;
        Boolean highlighted = this.highlighted;
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        String hint = this.hint;
        Boolean swipeEnabled = this.swipeEnabled;
        String label = this.label;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        Boolean fadeVisible = this.fadeVisible;
        Float swipeThreshold = this.swipeThreshold;
        // Each null check also records its outcome in the upper bits of the flags.
        long innerTextDirty = dirtyFlags & 0x1000020L;
        // Starts true, so a null expanded with a present label still counts as expanded.
        boolean expandedValue = true;
        boolean labelVisible = false;
        boolean innerTextNull;
        if (innerTextDirty != 0L) {
            innerTextNull = innerText == null;
            if (innerTextDirty != 0L) {
                // A null innerText sets bit 36 (2^36) and a present one bit 35; later steps test
                // innerTextNull directly.
                dirtyFlags |= innerTextNull ? 68719476736L : 34359738368L;
            }
        } else {
            innerTextNull = false;
        }
        long captionDirty = dirtyFlags & 0x1001000L;
        boolean captionNull;
        if (captionDirty != 0L) {
            captionNull = caption == null;
            if (captionDirty != 0L) {
                dirtyFlags |= captionNull ? 67108864L : 33554432L;
            }
        } else {
            captionNull = false;
        }
        long requiredDirty = dirtyFlags & 0x1002000L;
        boolean requiredNull;
        if (requiredDirty != 0L) {
            requiredNull = required == null;
            if (requiredDirty != 0L) {
                dirtyFlags |= requiredNull ? 4294967296L : 2147483648L;
            }
        } else {
            requiredNull = false;
        }
        long dismissibleDirty = dirtyFlags & 0x1008000L;
        boolean dismissibleNull;
        if (dismissibleDirty != 0L) {
            dismissibleNull = dismissible == null;
            if (dismissibleDirty != 0L) {
                dirtyFlags |= dismissibleNull ? 4398046511104L : 2199023255552L;
            }
        } else {
            dismissibleNull = false;
        }
        long highlightedDirty = dirtyFlags & 0x1010000L;
        boolean highlightedNull;
        if (highlightedDirty != 0L) {
            highlightedNull = highlighted == null;
            if (highlightedDirty != 0L) {
                dirtyFlags |= highlightedNull ? 274877906944L : 137438953472L;
            }
        } else {
            highlightedNull = false;
        }
        long swipeEnabledDirty = dirtyFlags & 0x1080000L;
        boolean swipeEnabledNull;
        if (swipeEnabledDirty != 0L) {
            swipeEnabledNull = swipeEnabled == null;
            if (swipeEnabledDirty != 0L) {
                dirtyFlags |= swipeEnabledNull ? 1099511627776L : 549755813888L;
            }
        } else {
            swipeEnabledNull = false;
        }
        long labelDirty = dirtyFlags & 0x1100100L;
        boolean labelNotNull;
        if (labelDirty != 0L) {
            // Unlike the other checks this one records the present case, bit 0x40000000, which the
            // expanded check below depends on.
            labelNotNull = label != null;
            if (labelDirty != 0L) {
                if (labelNotNull) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            labelNotNull = false;
        }
        long thresholdDirty = dirtyFlags & 0x1800000L;
        boolean thresholdNull;
        if (thresholdDirty != 0L) {
            thresholdNull = swipeThreshold == null;
            if (thresholdDirty != 0L) {
                dirtyFlags |= thresholdNull ? 17179869184L : 8589934592L;
            }
        } else {
            thresholdNull = false;
        }
        // A null caption falls back to a string resource; when neither its bit nor bit 24 is set
        // caption becomes null, but setTrailText shares that mask and is then skipped.
        if ((dirtyFlags & 0x1001000L) != 0L) {
            if (captionNull) {
                caption = this.swipeView.getResources().getString(2132017390);
            }
        } else {
            caption = null;
        }
        // Expanded is examined only when the label is present, because bit 0x40000000 is set only
        // then; otherwise expandedNull stays false.
        long expandedDirty = dirtyFlags & 0x40000000L;
        boolean expandedNull;
        if (expandedDirty != 0L) {
            expandedNull = expanded == null;
            if (expandedDirty != 0L) {
                dirtyFlags |= expandedNull ? 268435456L : 134217728L;
            }
        } else {
            expandedNull = false;
        }
        long requiredFlags = dirtyFlags & 0x1002000L;
        // A null or unchanged required counts as false for the content visibility below.
        boolean requiredValue = requiredFlags != 0L && !requiredNull ? required.booleanValue() : false;
        long alphaFlags = dirtyFlags & 0x1800000L;
        // Threshold dirty and null gives 1.0, dirty and 0.5 gives 0.5; with neither bit set alpha
        // stays 0.0 and is never applied.
        float alpha = alphaFlags != 0L ? thresholdNull ? 1.0F : swipeThreshold.floatValue() : 0.0F;
        long innerTextFlags = dirtyFlags & 0x1000020L;
        if (innerTextFlags != 0L) {
            if (innerTextNull) {
                innerText = this.swipeView.getResources().getString(2132017389);
            }
        } else {
            innerText = null;
        }
        long highlightedFlags = dirtyFlags & 0x1010000L;
        boolean highlightedValue;
        if (highlightedFlags != 0L && !highlightedNull) {
            highlightedValue = highlighted;
        } else {
            highlightedValue = false;
        }
        long swipeEnabledFlags = dirtyFlags & 0x1080000L;
        boolean swipeEnabledValue;
        if (swipeEnabledFlags != 0L && !swipeEnabledNull) {
            swipeEnabledValue = swipeEnabled;
        } else {
            swipeEnabledValue = false;
        }
        long dismissibleFlags = dirtyFlags & 0x1008000L;
        boolean dismissibleValue = dismissibleFlags != 0L && !dismissibleNull ? dismissible.booleanValue() : false;
        // A null label makes expandedValue false; with a label present a null expanded keeps the
        // default true and a non-null one is unboxed.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (!expandedNull) {
                expandedValue = expanded;
            }
        } else {
            expandedValue = false;
        }
        long labelFlags = dirtyFlags & 0x1100100L;
        // labelVisible is true only for a present label with expanded true or null: label "A" with
        // expanded null gives true, with false gives false, and a null label gives false whatever
        // expanded is.
        if (labelFlags != 0L && labelNotNull) {
            labelVisible = expandedValue;
        }
        // Each value reaches its view or included binding only when its bit or bit 24 is set; the
        // included bindings apply theirs in their own passes at the end.
        if ((dirtyFlags & 0x1000040L) != 0L) {
            this.swipeRoot.setItem(model);
        }
        if ((dirtyFlags & 0x1200000L) != 0L) {
            this.swipeRoot.setClickListener(secondaryClickListener);
        }
        if (dismissibleFlags != 0L) {
            this.swipeRoot.setEnabled(dismissibleValue);
        }
        if ((dirtyFlags & 0x1020000L) != 0L) {
            this.mRootLayout.setOnClickListener(primaryClickListener);
        }
        if (swipeEnabledFlags != 0L) {
            // One swipeEnabled value drives both the inner layout's visibility and the left
            // buttons' enabled state.
            ViewExtensions.setVisibleOrGone(this.mRootLayout, swipeEnabledValue);
            this.leftButtons.setEnabled(swipeEnabledValue);
        }
        if (requiredFlags != 0L) {
            ViewExtensions.setVisibleOrGone(this.content.getRoot(), requiredValue);
            // The enabled call receives the required field itself, not the null-checked
            // requiredValue.
            this.rightButtons.setEnabled(required);
        }
        if ((0x1040000L & dirtyFlags) != 0L) {
            this.content.setText(hint);
        }
        if ((0x1100000L & dirtyFlags) != 0L) {
            TextBinding.bindText(this.titleView, label);
        }
        if (labelFlags != 0L) {
            ViewExtensions.setVisibleOrGone(this.titleView, labelVisible);
        }
        if (innerTextFlags != 0L) {
            this.swipeView.setInnerText(innerText);
        }
        if ((dirtyFlags & 0x1001000L) != 0L) {
            this.swipeView.setTrailText(caption);
        }
        // Alpha is set only on API level 11 or later.
        if (alphaFlags != 0L && BindingUtil.SDK_INT >= 11) {
            this.actionRow.setAlpha(alpha);
        }
        if ((0x1000080L & dirtyFlags) != 0L) {
            // Four bindings act on actionRow, namely alpha, loading visibility, fade visibility
            // and the checked animation, applied in that order within one pass.
            ViewExtensions.setVisibleOrGone(this.actionRow, loading);
        }
        if ((0x1400000L & dirtyFlags) != 0L) {
            ViewExtensions.setVisibilityFade(this.actionRow, fadeVisible);
        }
        long checkedFlags = 0x1000200L & dirtyFlags;
        if (checkedFlags != 0L) {
            ViewExtensions.animateVisibilityChange(this.actionRow, this.mCachedEnabled, checked);
        }
        if ((0x1000400L & dirtyFlags) != 0L) {
            this.extraView.setPercent(position);
        }
        if ((0x1000800L & dirtyFlags) != 0L) {
            this.extraView.setActionClickListener(removeClickListener);
        }
        if ((dirtyFlags & 0x1004000L) != 0L) {
            this.extraView.setValueText(primaryText);
        }
        if (highlightedFlags != 0L) {
            this.extraView.setVisible(highlightedValue);
        }
        if (checkedFlags != 0L) {
            // Cached only after the animation call, so that call saw the previous value; for
            // example false then true passes false as old and true as new.
            this.mCachedEnabled = checked;
        }
        // Included bindings run their passes last, after this pass has handed them their new
        // values.
        this.extraView.executeBindingsInternal();
        this.swipeRoot.executeBindingsInternal();
        this.content.executeBindingsInternal();
        this.rightButtons.executeBindingsInternal();
        this.leftButtons.executeBindingsInternal();
    }
}
