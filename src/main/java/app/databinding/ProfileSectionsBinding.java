/*
 * Binds a scrolling profile screen built from five included section layouts, each a
 * ProfileSummaryBinding. The static include table places five copies of one section layout, as
 * views 2 to 6, inside view 1. The constructor adopts each section as a child binding.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner then forward to all
 * five, so parent and sections stay in step. Icons, texts and resource-driven visibility of the
 * sections are applied only on a full rebind (bit 0x20), while change notifications from the
 * sections set bits 0x1 to 0x10.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.J_2;

import Bindings.BindingUtil;
import app.ui.helpers.ViewExtensions;
import includes.IncludedLayouts;

public final class ProfileSectionsBinding extends FiveItemBinding  {

	/**
	 * Seven views are mapped; all five section includes sit inside view 1 and reuse the same
	 * layout resource.
	 */
	public static final IncludedLayouts sIncludes;

	static {
		sIncludes = new IncludedLayouts(7);
		sIncludes.setIncludes(1, new String[]{"fragment_profile_section", "fragment_profile_section",
						"fragment_profile_section", "fragment_profile_section",
						"fragment_profile_section"},
				new int[]{2, 3, 4, 5, 6},
				new int[]{2131558561, 2131558561, 2131558561, 2131558561, 2131558561});
	}

	/**
	 * Starts with all bits set; the constructor's invalidateAll narrows it to 0x20.
	 */
	public long mDirtyFlags = -1;

	public ProfileSectionsBinding(final View view) {
		this(view, BindingUtil.mapBindings(view, 7, sIncludes, null));
	}

	// The views are mapped once and shared by the superclass and this class.
	private ProfileSectionsBinding(final View view, final Object[] arrayOfObject) {
		// The mapped include slots are handed to the superclass out of index order, so a slot's
		// index does not tell which item field it fills.
		super(null, view, (ProfileSummaryBinding) arrayOfObject[5],
				(ProfileSummaryBinding) arrayOfObject[6],
				(ProfileSummaryBinding) arrayOfObject[4],
				(ProfileSummaryBinding) arrayOfObject[3],
				(ProfileSummaryBinding) arrayOfObject[2]);
		mDirtyFlags = -1;
		// Each included section becomes a child of this binding, skipped when the include is
		// absent.
		BindingUtil fifth = fifthItem;
		if (fifth != null) {
			setContainedBinding(fifth);
		}
		((ScrollView) arrayOfObject[0]).setTag(null);
		((LinearLayout) arrayOfObject[1]).setTag(null);
		BindingUtil fourth = fourthItem;
		if (fourth != null) {
			setContainedBinding(fourth);
		}
		BindingUtil fourth2 = thirdItem;
		if (fourth2 != null) {
			setContainedBinding(fourth2);
		}
		BindingUtil fourth3 = firstItem;
		if (fourth3 != null) {
			setContainedBinding(fourth3);
		}
		BindingUtil last = secondItem;
		if (last != null) {
			setContainedBinding(last);
		}
		setRootTag(view);
		// Marks a full rebind here and in every section before the first pass.
		invalidateAll();
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Every variable id is reported as handled although nothing is stored.
		return true;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The resources of the included sections are bound only on a full rebind.
		if ((dirtyFlags & 0x20) != 0) {
			J_2.v(root, 2131232579, fifthItem);
			J_2.D(root, 2132017227, fifthItem);
			// Whether a section shows comes from a boolean resource, so configuration can hide it;
			// fourthItem has no such switch and keeps its layout visibility.
			ViewExtensions.setVisibleOrGone(fifthItem.root, root.getResources().getBoolean(2131034152));
			J_2.v(root, 2131232586, fourthItem);
			J_2.D(root, 2132018363, fourthItem);
			J_2.v(root, 2131232578, thirdItem);
			J_2.D(root, 2132018348, thirdItem);
			ViewExtensions.setVisibleOrGone(thirdItem.root, root.getResources().getBoolean(2131034148));
			J_2.v(root, 2131232647, firstItem);
			J_2.D(root, 2132018696, firstItem);
			ViewExtensions.setVisibleOrGone(firstItem.root, root.getResources().getBoolean(2131034163));
			J_2.v(root, 2131232483, secondItem);
			J_2.D(root, 2132018712, secondItem);
			ViewExtensions.setVisibleOrGone(secondItem.root, root.getResources().getBoolean(2131034165));
		}
		// The sections run their own pending bindings on every pass, even when this binding had no
		// dirty bits.
		secondItem.executeBindingsInternal();
		firstItem.executeBindingsInternal();
		thirdItem.executeBindingsInternal();
		fifthItem.executeBindingsInternal();
		fourthItem.executeBindingsInternal();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Pending if this binding has bits set or any of the five sections has work.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (secondItem.hasPendingBindings())
			return true;
		if (firstItem.hasPendingBindings())
			return true;
		if (thirdItem.hasPendingBindings())
			return true;
		if (fifthItem.hasPendingBindings())
			return true;
		if (fourthItem.hasPendingBindings())
			return true;
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Marks a full rebind here and in each section; a single rebind request then covers
			// all of them.
			mDirtyFlags = 32;
		}
		secondItem.invalidateAll();
		firstItem.invalidateAll();
		thirdItem.invalidateAll();
		fifthItem.invalidateAll();
		fourthItem.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
		// Local ids 0 to 4 map to bits 0x1 to 0x10, and only field id 0 counts; executeBindings
		// binds the sections on every pass whatever these bits say.
		switch (localFieldId) {
			case 0:
				final ProfileSummaryBinding profileSummaryBinding = (ProfileSummaryBinding) object;
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					mDirtyFlags |= 0x1;
				}
				return true;
			case 1:
				final ProfileSummaryBinding profileSummaryBinding2 = (ProfileSummaryBinding) object;
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					mDirtyFlags |= 0x2;
				}
				return true;
			case 2:
				final ProfileSummaryBinding profileSummaryBinding3 = (ProfileSummaryBinding) object;
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					mDirtyFlags |= 0x4;
				}
				return true;
			case 3:
				final ProfileSummaryBinding profileSummaryBinding4 = (ProfileSummaryBinding) object;
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					mDirtyFlags |= 0x8;
				}
				return true;
			case 4:
				final ProfileSummaryBinding profileSummaryBinding5 = (ProfileSummaryBinding) object;
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					mDirtyFlags |= 0x10;
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void setLifecycleOwner(final y_2 lifecycleOwner) {
		// Passes the same owner to each section so their observation follows one lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		secondItem.setLifecycleOwner(lifecycleOwner);
		firstItem.setLifecycleOwner(lifecycleOwner);
		thirdItem.setLifecycleOwner(lifecycleOwner);
		fifthItem.setLifecycleOwner(lifecycleOwner);
		fourthItem.setLifecycleOwner(lifecycleOwner);
	}
}
