/*
 * Registers, with Koin, how to build the app's screen models, state holders, permission and
 * activity-result helpers and navigation objects, each bound to its class constructor. A
 * definition is looked up by its class at the moment something asks for it, so the order of lines
 * does not matter. A missing dependency is reported then and not when the module loads. Each
 * constructor parameter is filled by a further lookup in the same graph, so one request can build
 * a whole chain of objects. Every definition sits inside the AppScope block, so it can only be
 * resolved through a scope created for AppScope.
 */
package app.di3

import app.account.ui.EditEmailViewModel
import app.activityresult.ComponentActivityBinding
import app.activityresult.MultiplePermissionsRequest
import app.activityresult.ResultRegistration
import app.activityresult.SinglePermissionRequest
import app.brasaro.BrasaRoAddState
import app.brasaro.BrasaRoState
import app.brasaro.BrasaRoViewState
import app.listeners2.ListenerHolder
import app.nav.NavigationDestination
import app.nav.NavigationHost
import app.navigation3.OtpFragmentArgs
import app.payment.cards.ManageCardViewModel
import app.ui.AttachableHolder
import app.ui.CodeInputHandler
import app.ui.CurrentLimitState
import app.viewmodel.AuthViewModel
import chargehistory.ChargeHistoryDetailsViewModel
import chargehistory.ChargeHistoryViewModel
import chargingtagsedit.BrasaRoEditViewModel
import contact.ContactViewModel
import core.CoreViewModel
import fi.melranex.features.admin.AdminViewModel
import fi.melranex.features.auth.ForgottenPasswordViewModel
import fi.melranex.features.favorites.FavoritesViewModel
import fi.melranex.features.firebase.notifications.FirebaseNotificationsViewModel
import fi.melranex.features.firebase.token.FirebaseTokenViewModel
import fi.melranex.features.invoice.fragment.InvoiceListViewModel
import fi.melranex.features.odometer.OdometerSettingsViewModel
import fi.melranex.features.payment.AddCardViewModel
import fi.melranex.features.payment.fragment.PaymentAddCardViewModel
import fi.melranex.features.payment.otp.OtpCardDetailsViewModel
import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardViewModel
import fi.melranex.features.ixretra.HomeChargerSetupMapHelper
import fi.melranex.features.ixretra.HomeSetupInnerViewModel
import fi.melranex.features.ixretra.HomeSetupScanCodeViewModel
import fi.melranex.features.ixretra.HomeSetupViewModel
import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementViewModel
import fi.melranex.features.ixretra.ui.PrivateViewModel
import fi.melranex.features.profile.account.AccountManagementViewModel
import fi.melranex.features.profile.account.CountryListViewModel
import fi.melranex.features.profile.account.EditAccountInnerViewModel
import fi.melranex.features.profile.account.EditAccountViewModel
import fi.melranex.features.profile.brasaro.BrasaRoListViewModel
import fi.melranex.features.profile.brasaro.BrasaRoViewModel
import fi.melranex.features.profile.brasaro.order.BrasaRoOrderNewViewModel as BrasaRoOrderViewModel
import fi.melranex.features.profile.brasaro.order.order_confirm_web.Order3dSecureViewModel
import fi.melranex.features.profile.deleteaccount.DeleteAccountSuccessViewModel
import fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel
import fi.melranex.features.profile.fragment.StartViewSettingsViewModel
import fi.melranex.features.profile.fragment.settings.ProfileSettingsFiltersViewModel
import fi.melranex.features.profile.fragment.settings.notifications.info.NotificationsInfoViewModel
import fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsViewModel
import fi.melranex.features.profile.legal.PrivacyAndLegalPermissionViewModel
import fi.melranex.features.profile.main.ProfileViewModel
import fi.melranex.features.profile.receipts.ReceiptsListViewModel
import fi.melranex.features.alravia.PublicFragmentViewModel
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel
import fi.melranex.features.alravia.stationdetails.model.PriceViewModel
import fi.melranex.features.qr.ScanCodeViewModel
import fi.melranex.features.qr.ScannedEvseResultViewModel
import fi.melranex.features.search.SearchViewModel
import fi.melranex.features.sellernotifications.ZalbeTixViewModel
import fi.melranex.features.summary.RatingViewModel
import fi.melranex.features.summary.receipt.ReceiptViewModel
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel
import fi.melranex.features.v2g.V2gSetupViewModel
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel
import fi.melranex.logic.LegalDocumentHelperViewModel
import fi.melranex.logic.charging.ChargingBottomSheetViewModel
import fi.melranex.refactor.MelranexFragmentViewModel
import fi.melranex.refactor.authentication.AuthenticationForgottenPasswordViewModel
import fi.melranex.refactor.authentication.AuthenticationLoginViewModel
import fi.melranex.refactor.authentication.AuthenticationSelectAccountViewModel
import fi.melranex.refactor.ralnonor.LegalDocumentViewModel
import fi.melranex.refactor.navigation.CommonDialogViewModel as CommonDialogNavArgs
import fi.melranex.refactor.payment.AddPaymentCardViewModel
import fi.melranex.refactor.profile.ProfileScreenViewModel
import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerViewModel
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordViewModel
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordViewModel
import fi.melranex.refactor.registration.RegistrationViewModel
import fi.melranex.refactor.registration.addvoucher.RegistrationAddVoucherViewModel
import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel
import fi.melranex.refactor.registration.chargecountryselection.RegistrationCountrySelectionViewModel
import fi.melranex.refactor.registration.close.RegistrationCloseViewModel
import fi.melranex.refactor.registration.completescreen.RegistrationCompleteViewModel
import fi.melranex.refactor.registration.countryresidence.RegistrationCountryResidenceViewModel
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.registration.servicedescription.RegistrationServiceDescriptionViewModel
import fi.melranex.refactor.registration.welcome.RegistrationWelcomeViewModel
import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel
import fi.melranex.refactor.ui.attachable.DeepLinkViewModel
import fi.melranex.refactor.ui.attachable.LocationPermissionViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.PushPermissionViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.ui.main.MainActivityDialogViewModel
import dialogs.DialogFlows
import fi.melranex.ui.main.MainActivityViewModel
import fi.melranex.ui.splash.LauncherViewModel
import order.OrderViewModel
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import payment.PaymentViewModel
import scope.AppScope
import service.ServiceViewModel
import fi.melranex.features.profile.legal.PrivacyAndLegalViewModel as SessionViewModel
import ui.base.BaseUiViewModel
import fi.melranex.features.v2g.V2gSetupInfoViewModel

// Every definition lives in the scope of AppScope and, but for the shared DialogFlows, is created anew on each request.
val appModule = module {
    // Definitions here are keyed to the AppScope scope type, so callers must first open a scope
    // instance for it. Scoped entries live as long as that instance and are dropped when it
    // closes. Factory entries are never cached, whichever scope asks.
    scope<AppScope> {
        // factoryOf with a constructor reference passes no arguments by hand. Each parameter of
        // ChargingBottomSheetViewModel is looked up by type at build time, and every lookup makes
        // a new object.
        factoryOf(::ChargingBottomSheetViewModel)
        factoryOf(::ReceiptViewModel)
        factoryOf(::ScanCodeViewModel)
        factoryOf(::OtpCardDetailsViewModel)
        factoryOf(::OdometerSettingsViewModel)
        factoryOf(::ProfileSettingsFiltersViewModel)
        factoryOf(::SearchViewModel)
        factoryOf(::AddCardViewModel)
        // OtpFragmentArgs is built like the view models. Whatever its constructor needs must
        // itself be resolvable here, and each request gets a separate copy.
        factoryOf(::OtpFragmentArgs)
        // Each lookup of BrasaRoViewModel builds a new instance together with fresh factory-made
        // dependencies, so two screens never see each other's state through it.
        factoryOf(::BrasaRoViewModel)
        // Because this is a factory, every injection point receives its own BrasaRoState. Two
        // classes that both take it in their constructors do not share one instance. The same
        // holds for BrasaRoViewState, BrasaRoAddState and CurrentLimitState below.
        factoryOf(::BrasaRoState)
        factoryOf(::BrasaRoListViewModel)
        factoryOf(::BrasaRoViewState)
        factoryOf(::BrasaRoEditViewModel)
        factoryOf(::PrepaidOrPostpaidCustomerManageCardViewModel)
        factoryOf(::V2gSetupViewModel)
        factoryOf(::ManageCardViewModel)
        factoryOf(::FavoritesViewModel)
        factoryOf(::PublicFragmentViewModel)
        factoryOf(::V2gSetupInfoViewModel)
        factoryOf(::BrasaRoAddState)
        // BrasaRoOrderViewModel is only an import alias. The definition is keyed to the real
        // class, BrasaRoOrderNewViewModel, and callers elsewhere must ask for it under that type.
        factoryOf(::BrasaRoOrderViewModel)
        factoryOf(::OrderViewModel)
        factoryOf(::ForgottenPasswordViewModel)
        // SessionViewModel is likewise an import alias for PrivacyAndLegalViewModel. It is
        // registered under that class, which is distinct from PrivacyAndLegalPermissionViewModel
        // on the next line.
        factoryOf(::SessionViewModel)
        factoryOf(::PrivacyAndLegalPermissionViewModel)
        factoryOf(::AccountManagementViewModel)
        factoryOf(::EditAccountViewModel)
        factoryOf(::EditAccountInnerViewModel)
        factoryOf(::CountryListViewModel)
        factoryOf(::PrivateViewModel)
        factoryOf(::StartViewSettingsViewModel)
        factoryOf(::HomeSetupViewModel)
        // AttachableHolder is a factory, so each class that takes one gets its own holder.
        // Anything attached to one holder is not seen by another.
        factoryOf(::AttachableHolder)
        factoryOf(::HomeSetupInnerViewModel)
        factoryOf(::HomeSetupScanCodeViewModel)
        factoryOf(::CurrentLimitState)
        factoryOf(::ChargeHistoryDetailsViewModel)
        factoryOf(::EditEmailViewModel)
        // Each request gets its own CodeInputHandler, so typed code input kept in one instance
        // never leaks into another screen's handler.
        factoryOf(::CodeInputHandler)
        factoryOf(::LauncherViewModel)
        factoryOf(::ChargeHistoryViewModel)
        factoryOf(::ProfileScreenViewModel)
        factoryOf(::AuthenticationLoginViewModel)
        factoryOf(::ServiceViewModel)
        factoryOf(::ContactViewModel)
        factoryOf(::PaymentViewModel)
        factoryOf(::AuthViewModel)
        // CoreViewModel and BaseUiViewModel are plain factories. Koin does not keep them in an
        // Android ViewModelStore, so a new lookup after a configuration change yields a new
        // object.
        factoryOf(::CoreViewModel)
        factoryOf(::BaseUiViewModel)
        factoryOf(::RegistrationAddVoucherViewModel)
        factoryOf(::AuthenticationSelectAccountViewModel)
        factoryOf(::AuthenticationForgottenPasswordViewModel)
        factoryOf(::LegalDocumentViewModel)
        factoryOf(::RegistrationCompleteViewModel)
        factoryOf(::AddPaymentCardViewModel)
        factoryOf(::HomeSetupFleetReimbursementViewModel)
        factoryOf(::ReceiptsListViewModel)
        factoryOf(::ConnectorViewModel)
        factoryOf(::EvseViewModel)
        factoryOf(::PriceViewModel)
        factoryOf(::StationDetailViewModel)
        factoryOf(::ScannedEvseResultViewModel)
        factoryOf(::NotificationsSettingsViewModel)
        factoryOf(::NotificationsInfoViewModel)
        factoryOf(::DeleteAccountViewModel)
        factoryOf(::DeleteAccountSuccessViewModel)
        factoryOf(::RatingViewModel)
        factoryOf(::RegistrationCountrySelectionViewModel)
        factoryOf(::RegistrationContainerViewModel)
        factoryOf(::RegistrationServiceDescriptionViewModel)
        factoryOf(::RegistrationBasicDetailsViewModel)
        factoryOf(::ChangePasswordContainerViewModel)
        // Any events.EventSink that AdminViewModel takes is filled from the scoped definition at
        // the end of this block. All instances made in one AppScope scope therefore share that
        // single flow.
        factoryOf(::AdminViewModel)
        factoryOf(::AddOldPasswordViewModel)
        factoryOf(::AddNewPasswordViewModel)
        factoryOf(::ZalbeTixViewModel)
        // scopedOf keeps one DialogFlows per AppScope scope instance. Every class in that scope
        // that asks for it gets the same object, so dialog state is shared among them. A newly
        // opened scope starts with a fresh one.
        scopedOf(::DialogFlows)
        factoryOf(::CountryCodeSelectorViewModel)
        factoryOf(::UrlViewModel)
        factoryOf(::NavigationViewModel)
        // NavigationDestination is a factory. Each request gets a distinct instance, and no
        // destination state is shared through the graph.
        factoryOf(::NavigationDestination)
        factoryOf(::MainActivityViewModel)
        factoryOf(::PaymentAddCardViewModel)
        factoryOf(::MelranexFragmentViewModel)
        factoryOf(::OnboardingViewModel)
        // Each consumer gets its own ListenerHolder, so listeners added to one are not seen by
        // another.
        factoryOf(::ListenerHolder)
        factoryOf(::HomeChargerSetupMapHelper)
        // Both permission request types are factories. Every permission view model below that
        // takes one gets a separate request object rather than a shared one.
        factoryOf(::SinglePermissionRequest)
        factoryOf(::MultiplePermissionsRequest)
        factoryOf(::LocationPermissionViewModel)
        factoryOf(::CameraPermissionViewModel)
        factoryOf(::PushPermissionViewModel)
        // ComponentActivityBinding and ResultRegistration are rebuilt on each lookup. The graph
        // does not carry one activity binding across consumers; each caller works with the
        // instance it received.
        factoryOf(::ComponentActivityBinding)
        factoryOf(::ResultRegistration)
        factoryOf(::DeepLinkViewModel)
        factoryOf(::LegalDocumentHelperViewModel)
        factoryOf(::ProfileViewModel)
        // NavigationHost is a factory too, so separate lookups give separate hosts. Any
        // coordination between them would have to come through shared scoped dependencies, not
        // through this definition.
        factoryOf(::NavigationHost)
        factoryOf(::SupportViewModel)
        factoryOf(::RegistrationViewModel)
        factoryOf(::FirebaseNotificationsViewModel)
        // The last factory in the block. The scoped EventSink after it is the only other
        // definition here, besides DialogFlows, that keeps one instance per scope.
        factoryOf(::FirebaseTokenViewModel)
        // Where the admin screen sends its plain messages (AdminViewModel's eventSink)
        scoped<events.EventSink> { object : events.EventSink { override val events = kotlinx.coroutines.flow.MutableSharedFlow<events.MessageEvent>(extraBufferCapacity = 1) } }
    }
}
