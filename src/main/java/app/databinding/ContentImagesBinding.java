/*
 * Binds four child views of a ConstraintLayout root by id. It fails fast with a
 * NullPointerException naming the first id, in lookup order, whose lookup comes back null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingHost;
import fi.melranex.R;

public final class ContentImagesBinding implements BindingHost {
    public final ImageView backImage;
    public final ImageView frontImage;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public ContentImagesBinding(ConstraintLayout rootView, ImageView frontImage, ImageView backImage, TextView titleText) {
        this.rootView = rootView;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    public static ContentImagesBinding bind(View view) {
        // id is updated before each lookup, so when a nested null check fails it still holds the
        // missing id. For example, a null separator leaves id as R.id.separator for the message.
        int id = R.id.front_image;
        ImageView frontImageView = (ImageView) com.bumptech.glide.d_2.l(view, R.id.front_image);
        if (frontImageView != null) {
            id = R.id.rear_image;
            ImageView rearImageView = (ImageView) com.bumptech.glide.d_2.l(view, R.id.rear_image);
            if (rearImageView != null) {
                // The root view itself must be a ConstraintLayout; any other type throws
                // ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.separator;
                // The separator view must exist for binding to succeed, though only
                // separator_title is kept, as titleText.
                TextView separatorView = (TextView) com.bumptech.glide.d_2.l(view, R.id.separator);
                if (separatorView != null) {
                    id = R.id.separator_title;
                    TextView titleTextView = (TextView) com.bumptech.glide.d_2.l(view, R.id.separator_title);
                    if (titleTextView != null) {
                        return new ContentImagesBinding(constraintLayout, frontImageView, rearImageView, titleTextView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
