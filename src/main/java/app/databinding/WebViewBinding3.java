/*
 * Binding for a web screen with an image button, a button, a text view and a WebView in a
 * ConstraintLayout root. It has no variables and observes nothing: setVariable accepts any id,
 * executeBindings only clears the dirty bits, and the constructor sets the root tag and schedules
 * one full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewBinding3 extends WebViewBinding2 {
    @NonNull
    public static final SparseIntArray viewIdsMap;

    public long dirtyFlags = -1L;

    static {
        // Pairs five view ids with slots 1 to 5; the constructor reads slots 1, 5, 2 and 4 from
        // the resulting array.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131362164, 1);
        viewIdsMap.put(2131363820, 2);
        viewIdsMap.put(2131362437, 3);
        viewIdsMap.put(2131363949, 4);
        viewIdsMap.put(2131362183, 5);
    }

    public WebViewBinding3(View root) {
        this(root, mapBindings(root, 6, null, viewIdsMap));
    }

    private WebViewBinding3(View root, Object[] bindings) {
        // Slots are passed out of index order: slot 1 is the image button, slot 5 the button, slot
        // 2 the text view and slot 4 the WebView.
        super(
                null, root,
                (ImageButton) bindings[1],
                (Button) bindings[5],
                (TextView) bindings[2],
                (WebView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId,
            @Nullable Object object) {
        // Every id is reported handled, and the object is ignored.
        boolean handled = true;
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, which the next executeBindings clears without touching any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId,
            int fieldId,
            @Nullable Object object) {
        return false;
    }
}
