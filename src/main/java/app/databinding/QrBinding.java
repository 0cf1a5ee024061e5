/*
 * Abstract binding for a QR scan result screen. It holds the layout's views, three nested bindings
 * and two animation views, and keeps the result view model in mQrCode, which concrete subclasses
 * fill through setQrCode.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.qr.ScannedEvseResultViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

public abstract class QrBinding extends BindingUtil {
	public final ImageView iconView;
	public final TextView titleView;
	public final ConstraintLayout container;
	public final ImageView logoView;
	public final MelranexAnimationView animationView;
	/**
	 * Included layouts are held as their own bindings rather than as plain views.
	 */
	public final ControlRowBinding listAdapterHolder;
	public final CommonRecyclerView recyclerView;
	public final SwipeItemBinding2 itemHolder;
	public final TwoLabelBinding2 footerHolder;
	public final MelranexAnimationView loadingAnimation;

	/**
	 * Stays null until a subclass stores the model in setQrCode.
	 */
	public ScannedEvseResultViewModel mQrCode;

	public QrBinding(Object bindingComponent, View view, ImageView iconView, TextView titleView,
	                 ConstraintLayout container, ImageView logoView,
	                 MelranexAnimationView animationView, ControlRowBinding holder, CommonRecyclerView recyclerView,
	                 SwipeItemBinding2 swipeItemBinding2, TwoLabelBinding2 holder2, MelranexAnimationView label) {
		super(9, view, bindingComponent);
		this.iconView = iconView;
		this.titleView = titleView;
		this.container = container;
		this.logoView = logoView;
		this.animationView = animationView;
		// Constructor parameter names differ from the fields: holder fills listAdapterHolder,
		// swipeItemBinding2 fills itemHolder, holder2 fills footerHolder and label fills
		// loadingAnimation.
		listAdapterHolder = holder;
		this.recyclerView = recyclerView;
		itemHolder = swipeItemBinding2;
		footerHolder = holder2;
		loadingAnimation = label;
	}
	
	/**
	 * Implementations store the model and trigger a rebind.
	 */
	public abstract void setQrCode(ScannedEvseResultViewModel m);
}
