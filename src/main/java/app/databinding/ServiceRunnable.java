package app.databinding;

/** A binding's click action: invoke() runs the view model call that its id selects. */
public interface ServiceRunnable {
    void invoke();
}
