/*
 * Holds a seek bar with title, value and label texts, plus a mutable handler field, for a concrete
 * subclass that implements setViewModel. The constructor stores each view as given and hands view
 * and obj to the BindingUtil constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import Bindings.BindingUtil;
import app.ui.CodeInputHandler;

public abstract class SeekBarBinding extends BindingUtil {
    public final TextView labelView;
    public final AppCompatSeekBar slider;
    public final TextView titleView;

    public CodeInputHandler viewModel;

    public final AppCompatTextView valueView;

    public SeekBarBinding(Object obj, View view, TextView textView, AppCompatTextView appCompatTextView, AppCompatSeekBar appCompatSeekBar, TextView textView2) {
        super(2, view, obj);
        this.titleView = textView;
        this.valueView = appCompatTextView;
        this.slider = appCompatSeekBar;
        this.labelView = textView2;
    }

    public abstract void setViewModel(CodeInputHandler codeInputHandler);
}
