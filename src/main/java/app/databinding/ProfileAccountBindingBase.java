/*
 * Declares the views of an edit-account form, including its text fields and the nested summary and
 * command-bar bindings, plus two view-model slots. The constructor only stores what it receives
 * and passes 19 and the root to BindingUtil. The two view models come in through abstract setters
 * that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.features.profile.account.EditAccountInnerViewModel;
import fi.melranex.features.profile.account.EditAccountViewModel;
import fi.melranex.refactor.ui.widget.view.PhoneNumberView;

public abstract class ProfileAccountBindingBase extends BindingUtil {
  /**
   * Two separate models: mViewModel goes with setViewModel and mPanel with setPanel. Both setters
   * are abstract, so each field stays null until the subclass assigns it.
   */
  public EditAccountInnerViewModel mViewModel;
  public EditAccountViewModel mPanel;
  public final ProfileEditText firstNameEditText;
  public final ProfileEditText lastNameEditText;
  public final LinearLayout infoContainerLandscape;
  /**
   * Nested bindings rather than views; their content is set through their own setters.
   */
  public final ProfileSummaryBinding bldPanel;
  public final TextView header2;
  public final ConstraintLayout contentLayout;
  public final ProfileEditText emailEditText;
  public final ProfileEditText secondaryEditText;
  public final PhoneNumberView phoneNumberView;
  public final ProfileEditText buildingNumberEditText;
  public final ScrollView scroll;
  public final ProfileEditText additionalEditText;
  public final FrameTextBinding2 commandBar;

  /**
   * Seven parameters share the ProfileEditText type. Passing them in another order still compiles
   * but binds each field to the wrong view.
   */
  public ProfileAccountBindingBase(Object _bindingComponent, View _root,
      ProfileEditText firstNameEditText, ProfileEditText lastNameEditText,
      LinearLayout infoContainerLandscape, ProfileSummaryBinding bldPanel, TextView header2,
      ConstraintLayout contentLayout, ProfileEditText emailEditText, ProfileEditText secondaryEditText,
      PhoneNumberView phoneNumberView, ProfileEditText buildingNumberEditText, ScrollView scroll,
      ProfileEditText additionalEditText, FrameTextBinding2 commandBar) {
    super(19, _root, _bindingComponent);
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.infoContainerLandscape = infoContainerLandscape;
    this.bldPanel = bldPanel;
    this.header2 = header2;
    this.contentLayout = contentLayout;
    this.emailEditText = emailEditText;
    this.secondaryEditText = secondaryEditText;
    this.phoneNumberView = phoneNumberView;
    this.buildingNumberEditText = buildingNumberEditText;
    this.scroll = scroll;
    this.additionalEditText = additionalEditText;
    this.commandBar = commandBar;
  }

  public abstract void setViewModel(EditAccountInnerViewModel ViewModel);

  public abstract void setPanel(EditAccountViewModel Panel);
}
