/*
 * Abstract binding for a list item with an image button, an image and a RecyclerView, plus a
 * static helper that inflates a layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import Bindings.BindingUtil;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import fi.melranex.R;

public abstract class ListItemBaseBinding extends BindingUtil {
    public static final int DEFAULT_ID = 0;
    public final ImageButton button;
    public final ImageView image;
    public final RecyclerView list;


    public ListItemBaseBinding(Object bindingComponent, View root, ImageButton button, ImageView image, RecyclerView list) {
        super(0, root, bindingComponent);
        this.button = button;
        this.image = image;
        this.list = list;
    }

    public static ListItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the generated binding for the layout named here, cast to
        // ListItemBaseBinding on return. When attachToRoot is true, the inflated view is added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_authentication_select_account, root, attachToRoot);
    }
}
