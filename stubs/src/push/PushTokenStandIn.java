/*
 * STAND-IN, not the real thing: Firebase's push servers can't be had, so the token source that the served
 * firebase-messaging asks (firebase-iid-interop's FirebaseInstanceIdInternal, which the push servers' client
 * fills on a device) is this: it hands this install a token of its own, kept in the app's preferences, until
 * renewToken makes a new one (as the push servers do now and then) and hands it to FirebaseMessaging's
 * listener, which passes it on to the app's push service. Its Registrar joins it to the app's FirebaseApp
 * (the manifest's ComponentDiscoveryService names it).
 */
package push;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushTokenStandIn implements FirebaseInstanceIdInternal {
    private static PushTokenStandIn instance;
    private final SharedPreferences store;
    private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

    PushTokenStandIn(Context context) {
        store = context.getSharedPreferences("push-token-stand-in", Context.MODE_PRIVATE);
        instance = this;
    }

    /** As the push servers do: this install gets a new token, which the listeners are told. */
    public static String renewToken() {
        String token = instance.newValue("token");
        for (NewTokenListener listener : instance.listeners) listener.onNewToken(token);
        return token;
    }

    private synchronized String value(String key) {
        String value = store.getString(key, null);
        return value != null ? value : newValue(key);
    }

    private synchronized String newValue(String key) {
        String value = UUID.randomUUID().toString();
        store.edit().putString(key, value).commit();
        return value;
    }

    @Override public String getId() { return value("id"); }

    @Override public String getToken() { return value("token"); }

    @Override public Task<String> getTokenTask() { return Tasks.forResult(getToken()); }

    @Override public synchronized void deleteToken(String senderId, String scope) { store.edit().remove("token").commit(); }

    @Override public void addNewTokenListener(NewTokenListener listener) { listeners.add(listener); }

    /** Hands the token source to FirebaseMessaging, which asks for it by its interface. */
    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return List.of(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new PushTokenStandIn(container.get(Context.class)))
                .build());
        }
    }
}
