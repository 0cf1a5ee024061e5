/*
 * Concrete binding that keeps a seek bar and a label in step with a CodeInputHandler view model.
 * The seek bar shows the view model's codeFlow and writes its position back to that flow through a
 * kind 9 ListenerCallback, while the label shows inputState one way. Setters and flow changes only
 * set bits in dirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock, then touches only the views whose bits are set. Bit 1 marks a codeFlow change, 2 an
 * inputState change, 4 a new view model and 8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.CodeInputHandler;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProgressSliderBindingImpl extends SeekBarBinding {
    /**
     * Assigns slots 3 to 7 of the eight-slot array the constructor reads to views found by id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Writes the seek bar position back into the view model's progress flow
    public final ListenerCallback progressListener = new ListenerCallback(this, 9);
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 8 before any
     * pass.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131363733, 3);
        viewIdMap.put(2131362404, 4);
        viewIdMap.put(2131363591, 5);
        viewIdMap.put(2131362446, 6);
        viewIdMap.put(2131362227, 7);
    }

    public ProgressSliderBindingImpl(View view) {
        this(view, Y.n_2.q(view, 8, null, viewIdMap));
    }

    private ProgressSliderBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatSeekBar) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        slider.setTag(null);
        labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only variable id 149 is accepted; a non-null value of another class than
        // CodeInputHandler fails the cast.
        if (149 == variableId) {
            setViewModel((CodeInputHandler) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(CodeInputHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both the 0xd and 0xe masks, so the next pass re-registers both flows
            // and refreshes slider and label, but leaves the listener alone.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CodeInputHandler viewModel = this.viewModel;
        int progress = 0;
        String value;
        // 0xf is the union of all four bits; when none is set, every output keeps its default of
        // progress 0 and value null.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableStateFlow progressFlow;
                if (viewModel != null) {
                    progressFlow = viewModel.codeFlow;
                } else {
                    progressFlow = null;
                }
                // Registered under local id 0, the id that s maps to bit 1; passing null when
                // there is no view model clears the previous registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, progressFlow);
                // safeUnbox turns a null flow or null value into 0, so a missing view model moves
                // the slider to 0.
                progress = ViewDataBinding.safeUnbox(progressFlow != null ? (Integer) progressFlow.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                StateFlow textFlow;
                if (viewModel != null) {
                    textFlow = viewModel.inputState;
                } else {
                    textFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, textFlow);
                if (textFlow != null) {
                    value = (String) textFlow.getValue();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        if ((0xdL & dirtyFlags) != 0L) {
            ProgressBar progressBar = slider;
            // Skipping an equal value avoids a redundant setProgress when the change came from the
            // slider itself through the listener.
            if (progress != progressBar.getProgress()) {
                progressBar.setProgress(progress);
            }
        }
        // Only a full invalidation (bit 8) attaches the listener, wrapped in Z.c_2, so it is
        // attached after construction rather than on every pass.
        if ((8L & dirtyFlags) != 0L) {
            SeekBar bar = slider;
            ListenerCallback listener = progressListener;
            if (listener == null) {
                bar.setOnSeekBarChangeListener(null);
            } else {
                bar.setOnSeekBarChangeListener(new Z.c_2(listener));
            }
        }
        // With bit 2, 4 or 8 set, value holds inputState's current string, which may be null.
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside every mask, so the next pass re-reads both flows, sets both views
            // and attaches the listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object value) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
