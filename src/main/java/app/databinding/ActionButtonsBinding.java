/*
 * Binds a dialog of a close button, three text views, and confirm and cancel buttons. It has no
 * data variables, so it tracks a single dirty bit. The public constructor maps the view tree into
 * eight slots using viewsWithIds. The private constructor hands the typed slots to
 * ButtonTextBinding2, clears the root layout's tag and schedules the first bind through
 * invalidateAll. executeBindings only clears the flag, because no view is written from data.
 */
package app.databinding;

import fi.melranex.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.customview.MelranexAnimationView;

public final class ActionButtonsBinding extends ButtonTextBinding2
{

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_button, 1);
        viewsWithIds.put(R.id.animation_view, 2);
        viewsWithIds.put(R.id.title_text, 3);
        viewsWithIds.put(R.id.subtitle_text, 4);
        viewsWithIds.put(R.id.messageText, 5);
        viewsWithIds.put(R.id.confirm_button, 6);
        viewsWithIds.put(R.id.cancel_button, 7);
    }

    public ActionButtonsBinding(final View view) {
        this(view, mapBindings(view, 8, null, ActionButtonsBinding.viewsWithIds));
    }

    private ActionButtonsBinding(final View view, final Object[] array) {
        // Slot order differs from parameter order: cancel is slot 7, confirm 6, close 1, title 3,
        // subtitle 4 and message 5.
        super(null, view, (Button)array[7], (Button)array[6], (ImageButton)array[1], (TextView)array[3], (TextView)array[4], (TextView)array[5]);
        // Replaced by 1 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Every id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

}
