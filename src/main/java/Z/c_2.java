package Z;

import android.widget.SeekBar;

import androidx.databinding.InverseBindingListener;

/**
 * The seek bar listener of a two-way progress binding: each change of the progress is handed to
 * the binding's listener, which reads the bar and stores the value.
 */
public final class c_2 implements SeekBar.OnSeekBarChangeListener {
    private final InverseBindingListener listener;

    public c_2(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.onChange();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
