package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;

/**
 * Two layout shapes share this type. The first holds an animation view and three texts; the second
 * holds a nested IconButtonBinding and a layout. Check the runtime type before casting
 * mstatusImage or rateLayout.
 */
public abstract class AnimatedBinding extends BindingUtil {
    public Object mStartPoint;
    public Object mStopPoint;
    public final Object mstatusImage;
    public final ImageView mstatusImageNew;
    public final TextView mstatusTitle;
    public final View rateLayout;
    public Object startPoint;
    public Object stopPoint;

    public AnimatedBinding(Object bindingComponent, View root, MelranexAnimationView statusAnimation, ImageView statusImage, TextView statusTitle, TextView rateText, TextView startText, TextView stopText) {
        super(0, root, bindingComponent);
        this.mstatusImage = statusAnimation;
        this.mstatusImageNew = statusImage;
        this.mstatusTitle = statusTitle;
        this.rateLayout = rateText;
        this.startPoint = startText;
        this.stopPoint = stopText;
    }

    public AnimatedBinding(Object bindingComponent, View root, IconButtonBinding statusBinding, ImageView statusImage, ConstraintLayout rateLayout, TextView statusTitle) {
        // startPoint and stopPoint stay null in this shape.
        super(1, root, bindingComponent);
        this.mstatusImage = statusBinding;
        this.mstatusImageNew = statusImage;
        this.rateLayout = rateLayout;
        this.mstatusTitle = statusTitle;
    }
}
