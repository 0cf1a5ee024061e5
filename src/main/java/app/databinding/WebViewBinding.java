package app.databinding;

import android.view.View;

import fi.melranex.customview.MelranexWebview;

/**
 * Passes 1 to the superclass and holds the payment footer and the web view.
 */
public abstract class WebViewBinding extends Y.n_2 {
  public static final int DEFAULT_VALUE;
  
  public final TwoImageButtonsBinding bindingBar;
  
  public final MelranexWebview webView;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  public WebViewBinding(Object paramObject, View paramView, TwoImageButtonsBinding paramPaymentFooterView, MelranexWebview paramMelranexWebview) {
    super(1, paramView, paramObject);
    this.bindingBar = paramPaymentFooterView;
    this.webView = paramMelranexWebview;
  }
}
