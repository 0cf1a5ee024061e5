/*
 * Declares the views of an invoice screen together with the InvoiceListViewModel it binds to. The
 * views are a logo, status and date texts, an item list, a divider, a scroll container and a web
 * view. Their references are set once in the constructor and stay final. The model is supplied
 * through setInvoice, which subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import Bindings.BindingUtil;
import fi.melranex.features.invoice.fragment.InvoiceListViewModel;

public abstract class InvoiceFragmentBinding extends BindingUtil {
    public InvoiceListViewModel invoice;

    public final WebView webView;

    public final View divider;

    public final TextView dateText;

    public final ImageView logoImage;

    public final RecyclerView itemList;

    public final NestedScrollView scrollView;

    public final TextView statusText;
    public InvoiceFragmentBinding(Object component, View view, ImageView logoImage, TextView statusText, TextView dateText, RecyclerView itemList, View divider, NestedScrollView scrollView, WebView webView) {
        // Passes 3 as the first base-class argument, where the simpler form bindings in this
        // package pass 0.
        super(3, view, component);
        this.logoImage = logoImage;
        this.statusText = statusText;
        this.dateText = dateText;
        this.itemList = itemList;
        this.divider = divider;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    public abstract void setInvoice(InvoiceListViewModel invoice);
}
