/*
 * Plain WebView subclass with the two-argument constructor that XML layout inflation calls.
 */
package fi.melranex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MelranexWebview extends WebView {
    public MelranexWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
