package fi.melranex.features.v2g

import app.navigation.NavAnimations
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to fromBottom, applied to the navigation options when opening the info screen
internal object OpenInfoLambdaInner : FunctionReferenceImpl(1, NavAnimations::class.java, "fromBottom", "fromBottom(Landroidx/navigation/NavOptionsBuilder;)V", 1), Function1<NavOptionsBuilder, kotlin.Unit> {
    /**
     * Arity 1 matches the single NavOptionsBuilder argument, which is passed on to fromBottom.
     */
    override fun invoke(p0: NavOptionsBuilder) {
        NavAnimations.fromBottom(p0)
    }
}
