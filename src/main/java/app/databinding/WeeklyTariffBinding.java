/*
 * Abstract binding that holds a title text and a recycler view, plus a WeaklyTariffsViewModel and
 * a DayOfWeek. Each of these two values has an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import java.time.DayOfWeek;

public abstract class WeeklyTariffBinding extends Y.n_2 {
    public final CommonRecyclerView recyclerView;

    public final CommonText titleText;

    public WeaklyTariffsViewModel viewModel;

    public DayOfWeek dayOfWeek;

    public WeeklyTariffBinding(Object component, View root, CommonText titleText, CommonRecyclerView recyclerView) {
        super(2, root, component);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(final WeaklyTariffsViewModel viewModel);

    public abstract void setDayOfWeek(final DayOfWeek dayOfWeek);
}
