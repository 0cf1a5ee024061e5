package zalbevia

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import app.databinding.FormFieldsBinding
import kotlin.jvm.internal.Ref

/**
 * Konstruktori rastin käsittelyä varten.
 *
 * @param binding Rastin näkymän sidoja.
 * @param wasStarted Jaettu totuusarvoviite.
 * @param onToggled Animaation jälkeen ajettavalle tehtävälle välitettävä funktio.
 */
class ZalbeViaAnimatorListener(
    val binding: FormFieldsBinding,
    val wasStarted: Ref.BooleanRef,
    val onToggled: ((Boolean) -> Any?)?,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val handler = Handler(Looper.getMainLooper())
        // The checkbox task runs on the main thread 100 ms after the animation ends. Animation
        // start is ignored.
        handler.postDelayed(ZalbeViaRunnable(binding, wasStarted, onToggled), 100L)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
