/*
 * Singleton call-context element whose only own behavior is printing its name,
 * WebSocketCapability.
 */
package app.websocket;

import app.callcontext.CallContextElement;

public final class WebSocketCapability implements CallContextElement {
    public static final WebSocketCapability instance = new WebSocketCapability();

    @Override
    public final String toString() {
        return "WebSocketCapability";
    }
}
