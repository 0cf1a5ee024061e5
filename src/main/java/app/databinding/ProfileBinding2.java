/*
 * Abstract binding for a profile account history screen. It holds an app bar, a LineChart, a
 * RecyclerView, a PercentageView, several text and image views, and a loading container. It also
 * holds nested bindings: two TextIconItemBinding, two PlainBinding and one SwitchRowBinding3. The
 * view model field is named viewModel, and setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

import Bindings.BindingUtil;
import fi.melranex.customview.PercentageView;
import fi.melranex.features.profile.fragment.ProfileAccountHistoryViewModel;

public abstract class ProfileBinding2 extends BindingUtil {
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final TextIconItemBinding footerView;
    public final TextIconItemBinding headerView;
    public final ImageView shadow;
    public final PlainBinding firstSection;
    public final PlainBinding secondSection;
    public final SwitchRowBinding3 includedHeader;
    public final ImageView mileageContainer;
    public final LineChart chart;
    public final View divider;
    public final TextView mileageText;
    public final TextView statusText;
    public final TextView unitText;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView budgetTab;
    public final TextView energyTab;
    public final RecyclerView recyclerView;
    public final PercentageView percentageView;
    public final ConstraintLayout loadingContainer;
    public ProfileAccountHistoryViewModel viewModel;

    public abstract void setViewModel(ProfileAccountHistoryViewModel viewModel);

    /**
     * Several parameters land in fields with other names. root goes to loadingContainer, iconView
     * to shadow, balanceText to subtitleText, valueText to mileageText, arrowView to
     * mileageContainer, amountText to unitText, dateText to budgetTab, and the parameter unitText
     * goes to energyTab. The rest keep their names, so callers must pass views in this parameter
     * order, not by field name.
     */
    public ProfileBinding2(Object obj, View view, AppBarLayout appBar, ConstraintLayout root, ImageView iconView, TextView balanceText, TextView valueText, ImageView arrowView, TextView amountText, TextView dateText, TextView unitText, LineChart chart, RecyclerView recyclerView, TextIconItemBinding headerView, TextView nameText, PercentageView percentageView, ConstraintLayout contentLayout, TextIconItemBinding footerView, TextView statusText, View divider, PlainBinding firstSection, PlainBinding secondSection, SwitchRowBinding3 includedHeader) {
        super(21, view, obj);
        this.appBar = appBar;
        this.loadingContainer = root;
        this.shadow = iconView;
        this.subtitleText = balanceText;
        this.mileageText = valueText;
        this.mileageContainer = arrowView;
        this.unitText = amountText;
        this.budgetTab = dateText;
        this.energyTab = unitText;
        this.chart = chart;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.nameText = nameText;
        this.percentageView = percentageView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.statusText = statusText;
        this.divider = divider;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.includedHeader = includedHeader;
    }
}
