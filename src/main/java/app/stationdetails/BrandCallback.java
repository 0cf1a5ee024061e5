/*
 * Glide request listener for drawable loads that keeps the station detail fragment and brand
 * displayable it was created with. Neither callback consumes the event, so Glide goes on to handle
 * the result itself.
 */
package app.stationdetails;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment;
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable;

public final class BrandCallback implements RequestListener<Drawable> {
    public final StationDetailFragment fragment;
    public final StationDisplayable.BrandDisplayable brand;

    public BrandCallback(StationDetailFragment stationDetailFragment, StationDisplayable.BrandDisplayable brand) {
        this.fragment = stationDetailFragment;
        this.brand = brand;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide apply its own failure handling to the target, such as an
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide place the loaded drawable into the target as usual.
        return false;
    }
}
