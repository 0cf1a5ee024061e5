/*
 * Abstract binding for a privacy and legal details layout made of four included
 * SettingsDialogBinding rows. Concrete subclasses receive the view model through setSellerDetails
 * and keep it in sellerDetails.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.features.profile.legal.PrivacyAndLegalViewModel;

public abstract class SellerDetailsBinding extends BindingUtil {
	public final SettingsDialogBinding primaryButton;
	public final SettingsDialogBinding secondaryButton;
	public final SettingsDialogBinding tertiaryButton;
	public final SettingsDialogBinding quaternaryButton;

	/**
	 * Stays null until a subclass stores the model in setSellerDetails.
	 */
	public PrivacyAndLegalViewModel sellerDetails;

	public SellerDetailsBinding(Object bindingComponent, View view, SettingsDialogBinding primaryBinding,
	                            SettingsDialogBinding secondaryBinding,
	                            SettingsDialogBinding tertiaryBinding,
	                            SettingsDialogBinding quickBinding) {
		super(6, view, bindingComponent);
		primaryButton = primaryBinding;
		secondaryButton = secondaryBinding;
		tertiaryButton = tertiaryBinding;
		// Parameter quickBinding is stored as quaternaryButton.
		quaternaryButton = quickBinding;
	}

	public abstract void setSellerDetails(PrivacyAndLegalViewModel sellerDetailsViewModel);
}
