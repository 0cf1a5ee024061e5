/*
 * Function1 that maps a Boolean to the dialog binding's button type. True sets ACTIVATED, false
 * sets DISABLED, and the call returns Unit.
 */
package app.ui;

import fi.melranex.ui.base.BaseDialog.ButtonType;

import app.databinding.BaseDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonStateMapper implements Function1 {
    public final BaseDialogBinding binding;

    public ButtonStateMapper(BaseDialogBinding baseDialogBinding) {
        this.binding = baseDialogBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument fails here with an exception, because the value is cast
        // and then unboxed.
        this.binding.setButtonType((((Boolean) obj).booleanValue() ? ButtonType.ACTIVATED : ButtonType.DISABLED));
        return Unit.INSTANCE;
    }
}
