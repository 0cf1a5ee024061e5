package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes in an app; the app binds no
 * adapter instances, so it has no members.
 */
public interface DataBindingComponent {
}
