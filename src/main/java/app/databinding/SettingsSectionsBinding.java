/*
 * Abstract binding for a settings sections layout: a root container with a title, an included pair
 * of image buttons, three rows and a footer, all held in final fields. It also has a mutable,
 * nullable BrasaRoAddState model that implementations set through setSettingsModel. Unlike the
 * other abstract bindings here, it passes 5 rather than 0 or 2 to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.brasaro.BrasaRoAddState;

public abstract class SettingsSectionsBinding extends Y.n_2 {

    public final LinearLayoutCompat rootLayout;
    public final TextView titleText;
    public final TwoImageButtonsBinding includedSection;
    public final LinearLayoutCompat firstRow;
    public final LinearLayoutCompat secondRow;
    public final LinearLayoutCompat thirdRow;
    public final TextView footerText;

    @Nullable
    public BrasaRoAddState settingsModel;

    public SettingsSectionsBinding(
        Object obj,
        View root,
        LinearLayoutCompat container,
        TextView title,
        TwoImageButtonsBinding buttons,
        LinearLayoutCompat first,
        LinearLayoutCompat second,
        LinearLayoutCompat third,
        TextView footer
    ) {
        super(5, root, obj);
        this.rootLayout = container;
        this.titleText = title;
        this.includedSection = buttons;
        this.firstRow = first;
        this.secondRow = second;
        this.thirdRow = third;
        this.footerText = footer;
    }

    public abstract void setSettingsModel(@Nullable BrasaRoAddState settingsModel);
}
