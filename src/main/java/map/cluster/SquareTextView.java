/*
 * Text view that measures as a square of its larger side and centres its drawing along the shorter
 * one.
 */
package map.cluster;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class SquareTextView extends AppCompatTextView {

    public int offsetV;
    public int offsetH;

    @Override
    public final void draw(Canvas canvas) {
        // Example: measured 40 wide by 30 high gives a 40 by 40 view with offsetV 10, so drawing
        // shifts down by 5 pixels.
        canvas.translate(offsetH / 2, offsetV / 2);
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Side length of the square; the offsets below record how much room is added on the
        // shorter axis.
        int padding = Math.max(width, height);

        if (width > height) {
            offsetV = width - height;
            offsetH = 0;
        } else {
            offsetV = 0;
            offsetH = height - width;
        }

        setMeasuredDimension(padding, padding);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
