/*
 * Binds a card row of an icon, a navigation image, and title, subtitle and value texts. It has no
 * data variables: it maps the views once and keeps a single dirty bit. The public constructor maps
 * six slots via viewsWithIds, and the private one hands them to ImageTextsBinding, clears the
 * root's tag and schedules the first bind. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import fi.melranex.R;

public final class ImageCardBinding2 extends ImageTextsBinding
{

    /**
     * Maps each view id to its slot; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon_image, 1);
        viewsWithIds.put(R.id.navigation_image, 2);
        viewsWithIds.put(R.id.title_text, 3);
        viewsWithIds.put(R.id.subtitle_text, 4);
        viewsWithIds.put(R.id.value_text, 5);
    }

    public ImageCardBinding2(View view) {
        this(view, mapBindings(view, 6, null, ImageCardBinding2.viewsWithIds));
    }

    private ImageCardBinding2(View view, Object[] array) {
        super(null, view, (ImageView)array[1], (TextView)array[5], (TextView)array[4], (TextView)array[3]);
        final ImageView iconImage = (ImageView)array[1];
        final TextView titleText = (TextView)array[5];
        final TextView subtitleText = (TextView)array[4];
        final ImageView navigationImage = (ImageView)array[2];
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
        // Every id is accepted and ignored, since the card binds no data.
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
