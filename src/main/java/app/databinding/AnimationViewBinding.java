/*
 * Abstract binding that exposes one animation view and one icon image of a layout.
 * LottieViewBinding in this package is the concrete subclass that fills both fields. inflate
 * builds an instance from a layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import fi.melranex.R;
import fi.melranex.customview.MelranexAnimationView;

public abstract class AnimationViewBinding extends Bindings.BindingUtil {
    public static final int INITIAL_FLAGS = 0;
    public final MelranexAnimationView animationView;
    public final ImageView iconView;

    public AnimationViewBinding(final Object component, final View root, final MelranexAnimationView animationView, final ImageView iconView) {
        super(0, root, component);
        this.animationView = animationView;
        this.iconView = iconView;
    }

    /**
     * Inflates checkbox_melranex through DataBindingUtil and adds it to root only when
     * attachToRoot is true.
     */
    public static AnimationViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.checkbox_melranex, root, attachToRoot);
    }
}
