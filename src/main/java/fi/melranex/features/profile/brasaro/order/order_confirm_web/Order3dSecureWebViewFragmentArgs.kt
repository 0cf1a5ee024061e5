/*
 * Holds the single required navigation argument of the 3-D Secure page, the URL, and rebuilds it
 * from the fragment's argument bundle.
 */
package fi.melranex.features.profile.brasaro.order.order_confirm_web

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The 3D Secure page that confirms a tag order's payment.
 */
data class Order3dSecureWebViewFragmentArgs(val secure3dUrl: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Order3dSecureWebViewFragmentArgs {
            bundle.setClassLoader(Order3dSecureWebViewFragmentArgs::class.java.classLoader)
            // A missing key and a null value both throw IllegalArgumentException, so the page
            // never starts without a URL. An empty string is still accepted.
            val secure3dUrl = bundle.getString("secure3dUrl")
                ?: throw IllegalArgumentException("Required argument \"secure3dUrl\" is missing and does not have an android:defaultValue")
            return Order3dSecureWebViewFragmentArgs(secure3dUrl)
        }
    }
}
