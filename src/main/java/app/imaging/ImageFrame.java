/*
 * Wraps a raw byte buffer with its dimensions and a left/top offset, rejecting buffers shorter
 * than width times height; for example, 4x3 needs at least 12 bytes.
 */
package app.imaging;

import android.graphics.Rect;

import androidx.recyclerview.widget.J_2;

import app.rawimage.RawImage;

public final class ImageFrame {
    /**
     * Not set by the constructor, so invert starts false and cropRect starts null until assigned.
     */
    public boolean invert;
    public final int left;
    public Rect cropRect;
    public final RawImage source;
    public final int top;

    public ImageFrame(byte[] data, int dataWidth, int dataHeight, int left, int top) {
        this.source = new RawImage(data, dataWidth, dataHeight);
        this.top = top;
        this.left = left;
        if (dataWidth * dataHeight > data.length) {
            throw new IllegalArgumentException(J_2.p("Image data does not match the resolution. ", dataWidth, "x", dataHeight, " > ").append(data.length).toString());
        }
    }
}
