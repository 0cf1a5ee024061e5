/*
 * Abstract base holding two included child bindings, an input row and a command bar; the 2 passed
 * up matches local fields 0 and 1, which ClearableEditBinding.s() routes to these children.
 */
package app.databinding;

import android.view.View;

public abstract class ClearableCommandBarBinding extends Y.n_2 {
    public final FrameTextBinding2 commandBarModel;
    public final SettingsItemBinding inputModel;


    public ClearableCommandBarBinding(Object transientComponent, View rootView, SettingsItemBinding inputModel, FrameTextBinding2 commandBarModel) {
        super(2, rootView, transientComponent);
        this.inputModel = inputModel;
        this.commandBarModel = commandBarModel;
    }
}
