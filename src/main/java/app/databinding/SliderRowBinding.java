/*
 * Abstract binding that holds a float ratio and forwards its arguments unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class SliderRowBinding extends Y.n_2 {

    public float mRatio;

    public SliderRowBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
