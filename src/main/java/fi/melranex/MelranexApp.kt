package fi.melranex

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.config2.AppConfig
import app.ui.args.AppForegroundObserver
import tint.TintTransformer
import transform.Transformer

class MelranexApp : Application() {

    /** True while the app is in the foreground: AppForegroundObserver sets it on start and stop. */
    @JvmField
    val loading = Yb.h_2.c(false)

    /** The same foreground state, under the name the push service reads. */
    val isInForeground get() = loading

    override fun onCreate() {
        super.onCreate()
        AppConfig.appContext = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver(this))
    }

    companion object {
        /** Tints for the app's own views (SwipeView, VerticalTextView), run after the core tints. */
        @JvmField
        val transformers: List<Transformer> = listOf(TintTransformer(0), TintTransformer(1))
    }
}
