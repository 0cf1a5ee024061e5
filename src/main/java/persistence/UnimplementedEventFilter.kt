/*
 * Ignores its constructor argument, and every call to a throws NullPointerException.
 */
package persistence

import com.datadog.android.api.storage.EventType

class UnimplementedEventFilter(support: c4.e_2?) : U1.b_2 {
    override fun a(event: U1.e_2?, eventType: EventType): Boolean {
        throw NullPointerException()
    }
}
