/*
 * Holds an icon, a row layout and a label as a plain BindingHost, with no dirty flags, variables
 * or rebinding. Each field is set once by the constructor and may be null.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.Nullable;

import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;

import viewbinding.BindingHost;

public final class IconRowBinding2 implements BindingHost {
    public final @Nullable CommonImageView icon;
    public final @Nullable CommonLinearLayout row;
    public final @Nullable TextView label;
    public IconRowBinding2(@Nullable CommonImageView _icon, @Nullable CommonLinearLayout _row, @Nullable TextView _label) {
        icon = _icon;
        row = _row;
        label = _label;
    }
}
