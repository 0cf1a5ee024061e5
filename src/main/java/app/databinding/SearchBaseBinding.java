/*
 * Abstract binding for a search screen that holds its buttons, query field, empty and results
 * layouts, results list, progress container, toolbar and overlay. All are set once by the
 * constructor, which passes 7 on to the Y.n_2 constructor. The viewModel field is what
 * ListenerCallback kind 0 reads when it copies queryInput's text into the view model's query flow.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

public abstract class SearchBaseBinding extends Y.n_2 {

    /**
     * Mutable and initially null; while it is null, kind 0 callbacks drop the typed text.
     */
    public fi.melranex.features.search.SearchViewModel viewModel;

    public final ImageButton backButton;

    public final ImageButton clearButton;

    public final AppCompatEditText queryInput;

    public final ConstraintLayout emptyState;

    public final ConstraintLayout resultsLayout;

    public final CommonRecyclerView resultsList;

    public final FrameLayout progressContainer;

    public final ConstraintLayout toolbarLayout;

    public final View backOverlay;

    public SearchBaseBinding(Object o, View view, ImageButton backButton, ImageButton clearButton, AppCompatEditText queryInput, ConstraintLayout emptyState, ConstraintLayout resultsLayout, CommonRecyclerView resultsList, FrameLayout progressContainer, ConstraintLayout toolbarLayout, View backOverlay) {
        super(7, view, o);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.queryInput = queryInput;
        this.emptyState = emptyState;
        this.resultsLayout = resultsLayout;
        this.resultsList = resultsList;
        this.progressContainer = progressContainer;
        this.toolbarLayout = toolbarLayout;
        this.backOverlay = backOverlay;
    }

    public abstract void setViewModel(fi.melranex.features.search.SearchViewModel viewModel);

}
