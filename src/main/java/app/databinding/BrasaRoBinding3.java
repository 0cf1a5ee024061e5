/*
 * Abstract binding base for the tag list screen: it holds the add button, the two recycler views
 * and the current BrasaRoListViewModel, and leaves setViewModel to a subclass such as
 * BrasaRoFragmentBinding.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fi.melranex.features.profile.brasaro.BrasaRoListViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

public abstract class BrasaRoBinding3 extends Y.n_2 {
    public BrasaRoListViewModel viewModel;
    public final FloatingActionButton addTagButton;
    public final CommonRecyclerView tagList;
    public final CommonRecyclerView recentTagList;

    public BrasaRoBinding3(Object componentRoot, View container,
        FloatingActionButton addTagButton, CommonRecyclerView tagList,
        CommonRecyclerView recentTagList) {
        // The 2 passed up matches the two local field ids, 0 and 1, that BrasaRoFragmentBinding
        // handles in s.
        super(2, container, componentRoot);
        this.addTagButton = addTagButton;
        this.tagList = tagList;
        this.recentTagList = recentTagList;
    }

    public abstract void setViewModel(BrasaRoListViewModel viewModel);
}
