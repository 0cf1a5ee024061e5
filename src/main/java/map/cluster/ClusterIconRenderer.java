/*
 * Turns a label string into a bitmap by setting it on a text view inside an inflated layout,
 * measuring and laying out that layout at its natural size, and drawing it into a new bitmap. The
 * constructor builds the view tree once and gives it a ClusterBackgroundDrawable whose padding
 * becomes the container's padding, so renderIcon can be called repeatedly on the same views.
 */
package map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import fi.melranex.R;

/**
 * Renders a text label into a bitmap using the cluster icon layout with a
 * {@link ClusterBackgroundDrawable} background.
 */
public final class ClusterIconRenderer {

    public final ViewGroup container;
    public TextView textView;
    public View labelView;

    public ClusterIconRenderer(Context context) {

        ClusterBackgroundDrawable drawable = new ClusterBackgroundDrawable(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.cluster_icon, null);
        // The layout's first child must be a RotationLayout; otherwise the cast below throws
        // ClassCastException.
        View rotationLayoutView = container.getChildAt(0);

        RotationLayout rotationLayout = (RotationLayout) rotationLayoutView;
        this.rotationLayout = rotationLayout;

        this.container = container;
        this.textView = rotationLayout.findViewById(R.id.iconTextView);
        this.labelView = textView;

        drawable.tintColor = Color.WHITE;
        applyBackground(drawable);

        // textView is null when the layout has no iconTextView, and renderIcon then draws only the
        // background.
        if (textView != null) {
            textView.setTextAppearance(context, R.style.IconTextStyle);
        }
    }

    public final RotationLayout rotationLayout;

    public final Bitmap renderIcon(String label) {

        if (textView != null) {
            textView.setText(label);
        }

        // UNSPECIFIED lets the container take its content's full size, so a longer label yields a
        // wider bitmap.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);

        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        container.layout(0, 0, width, height);

        // Bitmap.createBitmap throws IllegalArgumentException if the measured width or height is
        // 0.
        Bitmap output = Bitmap.createBitmap(
                width, height, Bitmap.Config.ARGB_8888
        );
        output.eraseColor(Color.TRANSPARENT);

        container.draw(new Canvas(output));

        return output;
    }

    public final void applyBackground(Drawable drawable) {
        View v = this.container;
        v.setBackgroundDrawable(drawable);

        if (drawable != null) {
            Rect paddingRect = new Rect();
            // Copying the drawable's padding onto the container keeps the text inside the
            // background's content area.
            drawable.getPadding(paddingRect);
            v.setPadding(
                    paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom
            );
        } else {
            v.setPadding(0, 0, 0, 0);
        }
    }
}
