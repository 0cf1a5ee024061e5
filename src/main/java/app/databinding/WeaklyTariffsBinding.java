/*
 * Abstract binding for the WeaklyTariffs view. It holds a days tab strip and two radio options in
 * final fields, plus a WeaklyTariffsViewModel field that implementations update through
 * setViewModel. It passes 2 to the superclass, and setViewModel accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;

import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel;
import fi.melranex.features.tariffs.weakly.view.WeaklyTariffsDaysTabs;

public abstract class WeaklyTariffsBinding extends Y.n_2 {

    public final WeaklyTariffsDaysTabs daysTabs;
    public final MaterialRadioButton firstOption;
    public final MaterialRadioButton secondOption;

    // not immutable
    public WeaklyTariffsViewModel viewModel;

    public WeaklyTariffsBinding(
        Object obj,
        View root,
        WeaklyTariffsDaysTabs daysTabs,
        MaterialRadioButton first,
        MaterialRadioButton second
    ) {
        super(2, root, obj);
        this.daysTabs = daysTabs;
        this.firstOption = first;
        this.secondOption = second;
    }

    public abstract void setViewModel(@Nullable WeaklyTariffsViewModel viewModel);
}
