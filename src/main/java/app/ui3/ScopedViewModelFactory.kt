package app.ui3

import androidx.lifecycle.h0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.ViewModelProvider.Factory as d_2
import androidx.lifecycle.viewmodel.CreationExtras as c_2

/**
 * A view model provider that prefixes every key with the default key and the
 * canonical name of the requested class.
 */
class ScopedViewModelFactory(
    owner: n0_2,
    factory: d_2,
    defaultArgs: c_2
) : m0_2(owner, factory, defaultArgs) {

    /**
     * Key "main" for class a.B becomes "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B:main",
     * so one key used with different classes never collides. Local and anonymous classes have a
     * null canonical name, which yields "null" in the key.
     */
    override fun <T : h0_2> a(c: Class<T>, key: String): T {
        return super.a(c, "androidx.lifecycle.ViewModelProvider.DefaultKey:${c.canonicalName}:$key")
    }
}
