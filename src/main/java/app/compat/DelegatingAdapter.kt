/*
 * A single class fills many adapter roles. The kind field, set at construction, says which role an
 * instance plays, and delegate holds the object that role works on. Each override casts delegate
 * to the type its role needs, so calling a method meant for another kind fails with
 * ClassCastException. Only toString branches on kind.
 */
package app.compat

import B1.A_2
import B1.E_2
import B1.I_2
import B1.n_2

import O.M0_2

import P.k_2
import P.l_2

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.K0_2

import cd.j_2

import com.google.android.material.appbar.AppBarLayout

import app.executor2.J_2

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.regex.Pattern

import k.g_2
import k.h_2
import k.i_2
import k.m_2
import k.o_2
import k.q_2
import k.z_2

open class DelegatingAdapter :
    z_2,
    K0_2,
    A_2,
    O.z_2,
    m_2,
    j_2 {
    @JvmField
    val kind: Int

    @JvmField
    val delegate: Any?

    // The delegate is created from the kind; the second argument is ignored
    constructor(kind: Int, ignored: Int) {
        this.kind = kind
        delegate = when (kind) {
            6 -> HashMap<Any?, Any?>()
            7 -> createMainHandler()
            11 -> ArrayList<Any?>()
            18 -> B6.a_2.e
            else -> if (Build.VERSION.SDK_INT >= 26) P.m_2(this) else l_2(this)
        }
    }
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }
    constructor(delegate: E9.a_2) : this(delegate, 0)
    constructor(sdkCore: S1.d_2) : this(sdkCore, 12)
    constructor(delegate: n5.c_2) : this(delegate, 15)
    constructor(cacheSize: Int) : this(com.google.i18n.phonenumbers.internal.a_2(cacheSize), 17)

    private companion object {
        // Main-looper handler that is not bound to vsync where the platform allows it
        fun createMainHandler(): Handler {
            val mainLooper = Looper.getMainLooper()
            // Below API 28, the Handler(Looper, Callback, boolean) constructor is looked up by
            // reflection and called with true as its third argument.
            if (Build.VERSION.SDK_INT >= 28) return l.d_2.b(mainLooper)
            return try {
                Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(mainLooper, null, true) as Handler
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(mainLooper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(mainLooper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(mainLooper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is rethrown unchanged when it is a
                // RuntimeException or Error, and wrapped in a RuntimeException otherwise.
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                if (cause is Error) throw cause
                throw RuntimeException(cause)
            }
        }
    }
    final override fun A(factory: E_2): B1.z_2 {
        return n_2(delegate as Resources, I_2.a)
    }
    final override fun a(call: cd.z_2): Any {
        val future = cd.m_2(call)
        call.l(cd.l_2(1, this, future))
        return future
    }
    final override fun b(menu: o_2, closingAll: Boolean) {
        (delegate as J_2).K(menu)
    }
    final override fun c(menu: o_2, item: q_2) {
        val state = delegate as i_2
        // Every pending callback on t is cleared first, so an earlier posted runnable is dropped
        // even if menu is not found below.
        state.t.removeCallbacksAndMessages(null)
        var index = -1
        // Takes the first entry of v whose b is this menu. For example, with three entries and a
        // match at index 1, scheduledParent becomes v[2]; a match at the last entry leaves it
        // null.
        for (i in state.v.indices) {
            if (menu === (state.v[i] as h_2).b) { index = i; break }
        }
        if (index == -1) return
        var scheduledParent: h_2? = null
        val nextIndex = index + 1
        if (nextIndex < state.v.size) {
            scheduledParent = state.v[nextIndex] as h_2
        }
        val hoverRunnable = g_2(this, scheduledParent, item, menu, 0)
        // Runs after a short hover delay unless the callbacks for this menu are removed first
        val whenMillis = SystemClock.uptimeMillis() + 200L
        // menu serves as the token, which is what d removes by, so d for this menu cancels the
        // runnable.
        state.t.postAtTime(hoverRunnable, menu, whenMillis)
    }
    final override fun d(menu: o_2, item: MenuItem) {
        (delegate as i_2).t.removeCallbacksAndMessages(menu)
    }
    final override fun e(view: View, insets: M0_2): M0_2 {
        val appBarLayout = delegate as AppBarLayout
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        val newInsets: M0_2? = if (appBarLayout.fitsSystemWindows) insets else null
        if (!Objects.equals(appBarLayout.t, newInsets)) {
            appBarLayout.t = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.I != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }
    final override fun f(): Type = delegate as Type
    final override fun g(menu: o_2, item: MenuItem): Boolean {
        val navigationView = delegate as com.google.android.material.navigation.d_2
        val listener = navigationView.r
        // Returns false when no listener r is set; otherwise returns whatever its c(item) returns.
        return listener != null && listener.c(item)
    }
    open fun getMenuItemView(i: Int): k_2? = null
    final override fun i(menu: o_2): Boolean {
        val callback = (delegate as J_2).y.callback
        callback?.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        // Reports true whether or not a callback exists.
        return true
    }
    open fun getMenuView(i: Int): k_2? = null
    fun getCachedPattern(s: String): Pattern {
        val cache = delegate as com.google.i18n.phonenumbers.internal.a_2
        var pattern: Pattern?
        synchronized(cache) { pattern = cache.a.get(s) as Pattern? }
        if (pattern == null) {
            pattern = Pattern.compile(s)
            synchronized(cache) { cache.a.put(s, pattern as Pattern) }
        }
        return pattern!!
    }
    final override fun l(menu: o_2) {
    }
    @Synchronized
    fun findAssignableTypes(resourceClass: Class<*>, targetClass: Class<*>): ArrayList<Any> {
        val arrayList: ArrayList<Any> = ArrayList<Any>()
        // When targetClass already accepts resourceClass, the result is just [targetClass] and the
        // delegate list is not read.
        if (targetClass.isAssignableFrom(resourceClass)) { return arrayList.apply { this.add(targetClass) } }
        // Otherwise this collects, in list order and without duplicates, each entry.b that
        // targetClass accepts from entries whose a accepts resourceClass. No match gives an empty
        // list.
        for (entry in delegate as List<H1.c_2>) {
            if (entry.a.isAssignableFrom(resourceClass) && targetClass.isAssignableFrom(entry.b) && !arrayList.contains(entry.b)) { arrayList.add(entry.b) }
        }
        return arrayList
    }
    open fun onCommand(id: Int, action: Int, bundle: Bundle?): Boolean = false
    final override fun toString(): String {
        // Only kind 16 prints its Field delegate; every other kind uses the default Object form.
        return when (kind) {
            16 -> toString16()
            else -> super.toString()
        }
    }
    private fun toString16() = (delegate as Field).toString()
}
