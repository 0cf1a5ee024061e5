/*
 * Abstract binding for the profile account-devices screen. It holds a floating action button, a
 * RecyclerView, a SwipeRefreshLayout and an empty-message text view, plus the
 * ProfileAccountDevicesViewModel that subclasses store through setViewModel. It passes 2 to the
 * Y.n_2 constructor, and ProfileFragmentBinding3's s() handles local field ids 0 and 1.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fi.melranex.features.profile.fragment.ProfileAccountDevicesViewModel;

public abstract class ProfileFragmentBaseBinding extends Y.n_2 {
    public ProfileAccountDevicesViewModel viewModel;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final AppCompatTextView emptyMessage;


    public ProfileFragmentBaseBinding(Object _bindingComponent, View _root, FloatingActionButton fab, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, AppCompatTextView emptyMessage) {
        super(2, _root, _bindingComponent);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyMessage = emptyMessage;
    }

    public abstract void setViewModel(ProfileAccountDevicesViewModel viewModel);
}
