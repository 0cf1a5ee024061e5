/*
 * Abstract binding that holds six views of an expandable list item in final fields set by the
 * constructor. They are an image, a title, a description, a CommonRecyclerView, an
 * ExpandableLayout from the cachapa expandablelayout library and a LinearLayoutCompat container.
 * It declares no bindable variables of its own, and DEFAULT_VALUE is the constant 0 set in the
 * static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import Bindings.BindingUtil;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableListBinding2 extends BindingUtil {
    public static final int DEFAULT_VALUE;
    public final CommonImageView imageView;
    public final CommonText titleView;
    public final CommonRecyclerView recyclerView;
    public final ExpandableLayout expandableLayout;
    public final CommonText descriptionText;
    public final LinearLayoutCompat container;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExpandableListBinding2(Object obj, View view, CommonImageView imageView, CommonText titleView, CommonRecyclerView recyclerView, ExpandableLayout expandableLayout, CommonText descriptionText, LinearLayoutCompat container) {
        super(0, view, obj);
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.expandableLayout = expandableLayout;
        this.descriptionText = descriptionText;
        this.container = container;
    }
}
