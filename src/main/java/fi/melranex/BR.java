package fi.melranex;

/** The data-binding variable ids that the binding classes' setVariable compares against. */
public class BR {
    public static final int item = 77;

    public static final int itemModel = 146;

    public static final int accountManagement = 149;
}
