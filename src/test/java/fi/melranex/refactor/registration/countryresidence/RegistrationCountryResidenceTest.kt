package fi.melranex.refactor.registration.countryresidence

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import adapters.BinderAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.auth.models.LoginInitRequest
import app.databinding.AuthScreenBinding
import app.databinding.BasicDetailScreen
import app.databinding.ChargeCountrySelectionBinding
import app.databinding.CloseDialogBinding
import app.databinding.CountryResidenceBinding2
import app.databinding.CreatePasswordBinding
import app.databinding.OverviewBindingBase
import app.databinding.ServiceDescriptionBinding
import app.domain.models.RegistrationData
import app.ui.helpers.getFragment
import app.ui3.BasePresenterFragment
import fi.melranex.R
import fi.melranex.features.widget.phone.CountryCodeCell
import fi.melranex.features.widget.phone.CountryCodeSelectorBottomSheet
import fi.melranex.refactor.authentication.AuthenticationActivity
import fi.melranex.refactor.authentication.AuthenticationLoginFragment
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.payment.AddPaymentCardFragment
import fi.melranex.refactor.registration.RegistrationActivity
import fi.melranex.refactor.registration.RegistrationContainerFragment
import fi.melranex.refactor.registration.addvoucher.RegistrationAddVoucherFragment
import fi.melranex.refactor.registration.basicdetail.RegistrationUserExistsDialogFragment
import fi.melranex.refactor.registration.close.RegistrationCloseDialogFragment
import fi.melranex.refactor.registration.completescreen.RegistrationCompleteFragment
import fi.melranex.refactor.registration.host.RegistrationHostFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import standin.StandInClients
import standin.assertBeside
import standin.openProfileHub
import standin.tapHubRow
import standin.runTurningMainLooper
import standin.screenshot
import standin.turnMainLooperUntil
import store.RegistrationState
import java.io.File

/**
 * Job 4 from the hub's Create account: the country-of-residence sheet, whose choice the registration keeps, then the steps
 * (charge country, service description, basic details, password, overview with its voucher step) to the account created
 * on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationCountryResidenceTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    /** The main screen that the registration starts from, on the Profile tab's hub. */
    private lateinit var main: MainActivity

    /** Starts registration from the signed-out hub's Create account and walks it, through the residence sheet, to the basic details. */
    private fun toBasicDetails(): Triple<RegistrationActivity, Fragment, CommonNavHostFragment> {
        val (main, hub) = openProfileHub().also { this.main = it.first }
        tapHubRow(hub) { it.optionsLayout }
        turnMainLooperUntil { shadowOf(main).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Her Create account (directlyToRegister) goes past the welcome's choices straight to the steps.
        turnMainLooperUntil { nav.childFragmentManager.primaryNavigationFragment is RegistrationHostFragment }
        val inner = (nav.childFragmentManager.primaryNavigationFragment as Fragment).childFragmentManager.fragments.first()
        turnMainLooperUntil { (inner.childFragmentManager.fragments.lastOrNull() as? RegistrationCountryResidenceFragment)?.view != null }
        val sheet = inner.childFragmentManager.fragments.last() as RegistrationCountryResidenceFragment
        val list = (sheet.binding as CountryResidenceBinding2).countryList
        // The sheet lists the countries, and she taps the second one.
        turnMainLooperUntil { list.height > 0 && list.childCount > 1 }
        screenshot(sheet.dialog!!, File("target/readable/registration-residence.png"))
        // Each screen's image buttons show a picture and say what they do (issue 76.3): the sheet's, the steps' (below), the voucher's and the complete screen's.
        standin.assertButtonsSayWhatTheyDo(sheet.requireView())
        list.getChildAt(1).performClick()
        val state = GlobalContext.get().get<RegistrationState>()
        turnMainLooperUntil { (state.customer.value as RegistrationData).countryOfResidence.isNotEmpty() }
        turnMainLooperUntil { inner.childFragmentManager.fragments.none { it is RegistrationCountryResidenceFragment } }
        assertEquals(2, (state.customer.value as RegistrationData).countryOfResidence.length)

        // The steps beneath the sheet, each shown in the container's step host.
        val container = inner.childFragmentManager.fragments.first() as RegistrationContainerFragment
        val steps = container.binding.stepContainer.getFragment<CommonNavHostFragment>()
        fun step() = step(steps)
        val countries = step().binding as ChargeCountrySelectionBinding
        turnMainLooperUntil { countries.button.isEnabled && countries.recyclerView.adapter!!.itemCount == 1 }
        // Its top text asks where she charges, above the list's title.
        standin.assertReadable(activity, "registration-charge-country", countries.title, activity.requireViewById(R.id.charge_country_selection_list_title))
        assertEquals("Where do you want to charge?", countries.title.text.toString())
        // Her row's choose control and its chosen mark show a picture that says what it is (issue 97.10).
        val country = DataBindingUtil.getBinding<app.databinding.MultiViewBinding>(countries.recyclerView.getChildAt(0))!!
        for (mark in listOf(country.firstView as android.widget.ImageView, country.thirdView as android.widget.ImageView))
            assertTrue(mark.isShown && mark.height > 0 && mark.drawable != null && !mark.contentDescription.isNullOrBlank())
        countries.button.performClick()
        turnMainLooperUntil { step().binding is ServiceDescriptionBinding }
        val description = step().binding as ServiceDescriptionBinding
        // She reads the description to its end.
        turnMainLooperUntil { description.scrollView.getChildAt(0).height > 0 }
        description.scrollView.scrollTo(0, description.scrollView.getChildAt(0).height)
        turnMainLooperUntil { description.actionButton.isEnabled.also { description.executePendingBindings() } }
        description.actionButton.performClick()
        turnMainLooperUntil { step().binding is BasicDetailScreen }
        // Its fields read their labels.
        val details = step().binding as BasicDetailScreen
        standin.assertReadable(activity, "registration-details", *listOf(details.emailField, details.referralField, details.lastNameField)
            .map { it.requireViewById<TextView>(R.id.layoutFloatingLabel) }.toTypedArray())
        standin.assertButtonsSayWhatTheyDo(container.requireView())
        return Triple(activity, inner, steps)
    }

    private fun step(steps: CommonNavHostFragment): BasePresenterFragment<*> {
        turnMainLooperUntil { (steps.childFragmentManager.primaryNavigationFragment as? BasePresenterFragment<*>)?.view != null }
        return steps.childFragmentManager.primaryNavigationFragment as BasePresenterFragment<*>
    }

    @Test
    fun registerRunsTheStepsToACreatedAccount() {
        clients.backend.setOperatorBillingType(2)
        val (activity, inner, steps) = toBasicDetails()
        val state = GlobalContext.get().get<RegistrationState>()
        fun step() = step(steps)
        val details = step().binding as BasicDetailScreen
        // The form's first three fields, in the layout's order: first name, last name, email.
        details.emailField.editText.setText("Cy")
        details.referralField.editText.setText("Lee")
        details.lastNameField.editText.setText("cy@example.com")
        turnMainLooperUntil { details.continueButton.isEnabled.also { details.executePendingBindings() } }
        details.continueButton.performClick()
        turnMainLooperUntil { step().binding is CreatePasswordBinding }
        val password = step().binding as CreatePasswordBinding
        password.passwordField.editText.setText("correct-horse-42")
        turnMainLooperUntil { password.submitButton.isEnabled.also { password.executePendingBindings() } }
        password.submitButton.performClick()
        turnMainLooperUntil { step().binding is OverviewBindingBase }
        // The voucher row's link (an invoiced operator's overview) opens the voucher step: a code the stand-in lacks is
        // refused on the field, its WELCOME is taken and the step returns to the overview, which shows the voucher.
        val offer = step().binding as OverviewBindingBase
        offer.executePendingBindings()
        standin.assertReadable(inner.requireActivity(), "registration-overview", offer.label1)
        assertTrue(offer.label1.isShown)
        offer.label1.performClick()
        fun voucherStep() = inner.childFragmentManager.primaryNavigationFragment as? RegistrationAddVoucherFragment
        turnMainLooperUntil { voucherStep()?.view != null }
        val voucher = voucherStep()!!.binding
        standin.assertReadable(activity, "registration-voucher", voucher.edtVoucher.requireViewById<TextView>(R.id.layoutFloatingLabel))
        standin.assertButtonsSayWhatTheyDo(voucher.root)
        voucher.edtVoucher.editText.setText("NOPE")
        voucher.submitButton.performClick()
        // The field shows the stand-in's refusal, not the error's trace.
        turnMainLooperUntil { voucher.edtVoucher.findViewById<TextView>(R.id.layoutError)!!.text.isNotBlank() }
        assertEquals("Unknown voucher", voucher.edtVoucher.findViewById<TextView>(R.id.layoutError)!!.text.toString())
        screenshot(activity, File("target/voucher-refused.png"))
        voucher.edtVoucher.editText.setText("WELCOME")
        voucher.submitButton.performClick()
        turnMainLooperUntil { voucherStep() == null && (state.customer.value as RegistrationData).voucher == "WELCOME" }
        val overview = step().binding as OverviewBindingBase
        turnMainLooperUntil { overview.label17.text.isNotBlank().also { overview.executePendingBindings() } }
        // Each box reads what it accepts, beside it; her taps on them enable Accept.
        assertBeside(overview.secondCheckbox, overview.tvTcText)
        standin.assertReadable(activity, "registration-overview-consents", overview.tvTcText, overview.button)
        overview.firstCheckbox.performClick()
        overview.secondCheckbox.performClick()
        turnMainLooperUntil { overview.button.isEnabled.also { overview.executePendingBindings() } }
        standin.assertReadable(activity, "registration-overview-ticked", overview.tvTcText, overview.button)
        overview.button.performClick()
        turnMainLooperUntil { (state.customer.value as RegistrationData).registrationToken.isNotEmpty() }
        // The account made, the registration's own graph shows the complete screen in the steps' place.
        turnMainLooperUntil { (inner.childFragmentManager.primaryNavigationFragment as? RegistrationCompleteFragment)?.view != null }
        // It asks her to confirm her email, and (her operator invoices, she has no card) offers the card step.
        val complete = (inner.childFragmentManager.primaryNavigationFragment as RegistrationCompleteFragment).binding
        turnMainLooperUntil { complete.titleText.text.toString() == "Confirm your email" }
        assertEquals("We sent a confirmation link to cy@example.com.", complete.subtitleText.text.toString())
        assertTrue(complete.messageText.isShown && complete.cancelButton.isShown)
        screenshot(activity, File("target/registration-complete.png"))
        standin.assertButtonsSayWhatTheyDo(complete.root)
        // Its add card opens the card page that the backend hands out for her new account.
        complete.cancelButton.performClick()
        var card: AddPaymentCardFragment? = null
        turnMainLooperUntil { card = standin.opened(activity.supportFragmentManager).filterIsInstance<AddPaymentCardFragment>().firstOrNull(); card?.view != null }
        turnMainLooperUntil { shadowOf(card!!.binding.webView).lastLoadedUrl?.endsWith("/payment/unpaid") == true }
        standin.assertReadable(activity, "registration-add-card")
        // Its one control shows a picture and says that it loads the page again (issue 71.3).
        card!!.binding.bindingBar.secondButton.let { assertTrue(it.isShown && it.drawable != null && it.contentDescription == activity.getString(R.string.card_page_reload)) }

        val login = runTurningMainLooper {
            ApiTokensImpl(clients.client(ApiVersion.Tokens, null)).loginInit(LoginInitRequest("cy@example.com", "correct-horse-42", "correct-horse-42"))
        }
        assertTrue(login.accessToken.token.isNotEmpty())
    }

    /** Job 4: the steps' close asks first (the close dialog, with the step's name); its Cancel stays, its Close ends the registration for login. */
    @Test
    fun theCloseButtonAsksBeforeItLeavesTheRegistration() {
        val (activity, inner, _) = toBasicDetails()
        val container = inner.childFragmentManager.fragments.first() as RegistrationContainerFragment
        fun dialog() = inner.childFragmentManager.fragments.lastOrNull() as? RegistrationCloseDialogFragment
        fun closeAndAnswer(answer: Int) {
            container.binding.closeButton.performClick()
            turnMainLooperUntil { dialog()?.view != null }
            assertEquals("BasicDetail", dialog()!!.requireArguments().getString("screenName"))
            val buttons = DataBindingUtil.findBinding<CloseDialogBinding>(dialog()!!.requireView())!!.apply { executePendingBindings() }
            // It asks its question above its buttons (issue 81.3).
            val question = dialog()!!.requireView().requireViewById<TextView>(R.id.close_confirmation_title_view)
            assertEquals("Close registration?", question.text.toString())
            assertTrue(dialog()!!.requireView().requireViewById<TextView>(R.id.message_view).text.isNotBlank())
            screenshot(activity, dialog()!!.dialog!!, File("target/readable/registration-close-dialog.png"))
            assertTrue(question.bottom <= buttons.acceptButton.top && question.bottom <= buttons.cancelButton.top)
            listOf(buttons.acceptButton, buttons.cancelButton).single { it.text == dialog()!!.getString(answer) }.performClick()
            turnMainLooperUntil { dialog() == null }
        }
        closeAndAnswer(R.string.cancel)
        val steps = (inner as CommonNavHostFragment).navController
        assertEquals(R.id.introFragment, steps.currentDestination?.id)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        closeAndAnswer(R.string.close)
        var started: Intent? = null
        turnMainLooperUntil { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(AuthenticationActivity::class.java.name, started!!.component!!.className)
        assertEquals(null, steps.currentDestination)
        // Close ends the registration (issue 85.1): the login screen shows, the registration's screen closes, so leaving
        // the login screen does not return into it: her tap on its cross closes it as the back key does (issue 88.3), to the hub.
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, started).setup().get()
        val loginHost = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        turnMainLooperUntil { (loginHost.childFragmentManager.primaryNavigationFragment as? AuthenticationLoginFragment)?.view != null }
        screenshot(login, File("target/readable/registration-closed-login.png"))
        assertTrue(activity.isFinishing)
        standin.tapAsShown(((loginHost.childFragmentManager.primaryNavigationFragment as AuthenticationLoginFragment).binding as AuthScreenBinding).backButton)
        turnMainLooperUntil { login.isFinishing }
        screenshot(main, File("target/readable/login-closed-hub.png"))
    }

    /** Job 4: on a step, the back key and the host's back arrow each go back one step, and neither asks to close (issue 81.1-2). */
    @Test
    fun backOnAStepGoesBackOneStep() {
        val (activity, inner, steps) = toBasicDetails()
        val container = inner.childFragmentManager.fragments.first() as RegistrationContainerFragment
        activity.onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { step(steps).binding is ServiceDescriptionBinding }
        screenshot(activity, File("target/registration-back-key.png"))
        container.binding.backButton.performClick()
        turnMainLooperUntil { step(steps).binding is ChargeCountrySelectionBinding }
        screenshot(activity, File("target/registration-back-arrow.png"))
        assertTrue(!activity.isFinishing && inner.childFragmentManager.fragments.none { it is RegistrationCloseDialogFragment })
    }

    /** Job 4: the phone's country-code sheet sets the code; a mobile that a customer already has opens the user-exists dialog, whose Log in opens login. */
    @Test
    fun aRegisteredMobileOpensTheUserExistsDialogWhoseLogInOpensLogin() {
        runTurningMainLooper {
            clients.client(ApiVersion.Tokens, null).post("/customers/register") {
                setBody(mapOf("email" to "bo@example.com", "password" to "secret-123", "mobile" to "+358401234567"))
            }
        }
        val (activity, _, steps) = toBasicDetails()
        val state = GlobalContext.get().get<RegistrationState>()
        // The seller asks for a phone number.
        state.customer.value = (state.customer.value as RegistrationData).copy(showPhoneNumber = true)
        val details = step(steps).binding as BasicDetailScreen
        // The phone's country code opens the code sheet (action 2131361900); its picked row sets the phone's country.
        details.phoneInput.binding.container.performClick()
        turnMainLooperUntil { (steps.childFragmentManager.fragments.lastOrNull() as? CountryCodeSelectorBottomSheet)?.view != null }
        val codes = (steps.childFragmentManager.fragments.last() as CountryCodeSelectorBottomSheet).binding.list
        val cells = codes.adapter as BinderAdapter
        turnMainLooperUntil { cells.itemCount > 1 }
        val sweden = cells.currentList.indexOfFirst { (it as CountryCodeCell).countryCode == "SE" }
        val row = cells.createViewHolder(codes, cells.getItemViewType(sweden)).also { cells.bindViewHolder(it, sweden) }
        row.binding.executePendingBindings()
        row.binding.root.performClick()
        turnMainLooperUntil { (state.customer.value as RegistrationData).country == "SE" }
        turnMainLooperUntil { steps.childFragmentManager.fragments.none { it is CountryCodeSelectorBottomSheet } }
        details.emailField.editText.setText("Bo")
        details.referralField.editText.setText("Lee")
        details.lastNameField.editText.setText("bo.lee@example.com")
        details.phoneInput.text = "+358 40 1234567"
        turnMainLooperUntil { details.continueButton.isEnabled.also { details.executePendingBindings() } }
        details.continueButton.performClick()
        turnMainLooperUntil { (steps.childFragmentManager.fragments.lastOrNull() as? RegistrationUserExistsDialogFragment)?.dialog?.isShowing == true }
        val dialog = (steps.childFragmentManager.fragments.last() as RegistrationUserExistsDialogFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        turnMainLooperUntil { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(AuthenticationActivity::class.java.name, started!!.component!!.className)
    }
}
