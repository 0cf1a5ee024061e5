package app.databinding;

/** A binding's click action: invoke() runs the view model call that its id selects. */
public interface ServiceRunnable extends app.ui.helpers.ActionCallback {
    void invoke();
}
