package scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui3.ActivityResultOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.getScopeOrNull
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * A fragment's Koin scope, made on first use: named for ActivityResultOwner, with the fragment as
 * source, linked to its activity's scope and closed with the fragment.
 */
fun Fragment.scopeLazy(): Lazy<Scope> = lazy {
    getKoin().getScopeOrNull(getScopeId()) ?: getKoin().createScope(getScopeId(), named<ActivityResultOwner>(), this).also { scope ->
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.close() })
        requireActivity().getScopeOrNull()?.let { scope.linkTo(it) }
    }
}
