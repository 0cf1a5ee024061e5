/*
 * Two separate shared instances of a storage type that adds no members to LogoutEvent.
 */
package app.config2;

import app.executors.LogoutEvent;

public final class DefaultStorage extends LogoutEvent {

    public static final DefaultStorage defaultInstance = new DefaultStorage();

    public static final DefaultStorage secondaryInstance = new DefaultStorage();
}
