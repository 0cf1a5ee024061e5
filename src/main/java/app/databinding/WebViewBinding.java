/*
 * Base binding for the layout R.layout.fragment_add_payment_card, holding a TwoImageButtonsBinding
 * bar and a MelranexWebview, with a static inflate through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import fi.melranex.R;

import fi.melranex.customview.MelranexWebview;

public abstract class WebViewBinding extends Bindings.BindingUtil {
  public static final int DEFAULT_VALUE;
  
  public final TwoImageButtonsBinding bindingBar;
  
  public final MelranexWebview webView;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  public WebViewBinding(Object paramObject, View paramView, TwoImageButtonsBinding paramPaymentFooterView, MelranexWebview paramMelranexWebview) {
    // Passes 1 with the root view and paramObject to Bindings.BindingUtil, then stores the bar and
    // the web view.
    super(1, paramView, paramObject);
    this.bindingBar = paramPaymentFooterView;
    this.webView = paramMelranexWebview;
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_add_payment_card, root, attachToRoot);
  }
}
