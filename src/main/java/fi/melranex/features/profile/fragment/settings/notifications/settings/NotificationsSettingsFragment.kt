/*
 * Hosts the notification settings screen, binds it to NotificationsSettingsViewModel, and renders
 * the view model's events through NotificationsSettingsFragmentObserver. On each resume it checks
 * whether the system currently lets the app post notifications and passes that to setup. The view
 * model can then correct a stored setting that the device no longer allows. The binding also gets
 * a looping, tinted loading animation whose visibility the observer controls.
 */
package fi.melranex.features.profile.fragment.settings.notifications.settings

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import base.BaseBindingFragment
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import app.databinding.NotificationSettingsBinding2 as FragmentNotificationsSettingsBinding
import fi.melranex.R
import fi.melranex.core.data.FlowObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsSettingsFragment : BaseBindingFragment(R.layout.fragment_notifications_settings) {
    private val viewModel: NotificationsSettingsViewModel by viewModel()

    override fun addObservers(observed: FlowObserver) {
        // A single observer instance is created here, and its emit receives every value of
        // statefulFlow.
        observed.observe(NotificationsSettingsFragmentObserver(this)::emit, viewModel.statefulFlow)
    }

    override fun onPresenterReady(presenter: ViewDataBinding) {
        (presenter as FragmentNotificationsSettingsBinding).setViewModel(viewModel)

        (bindingHolder.requireBinding() as FragmentNotificationsSettingsBinding).setupLottieAnimation()
    }

    override fun onResume() {
        super.onResume()
        val value = viewModel
        // Below Android 13 this asks whether notifications are enabled for the app. From Android
        // 13 it asks whether the POST_NOTIFICATIONS runtime permission is granted.
        val hasResources = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
        // Running setup on every resume picks up permission changes the user made in system
        // settings while away from the screen.
        value.setup(hasResources)
    }

    private fun FragmentNotificationsSettingsBinding.setupLottieAnimation() {
        animationLoading.apply {
            setAnimation("loading170.json")
            // The animation loops until the view is hidden, because only visibility is toggled per
            // event.
            repeatCount = LottieDrawable.INFINITE
            val color = ResourcesCompat.getColor(
                context.resources,
                R.color.fiskread_sick_link,
                null
            )
            // Tint every layer of the animation with the same color
            addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                SimpleLottieValueCallback { SimpleColorFilter(color) }
            )
            playAnimation()
        }
    }
}
