/*
 * Abstract binding that holds the single web view from its layout and passes ROOT_VIEW_ID, zero,
 * as the base binding's local observable field count.
 */
package app.databinding;

import android.view.View;

import fi.melranex.customview.MelranexWebview;

public abstract class MelranexWebviewBinding extends Bindings.BindingUtil {

    public static final int ROOT_VIEW_ID = 0;
    public final MelranexWebview webView;

    public MelranexWebviewBinding(Object _bindingComponent, View _root, MelranexWebview webView) {
        super(ROOT_VIEW_ID, _root, _bindingComponent);
        this.webView = webView;
    }
}
