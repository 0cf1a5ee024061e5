/*
 * Binds one country row to a CountryResidenceUiModel (variable 19) and a
 * RegistrationCountryResidenceViewModel (variable 146), showing the model's flag image and display
 * name. A click on the row goes through an ActionListenerImpl back into onAction. onAction reads
 * both stored variables at click time and asks the view model to select the row's model. Dirty
 * bits track the two variables plus a full rebind, and executeBindings updates only the views
 * whose inputs changed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.helpers.ViewExtensions;
import Bindings.BindingUtil;
import fi.melranex.refactor.registration.RegistrationUiContract.CountryResidenceUiModel;
import fi.melranex.refactor.registration.countryresidence.RegistrationCountryResidenceViewModel;
import callback.ActionListener;
import callback.ActionListenerImpl;
import app.databinding.TextBinding;

public final class CountryResidenceBinding extends ItemBaseBinding implements ActionListener {
  public final LinearLayoutCompat rootLayout;

  /**
   * Created once in the constructor with this binding as its target, so the click handler is the
   * same object across rebinds.
   */
  public final ActionListenerImpl clickListener;

  /**
   * Bit 1 is set when the UI model changes, bit 2 when the view model changes, and bit 4 for a
   * full rebind from invalidateAll.
   */
  public long dirtyFlags;

  public CountryResidenceBinding(View root) {
    this(root, BindingUtil.mapBindings(root, 3, null, null));
  }

  // The mapped views are needed before the superclass constructor runs.
  private CountryResidenceBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    this.dirtyFlags = -1L;
    ((AppCompatImageView) this.primaryView).setTag(null);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    ((AppCompatTextView) this.secondaryView).setTag(null);
    setRootTag(root);
    this.clickListener = new ActionListenerImpl(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (19 == variableId) {
      this.titleView = (CountryResidenceUiModel) variable;
      synchronized(this) {
        this.dirtyFlags |= 1;
      }
      notifyPropertyChanged(19);
      requestRebind();
    }
    else if (146 == variableId) {
      this.contentView = (RegistrationCountryResidenceViewModel) variable;
      synchronized(this) {
        this.dirtyFlags |= 2;
      }
      notifyPropertyChanged(146);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onAction(final int sourceId) {
    final CountryResidenceUiModel titleView = (CountryResidenceUiModel) this.titleView;
    // A click before the view model is set does nothing; a null UI model is still passed to
    // select.
    final RegistrationCountryResidenceViewModel contentView = (RegistrationCountryResidenceViewModel) this.contentView;
    if (contentView != null) {
      contentView.select(titleView);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int javaLangStringTitleViewResId = 0;
    String titleViewDisplayName = null;
    final CountryResidenceUiModel titleView = (CountryResidenceUiModel) this.titleView;

    // Mask 5 is bit 1 or bit 4. For example, setVariable(19, model) sets bit 1, so 1 & 5 = 1 and
    // the flag and name are rewritten, while the listener step behind mask 4 is skipped.
    if ((dirtyFlags & 5L) != 0) {
      // A null model leaves resource id 0 and a null name, and both are still written to the
      // views.
      if (titleView != null) {
        javaLangStringTitleViewResId = titleView.getFlagId();
        titleViewDisplayName = titleView.getDisplayName();
      }
    }
    if ((dirtyFlags & 5L) != 0) {
      ((AppCompatImageView) this.primaryView).setImageResource(javaLangStringTitleViewResId);
      TextBinding.setText((AppCompatTextView) this.secondaryView, titleViewDisplayName);
    }
    // Only a full rebind attaches the listener. A new view model needs no view update because
    // onAction reads it when the row is clicked.
    if ((dirtyFlags & 4L) != 0) {
      ViewExtensions.setOnClickCallback(this.rootLayout, this.clickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
