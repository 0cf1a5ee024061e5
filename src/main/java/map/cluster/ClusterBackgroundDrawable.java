/*
 * Composes two drawables loaded from resources into one cluster background and tints only the
 * lower layer at draw time. Bounds are passed to both layers and padding is taken from the base
 * layer, so callers size the composite as if it were the base layer.
 */
package map.cluster;

import E.e_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melranex.R;

/**
 * Background of a cluster icon: a base layer tinted with {@link #tintColor}
 * and an untinted overlay layer drawn on top of it.
 */
public final class ClusterBackgroundDrawable extends Drawable {

    public final Drawable baseLayer;
    public final Drawable overlayLayer;

    /**
     * Read on each draw, so a change appears the next time the drawable is drawn.
     */
    public int tintColor = Color.WHITE;

    public ClusterBackgroundDrawable(Context context) {
        Object colorResolver = e_2.a;
        baseLayer = E.a_2.b(context, R.drawable.cluster_background_base);
        overlayLayer = E.a_2.b(context, R.drawable.cluster_background_overlay);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        baseLayer.draw(canvas);
        // SRC_IN recolours every pixel already on the canvas to tintColor while keeping that
        // pixel's alpha, so transparent areas stay transparent. For example, a base pixel at half
        // alpha becomes tintColor at half alpha. The overlay is drawn afterwards, so it keeps its
        // own colours.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        overlayLayer.draw(canvas);
    }

    @Override
    public final void setAlpha(int i) {
        // Alpha is not supported and throws; colour changes go through tintColor instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean getPadding(@NonNull Rect rect) {
        return baseLayer.getPadding(rect);
    }

    @Override
    public final void setBounds(@NonNull Rect rect) {
        baseLayer.setBounds(rect);
        overlayLayer.setBounds(rect);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        baseLayer.setBounds(left, top, right, bottom);
        overlayLayer.setBounds(left, top, right, bottom);
    }

}
