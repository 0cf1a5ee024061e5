/*
 * Abstract holder for a document view made of a close button, an action button, a title and a
 * WebView. It stores them in final fields and offers a static inflate entry point.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import Bindings.BindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import fi.melranex.R;

public abstract class WebViewBinding2 extends BindingUtil
{

    public static final int defaultFlag;
    public final ImageButton closeButton;
    public final Button actionButton;
    public final TextView titleText;
    public final WebView webView;

    public WebViewBinding2(final Object component, final View root, final ImageButton closeButton, final Button actionButton, final TextView titleText, final WebView webView) {
        super(0, root, component);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    static {
        defaultFlag = 0;
    }

    public static WebViewBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_legal_document_view_doc through DataBindingUtil. The generic return
        // casts the result to this type, so that layout must yield a WebViewBinding2 or a
        // ClassCastException is thrown.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_legal_document_view_doc, root, attachToRoot);
    }
}
