/*
 * Abstract binding for the favorites screen: two frame containers, the favorites RecyclerView, a
 * loading animation and two text views. It also holds the FavoritesViewModel, which the concrete
 * subclass stores through setViewModel. Instances come from inflate, which builds the
 * fragment_favorites layout with DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.favorites.FavoritesViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import fi.melranex.R;

public abstract class FavoritesBinding extends Bindings.BindingUtil {
    public static final int NO_FLAGS = 0;
    public final FrameLayout emptyContainer;
    public final FrameLayout contentContainer;
    public final RecyclerView favoritesList;
    public final MelranexAnimationView loadingAnimation;
    public final TextView emptyText;
    public final TextView countText;
    /**
     * The constructor does not set this, so it stays null until setViewModel is called.
     */
    public FavoritesViewModel viewModel;

    public FavoritesBinding(final Object component, final View root, final FrameLayout emptyContainer, final FrameLayout contentContainer, final RecyclerView favoritesList, final MelranexAnimationView loadingAnimation, final TextView emptyText, final TextView countText) {
        super(1, root, component);
        this.emptyContainer = emptyContainer;
        this.contentContainer = contentContainer;
        this.favoritesList = favoritesList;
        this.loadingAnimation = loadingAnimation;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    public abstract void setViewModel(final FavoritesViewModel viewModel);

    /**
     * When attachToRoot is false, the caller must add the returned binding's root view to a parent
     * itself.
     */
    public static FavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, root, attachToRoot);
    }
}
