package fi.melranex

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.config2.AppConfig
import app.di3.KoinConfigurator
import app.ui.args.AppForegroundObserver
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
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
        startKoin(KoinConfigurator(this, 0))
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver(this))
    }

    /** Ends what onCreate started, where the process is emulated and the app terminated. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /** Tints for the app's own views (SwipeView, VerticalTextView), run after the core tints. */
        @JvmField
        val transformers: List<Transformer> = listOf(TintTransformer(0), TintTransformer(1))
    }
}
