package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * Abstract binding holding five included image sections in a scroll view. Any section may be null;
 * the scroll view is always present.
 */
public abstract class ScrollSectionBinding extends Bindings.BindingUtil {
    public static final int NONE = 0;
    @Nullable public final ContentImagesBinding sectionA;
    @Nullable public final ContentImagesBinding sectionB;

    @Nullable public final ContentImagesBinding sectionC;
    @Nullable public final ContentImagesBinding sectionD;

    @Nullable public final ContentImagesBinding sectionE;
    /**
     * The only view declared non-null in this class.
     */
    @NonNull public final NestedScrollView scrollView;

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
