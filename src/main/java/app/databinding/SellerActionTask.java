/*
 * Callback that, when invoked, closes the notification view model for action id 0 and confirms it
 * for any other id; action must be set before invoke runs.
 */
package app.databinding;

import fi.melranex.features.sellernotifications.ZalbeTixViewModel;
import app.ui.helpers.ActionCallback;

public final class SellerActionTask implements ActionCallback {
	public ZalbeTixViewModel action;
	public final int actionId;

	public SellerActionTask(int i) {
		actionId = i;
	}

	@Override
	public final void invoke() {
		switch (actionId) {
			case 0:
				action.close();
				return;
			default:
				action.confirm();
				return;
		}
	}
}
