/*
 * Abstract binding for a seller notification row: an icon, an included action button binding,
 * title and subtitle texts, and the ZalbeTixViewModel that a subclass stores in mNotification
 * through setNotification.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.features.sellernotifications.ZalbeTixViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonText;

public abstract class ZalbeTixBinding extends BindingUtil {
	public final CommonImageView icon;
	public final FrameTextBinding2 actionButton;
	public final CommonText titleText;
	public final CommonText subtitleText;

	/**
	 * Stays null until a subclass stores the model in setNotification.
	 */
	public ZalbeTixViewModel mNotification;

	public ZalbeTixBinding(Object bindingComponent, View view,
	                                 CommonImageView commonImageView, FrameTextBinding2 frameTextBinding2,
	                                 CommonText commonText1, CommonText commonText2) {
		super(2, view, bindingComponent);
		icon = commonImageView;
		// The action button is a nested binding, not a plain view.
		actionButton = frameTextBinding2;
		titleText = commonText1;
		subtitleText = commonText2;
	}

	public abstract void setNotification(ZalbeTixViewModel m);
}
