/*
 * Abstract base for a service description layout: an action button, an included toolbar binding, a
 * SwipeRefreshLayout around a NestedScrollView, and six text views. It also holds the
 * RegistrationServiceDescriptionViewModel that a subclass binds through setServiceDescription. The
 * constructor only stores the given views and reserves four local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import Bindings.BindingUtil;
import fi.melranex.refactor.registration.servicedescription.RegistrationServiceDescriptionViewModel;

public abstract class ServiceDescriptionBinding extends BindingUtil {
  public final Button actionButton;
  public final BaseBinding toolbar;
  public final SwipeRefreshLayout refreshLayout;
  public final NestedScrollView scrollView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView priceView;
  public final TextView detailView;
  public final TextView noteView;
  public final TextView footerView;
  /**
   * The constructor leaves this null; it is written only outside this class.
   */
  public RegistrationServiceDescriptionViewModel serviceDescription;

  public ServiceDescriptionBinding(Object bindingComponent, View root, Button actionButton,
      BaseBinding toolbar, SwipeRefreshLayout refreshLayout, NestedScrollView scrollView,
      TextView titleView, TextView subtitleView, TextView priceView, TextView detailView,
      TextView noteView, TextView footerView) {
    super(4, root, bindingComponent);
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.detailView = detailView;
    this.noteView = noteView;
    this.footerView = footerView;
  }

  public abstract void setServiceDescription(
      RegistrationServiceDescriptionViewModel serviceDescription);
}
