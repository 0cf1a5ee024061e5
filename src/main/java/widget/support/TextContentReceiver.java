/*
 * Inserts received clip content into a TextView's editable text. Content from source 2 is handed
 * back unhandled; all other content is consumed, and null is returned even when no item yields
 * text. Each clip item is turned into text, plain or styled as the flags ask. The first non-null
 * item replaces the current selection, and later items are inserted at the selection end after a
 * newline.
 */
package widget.support;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import viewsupport.ContentData;
import viewsupport.ContentReceiver;
import viewsupport.ReceivedContent;

public final class TextContentReceiver implements ContentReceiver {
    @Override
    public final ReceivedContent onReceive(View view, ReceivedContent receivedPayload) {
        // Logs the payload only when debug logging (level 3) is enabled for the ReceiveContent
        // tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + receivedPayload);
        }
        if (receivedPayload.data.getSource() == 2) {
            return receivedPayload;
        }
        ContentData contentData = receivedPayload.data;
        ClipData clip = contentData.getClip();
        int flags = contentData.getFlags();
        TextView textView = (TextView) view;
        // The cast requires the TextView to hold Editable text; any other text type makes this
        // throw ClassCastException.
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item itemAt = clip.getItemAt(index);
            CharSequence text;
            // Flag bit 0 asks for plain text without styling.
            if ((flags & 1) != 0) {
                text = itemAt.coerceToText(context);
                if (text instanceof Spanned) {
                    // Spanned results are flattened to plain strings so that no styling spans
                    // reach the editable.
                    text = text.toString();
                }
            } else {
                text = itemAt.coerceToStyledText(context);
            }
            if (text != null) {
                // For clip items "a" and "b" replacing a selection, the text becomes "a\nb"; null
                // items are skipped and add no separator.
                if (inserted) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                } else {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Normalises a reversed selection and clamps the -1 that means no selection to
                    // 0: a start of 8 and an end of 3 replace the range 3 to 8, and no selection
                    // inserts at index 0.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, text);
                    inserted = true;
                }
            }
        }
        return null;
    }
}
