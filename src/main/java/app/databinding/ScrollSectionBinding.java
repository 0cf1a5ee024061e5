/*
 * Declares the binding for a nested scroll view holding five ContentImagesBinding sections, and
 * registers no observed slots with BindingUtil. The static inflate is the way in: it inflates the
 * layout through DataBindingUtil, which builds the binding class generated for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import fi.melranex.R;

public abstract class ScrollSectionBinding extends Bindings.BindingUtil {
    public static final int NONE = 0;
    @NonNull public final ContentImagesBinding sectionA;
    @NonNull public final ContentImagesBinding sectionB;

    @NonNull public final ContentImagesBinding sectionC;
    @NonNull public final ContentImagesBinding sectionD;

    @NonNull public final ContentImagesBinding sectionE;
    @NonNull public final NestedScrollView scrollView;

    /** Inflates the profile screen's layout, fragment_profile_screen, into its binding. */
    public static ScrollSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil infers the return type, so the binding created for the layout must be a
        // ScrollSectionBinding or this line throws ClassCastException. With attachToParent true,
        // parent must not be null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_screen, parent, attachToParent);
    }

    public ScrollSectionBinding(final Object o, @NonNull final View view, @Nullable final ContentImagesBinding sectionA, @Nullable final ContentImagesBinding sectionB, @Nullable final ContentImagesBinding sectionC, @Nullable final ContentImagesBinding sectionD, @Nullable final ContentImagesBinding sectionE, @NonNull final NestedScrollView scrollView) {
        super(0, view, o);
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
        this.sectionE = sectionE;
        this.scrollView = scrollView;
    }
}
