/*
 * Abstract binding for a search layout that holds its icon, result list and input field, with no
 * bindable variable declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import Bindings.BindingUtil;

public abstract class SearchBinding extends BindingUtil {
	public final ImageView icon;
	public final RecyclerView recyclerView;
	public final EditText searchField;

	public SearchBinding(Object bindingComponent, View view, ImageView imageView, RecyclerView recyclerView,
	                     EditText editText) {
		// Subclasses hand the views in; this class only stores them.
		super(0, view, bindingComponent);
		icon = imageView;
		this.recyclerView = recyclerView;
		searchField = editText;
	}
}
