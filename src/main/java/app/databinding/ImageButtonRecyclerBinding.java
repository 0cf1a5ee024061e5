/*
 * Abstract holder for a screen with a close button, a confirm button and a RecyclerView of items,
 * plus a static inflate entry point. ListActionsBinding is one concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import Bindings.BindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import fi.melranex.R;

public abstract class ImageButtonRecyclerBinding extends BindingUtil
{

    public static final int defaultFlag;
    public final ImageButton closeButton;
    public final Button confirmButton;
    public final RecyclerView itemsRecycler;

    public ImageButtonRecyclerBinding(final Object component, final View root, final ImageButton closeButton, final Button confirmButton, final RecyclerView itemsRecycler) {
        super(0, root, component);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.itemsRecycler = itemsRecycler;
    }

    static {
        defaultFlag = 0;
    }

    public static ImageButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the fragment_legal_document_container layout through DataBindingUtil. The
        // generic return casts the result to this type, so that layout must produce an
        // ImageButtonRecyclerBinding or a ClassCastException is thrown.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_legal_document_container, root, attachToRoot);
    }
}
