/*
 * Lets a binder mapper list its dependencies under the short name a, and build its bindings
 * through the abstract b and c.
 */
package Y;

import android.view.View;

import java.util.List;

/** androidx.databinding.DataBinderMapper under its short names: a = collectDependencies. */
public abstract class c_2 extends databinding.DataBinderMapper {
    public List<c_2> a() {
        return null;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // When a returns null, as it does unless overridden, the parent mapper's own dependency
        // list is used instead.
        List dependencies = a();
        return dependencies != null ? dependencies : super.collectDependencies();
    }

    @Override
    public abstract n_2 b(View view, int layoutId);

    @Override
    public abstract n_2 c(View[] views, int layoutId);
}
