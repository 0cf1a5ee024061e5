/*
 * Abstract binding that exposes the single MelranexWebview of its layout as a final field for
 * concrete subclasses and callers.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexWebview;

public abstract class WebviewBinding extends BindingUtil {
    public final MelranexWebview webView;

    public WebviewBinding(Object bindingComponent, View root, MelranexWebview webView) {
        super(0, root, bindingComponent);
        this.webView = webView;
    }
}
