package viewbinding;

/** A plain view holder made from a layout's views, without data binding. */
public interface BindingHost {
}
