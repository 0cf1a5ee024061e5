package app.stationdetails;

import app.ui.callbacks.StationActionCallback;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment;
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable;

/**
 * Pairs the fragment with one brand entry; this class adds no behavior beyond holding both.
 */
public final class BrandCallback implements StationActionCallback {
    public final StationDetailFragment fragment;
    public final StationDisplayable.BrandDisplayable brand;

    public BrandCallback(StationDetailFragment stationDetailFragment, StationDisplayable.BrandDisplayable brand) {
        this.fragment = stationDetailFragment;
        this.brand = brand;
    }
}
