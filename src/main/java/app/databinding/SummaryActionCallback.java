/*
 * Dispatches one of three RatingViewModel actions by the id fixed at construction: 0 calls
 * positive(), 1 calls negative(), and any other id calls postpone().
 */
package app.databinding;

import app.databinding.ServiceRunnable;
import fi.melranex.features.summary.RatingViewModel;

public final class SummaryActionCallback implements ServiceRunnable {
    public final int id;
    public RatingViewModel presenter;

    public SummaryActionCallback(int i) {
        this.id = i;
    }

    @Override
    public final void invoke() {
        // presenter must be set before invoke(); a null presenter throws NullPointerException.
        switch (id) {
            case 0:
                this.presenter.positive();
                return;
            case 1:
                this.presenter.negative();
                return;
            default:
                this.presenter.postpone();
                return;
        }
    }
}
