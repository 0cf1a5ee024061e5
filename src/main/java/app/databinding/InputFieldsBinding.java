/*
 * Abstract binding for the home_chargers_list_item layout. It exposes that layout's text and image
 * views, plus two nested ProfileSummaryBinding instances, as final fields. The constructor only
 * records what it is given and reserves two observable slots in the base. inflate returns whatever
 * DataBindingUtil builds for that layout, and subclasses decide through setState how a
 * HomeChargersItemDisplayable reaches the views.
 */
package app.databinding;

import Bindings.BindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.displayable.HomeChargersItemDisplayable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import fi.melranex.R;

public abstract class InputFieldsBinding extends Bindings.BindingUtil {

    /**
     * Public and mutable; the constructor leaves it null.
     */
    public HomeChargersItemDisplayable viewState;

    public final ProfileSummaryBinding firstInput;
    public final AppCompatTextView titleView;
    public final TextView subtitleView;
    public final AppCompatTextView valueView;
    public final ImageView iconView;
    public final AppCompatTextView unitView;
    public final AppCompatImageView actionIcon;
    public final AppCompatTextView hintView;
    public final ProfileSummaryBinding secondInput;

    public InputFieldsBinding(
            Object component,
            View view,
            ProfileSummaryBinding firstInput,
            AppCompatTextView titleView,
            TextView subtitleView,
            AppCompatTextView valueView,
            ImageView iconView,
            AppCompatTextView unitView,
            AppCompatImageView actionIcon,
            AppCompatTextView hintView,
            ProfileSummaryBinding secondInput
    ) {
        // The 2 sits in the position that BaseBinding2 fills with its observableCount parameter.
        super(2, view, component);

        this.firstInput = firstInput;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.unitView = unitView;
        this.actionIcon = actionIcon;
        this.hintView = hintView;
        this.secondInput = secondInput;
    }

    public abstract void setState(HomeChargersItemDisplayable state);

    /**
     * DataBindingUtil.inflate is generic, so its result is typed as InputFieldsBinding without a
     * cast.
     */
    public static InputFieldsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.home_chargers_list_item, root, attachToRoot);
    }
}
