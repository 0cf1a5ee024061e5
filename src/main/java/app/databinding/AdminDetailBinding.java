/*
 * Declares the typed view references and the AdminViewModel slot for an admin detail screen. These
 * are seven buttons, a title, root and content layouts, a floating action button, five text inputs
 * and a recycler. Concrete subclasses pass the mapped views through the constructor and supply
 * setAdminModel; this class holds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import Bindings.BindingUtil;
import fi.melranex.features.admin.AdminViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

public abstract class AdminDetailBinding extends BindingUtil
{

    public final Button saveButton;
    public final Button deleteButton;
    public final Button addButton;
    public final Button cancelButton;
    public final Button editButton;
    public final Button resetButton;
    public final Button refreshButton;
    public final AppCompatTextView titleText;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final FloatingActionButton fabButton;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText emailInput;
    public final EditText noteInput;
    public final EditText memoInput;
    public final CommonRecyclerView itemsRecycler;
    /**
     * Holds the bound view model; it is null until assigned.
     */
    public AdminViewModel adminModel;

    /**
     * Each view argument is stored unchanged in the final field of the same name, with no null
     * checks.
     */
    public AdminDetailBinding(final Object o, final View view, final Button saveButton, final Button deleteButton, final Button addButton, final Button cancelButton, final Button editButton, final Button resetButton, final Button refreshButton, final AppCompatTextView titleText, final ConstraintLayout rootLayout, final LinearLayout contentLayout, final FloatingActionButton fabButton, final EditText nameInput, final EditText phoneInput, final EditText emailInput, final EditText noteInput, final EditText memoInput, final CommonRecyclerView itemsRecycler) {
        super(6, view, o);
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.editButton = editButton;
        this.resetButton = resetButton;
        this.refreshButton = refreshButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.fabButton = fabButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.noteInput = noteInput;
        this.memoInput = memoInput;
        this.itemsRecycler = itemsRecycler;
    }

    /**
     * Implementations receive the model that the screen's views are bound against.
     */
    public abstract void setAdminModel(final AdminViewModel adminModel);

}
