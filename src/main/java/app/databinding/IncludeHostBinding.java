/*
 * Abstract ViewDataBinding for a layout that includes another one, exposing the included layout's
 * binding as the final content field set by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeHostBinding extends ViewDataBinding {
    public final IncludedContentBinding content;

    public IncludeHostBinding(Object o, View view, IncludedContentBinding content) {
        super(1, view, o);
        this.content = content;
    }
}
