/*
 * Two shared LoginAction objects, Primary and Secondary, with no fields of their own.
 */
package app.account.ui2;

public final class SimpleAction extends LoginAction {

    public static final SimpleAction Primary = new SimpleAction();
    public static final SimpleAction Secondary = new SimpleAction();
}
