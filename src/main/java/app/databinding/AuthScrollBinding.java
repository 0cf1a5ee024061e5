/*
 * Declares the view references of a scrolling form, with an included SettingsItemBinding header,
 * two text views and a NestedScrollView, plus the ForgottenPasswordViewModel variable that a
 * subclass fills in through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import Bindings.BindingUtil;
import fi.melranex.features.auth.ForgottenPasswordViewModel;

public abstract class AuthScrollBinding extends BindingUtil {
    public final SettingsItemBinding header;

    public final TextView titleView;

    public final NestedScrollView scrollView;

    public final TextView footerView;

    /**
     * Read by BindingCallback kind 0, which copies the header's input text into this model's
     * inputState and drops the text while this is null.
     */
    public ForgottenPasswordViewModel viewModel;

    public AuthScrollBinding(Object obj, View view, SettingsItemBinding settingsItemBinding, TextView textView, NestedScrollView nestedScrollView, TextView textView2) {
        super(5, view, obj);
        this.header = settingsItemBinding;
        this.titleView = textView;
        this.scrollView = nestedScrollView;
        this.footerView = textView2;
    }

    public abstract void setViewModel(ForgottenPasswordViewModel forgottenPasswordViewModel);
}
