/*
 * Abstract binding for a receipt screen driven by one ReceiptViewModel variable. The constructor
 * stores twenty-four views, three of which are child bindings: a command bar and two settings
 * items. Unlike the other bases here it passes a local field count of 10, leaving observed-field
 * slots for the concrete subclass. setReceipt is abstract, so storing the receipt and marking the
 * binding dirty is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import Bindings.BindingUtil;
import fi.melranex.features.summary.receipt.ReceiptViewModel;
import fi.melranex.features.v2g.V2gChartView;

public abstract class ReceiptSummaryBinding extends BindingUtil {

  // variables
  public ReceiptViewModel receipt;

  // views
  @NonNull
  public final LinearLayout headerLayout;
  /**
   * commandBar, topEditText and bottomEditText hold child bindings, not views. In AuthFormBinding,
   * includes of these same types are registered as contained bindings and receive forwarded
   * invalidation, lifecycle and execute calls.
   */
  @NonNull
  public final FrameTextBinding2 commandBar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final SettingsItemBinding topEditText;
  @NonNull
  public final TextView totalView;
  @NonNull
  public final SettingsItemBinding bottomEditText;
  /**
   * The two Groups are ConstraintLayout helpers that apply one visibility setting to several views
   * at once.
   */
  @NonNull
  public final Group detailsGroup;
  @NonNull
  public final Group footerGroup;
  @NonNull
  public final ImageView logoView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final LinearLayout itemsLayout;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView vatView;
  @NonNull
  public final TextView discountView;
  @NonNull
  public final TextView subtotalView;
  @NonNull
  public final TextView feeView;
  @NonNull
  public final TextView roundingView;
  @NonNull
  public final TextView paymentView;
  @NonNull
  public final TextView cardView;
  @NonNull
  public final TextView changeView;
  @NonNull
  public final TextView receiptNumberView;
  @NonNull
  public final TextView stationView;
  @NonNull
  public final TextView customerView;
  @NonNull
  public final V2gChartView chartView;
  /**
   * Takes twenty-six arguments in a fixed order. Each view goes straight into the matching final
   * field, so swapping two arguments of the same type would bind them silently.
   */
  public ReceiptSummaryBinding(Object _bindingComponent, View _root, LinearLayout headerLayout,
      FrameTextBinding2 commandBar, TextView titleView, SettingsItemBinding topEditText,
      TextView totalView, SettingsItemBinding bottomEditText, Group detailsGroup, Group footerGroup,
      ImageView logoView, TextView dateView, LinearLayout itemsLayout, ScrollView scrollView,
      TextView vatView, TextView discountView, TextView subtotalView, TextView feeView,
      TextView roundingView, TextView paymentView, TextView cardView, TextView changeView,
      TextView receiptNumberView, TextView stationView,
      TextView customerView, V2gChartView chartView) {
    // 10 is the local field count, the number of observed-field slots available through
    // onFieldChange.
    super(10, _root, _bindingComponent);
    this.headerLayout = headerLayout;
    this.commandBar = commandBar;
    this.titleView = titleView;
    this.topEditText = topEditText;
    this.totalView = totalView;
    this.bottomEditText = bottomEditText;
    this.detailsGroup = detailsGroup;
    this.footerGroup = footerGroup;
    this.logoView = logoView;
    this.dateView = dateView;
    this.itemsLayout = itemsLayout;
    this.scrollView = scrollView;
    this.vatView = vatView;
    this.discountView = discountView;
    this.subtotalView = subtotalView;
    this.feeView = feeView;
    this.roundingView = roundingView;
    this.paymentView = paymentView;
    this.cardView = cardView;
    this.changeView = changeView;
    this.receiptNumberView = receiptNumberView;
    this.stationView = stationView;
    this.customerView = customerView;
    this.chartView = chartView;
  }

  public abstract void setReceipt(@Nullable ReceiptViewModel receipt);
}
