/*
 * Binds a form-field layout whose root is given as an array of views instead of a single view;
 * array[0] serves as the root. mapRootBindings fills five slots. The private constructor hands the
 * container, info image, edit text and input layout to TextInputBinding, clears the tags of the
 * container, input layout and spacer, and schedules the first bind. With no data variables,
 * executeBindings only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import fi.melranex.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;

public final class TextInputFormBinding extends TextInputBinding
{

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // The image view and the edit text are the only slots looked up by id, in slots 3 and 4;
        // slots 0 to 2 hold the container, the spacer and the input layout.
        viewsWithIds.put(R.id.input_info, 3);
        viewsWithIds.put(R.id.input_text, 4);
    }

    public TextInputFormBinding(final View[] array) {
        this(array, Bindings.BindingUtil.mapRootBindings(array, 5, TextInputFormBinding.viewsWithIds));
    }

    private TextInputFormBinding(final View[] array, final Object[] bindings) {
        // The view array must hold at least one view, since array[0] is read as the root.
        super(null, array[0], (CommonLinearLayout)bindings[0], (CommonImageView)bindings[3], (TextInputEditText)bindings[4], (TextInputLayout)bindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.inputLayout.setTag((Object)null);
        ((Space)bindings[1]).setTag((Object)null);
        // The whole array, not only array[0], is passed to setRootTag.
        this.setRootTag(array);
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
