/*
 * Abstract base that stores up to four optional view references for item layouts. Each constructor
 * fills the subset its layout has, leaves the rest null and passes a local field count on to
 * BindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import Bindings.BindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ItemBaseBinding extends BindingUtil {
  /**
   * Final and set by every constructor. It is typed Object because callers pass a Button, an image
   * view, a floating action button or any object.
   */
  @Nullable
  public final Object primaryView;

  @Nullable
  public Object secondaryView;

  @Nullable
  public Object titleView;

  @Nullable
  public Object contentView;

  /**
   * The only constructor that takes a local field count; the others pass zero.
   */
  public ItemBaseBinding(@Nullable final Object component, @NonNull final View root, final int localFieldCount, @Nullable final Object primaryView, @Nullable final Object secondaryView, @Nullable final TextView titleView, @Nullable final View contentView) {
    super(localFieldCount, root, component);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  /**
   * secondaryView stays null with this constructor.
   */
  public ItemBaseBinding(@Nullable final Object component, @NonNull final View root, @Nullable final TextView titleView, @Nullable final Button primaryView, @Nullable final TextView contentView) {
    super(0, root, component);
    this.titleView = titleView;
    this.primaryView = primaryView;
    this.contentView = contentView;
  }

  /**
   * titleView and contentView stay null with this constructor.
   */
  public ItemBaseBinding(@Nullable final Object component, @NonNull final View root, @Nullable final AppCompatImageView primaryView, @Nullable final AppCompatTextView secondaryView) {
    super(0, root, component);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public ItemBaseBinding(@Nullable final Object component, @NonNull final View root, @Nullable final FloatingActionButton primaryView, @Nullable final SwipeRefreshLayout secondaryView, @Nullable final RecyclerView contentView, @Nullable final TextView titleView) {
    super(0, root, component);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.contentView = contentView;
    this.titleView = titleView;
  }
}
