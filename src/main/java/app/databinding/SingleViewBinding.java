package app.databinding;

import android.view.View;

public abstract class SingleViewBinding extends Y.n_2 {

    /**
     * The impl passes slot 2 here, which its viewIds map to dialogTitle.
     */
    public final View contentView;

    public SingleViewBinding(Object obj, View view, View content) {
        super(0, view, obj);
        this.contentView = content;
    }
}
