/*
 * Abstract binding that keeps one content view in a final field. A second constructor lets a
 * subclass choose the count passed to the superclass instead of the fixed 0.
 */
package app.databinding;

import android.view.View;

public abstract class SingleViewBinding extends Y.n_2 {

    public final View contentView;

    public SingleViewBinding(Object obj, View view, View content) {
        super(0, view, obj);
        this.contentView = content;
    }

    /** AnimationScreenBinding's form: its slot 2, the animation view, is the content. */
    public SingleViewBinding(Object obj, View view, int localFieldCount, View content, View... others) {
        super(localFieldCount, view, obj);
        this.contentView = content;
    }
}
