/*
 * Holds the views of an account management screen as final fields and declares a setter for its
 * view model, but leaves all binding work to a concrete subclass. The constructor passes 5, the
 * root and the component to the superclass. It then stores the sixteen view references in
 * parameter order. accountItem stays null until a subclass fills it. The four option view fields
 * are neither final nor set by the constructor, so they stay null until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fi.melranex.features.profile.account.AccountManagementViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

public abstract class AccountBinding extends Y.n_2 {

    public AccountManagementViewModel accountItem;

    public final TextView addressLinesText;

    public final TextView contactInfoText;

    public final TextView fullNameText;

    public final LinearLayout userDeletionContainer;

    public final LinearLayout secondLayout;

    public final TextView customerPlanText;

    public final TextView rootLayout;

    public final LinearLayout thirdLayout;

    public final TextView tooltipText;

    public final LinearLayout minimumPaymentRow;

    public final LinearLayout monthlyPaymentRow;

    public final TextView moreOptionsButton;

    public final CommonRecyclerView productOptionsList;

    public final TextView moreOptionsLabel;

    public final TextView customerPlanInfoText;

    public final SwipeRefreshLayout swipeRefresh;

    /** The account's four options: edit, change password, cancel contract, sign out (views with ids only). */
    public View firstOptionButton, secondOptionButton, thirdOptionButton, fourthOptionButton;

    /**
     * Each argument maps onto the field of the same name. Several arguments share the TextView or
     * LinearLayout type, so the compiler cannot catch two of them passed in swapped positions.
     */
    public AccountBinding(Object _bindingComponent, View _root,
        TextView addressLinesText, TextView contactInfoText, TextView fullNameText,
        LinearLayout userDeletionContainer, LinearLayout secondLayout, TextView customerPlanText,
        TextView rootLayout, LinearLayout thirdLayout, TextView tooltipText,
        LinearLayout minimumPaymentRow, LinearLayout monthlyPaymentRow, TextView moreOptionsButton,
        CommonRecyclerView productOptionsList, TextView moreOptionsLabel, TextView customerPlanInfoText,
        SwipeRefreshLayout swipeRefresh) {
        super(5, _root, _bindingComponent);
        this.addressLinesText = addressLinesText;
        this.contactInfoText = contactInfoText;
        this.fullNameText = fullNameText;
        this.userDeletionContainer = userDeletionContainer;
        this.secondLayout = secondLayout;
        this.customerPlanText = customerPlanText;
        this.rootLayout = rootLayout;
        this.thirdLayout = thirdLayout;
        this.tooltipText = tooltipText;
        this.minimumPaymentRow = minimumPaymentRow;
        this.monthlyPaymentRow = monthlyPaymentRow;
        this.moreOptionsButton = moreOptionsButton;
        this.productOptionsList = productOptionsList;
        this.moreOptionsLabel = moreOptionsLabel;
        this.customerPlanInfoText = customerPlanInfoText;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Abstract here, so the concrete binding decides how the view model is stored and pushed to
     * the views.
     */
    public abstract void setAccountItem(AccountManagementViewModel accountItem);
}
