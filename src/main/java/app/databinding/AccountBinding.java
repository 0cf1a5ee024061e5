package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fi.melranex.features.profile.account.AccountManagementViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

/**
 * Holds sixteen views and the account model. Only the model can change after construction.
 */
public abstract class AccountBinding extends Y.n_2 {

    /**
     * Starts null until it is assigned, for example through a subclass's setAccountItem.
     */
    public AccountManagementViewModel accountItem;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final TextView fourthText;

    public final TextView fifthText;

    public final LinearLayout thirdLayout;

    public final TextView sixthText;

    public final LinearLayout fourthLayout;

    public final LinearLayout fifthLayout;

    public final TextView seventhText;

    public final CommonRecyclerView recyclerView;

    public final TextView eighthText;

    public final TextView ninthText;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Views are assigned strictly in parameter order. Many share a type, so swapping two TextView
     * or LinearLayout arguments still compiles and binds the wrong view.
     */
    public AccountBinding(Object _bindingComponent, View _root,
        TextView firstText, TextView secondText, TextView thirdText,
        LinearLayout firstLayout, LinearLayout secondLayout, TextView fourthText,
        TextView fifthText, LinearLayout thirdLayout, TextView sixthText,
        LinearLayout fourthLayout, LinearLayout fifthLayout, TextView seventhText,
        CommonRecyclerView recyclerView, TextView eighthText, TextView ninthText,
        SwipeRefreshLayout refreshLayout) {
        super(5, _root, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.thirdLayout = thirdLayout;
        this.sixthText = sixthText;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.seventhText = seventhText;
        this.recyclerView = recyclerView;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setAccountItem(AccountManagementViewModel accountItem);
}
