/*
 * When invoked, moves the view vertically by a fixed fraction of its own height.
 */
package charging.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TranslateByHeightAction implements Function0 {
    public final float fraction;
    public final View view;

    public TranslateByHeightAction(View view, float fraction) {
        this.view = view;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // Height is read at call time, so 200 times -0.5 gives -100. Before layout getHeight
        // returns 0, so the view does not move.
        view.setTranslationY(((float) view.getHeight()) * this.fraction);
        return Unit.INSTANCE;
    }
}
