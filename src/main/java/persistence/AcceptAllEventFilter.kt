/*
 * Accepts every event, null included, by always returning true from a.
 */
package persistence

import com.datadog.android.api.storage.EventType

class AcceptAllEventFilter : U1.b_2 {
    override fun a(event: U1.e_2?, eventType: EventType): Boolean {
        return true
    }
}
