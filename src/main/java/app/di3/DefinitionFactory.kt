/*
 * Builds ViewModel instances from a Koin scope, and the integer index fixed at construction
 * decides which one. invoke is the only entry point. It switches on index: indexes 0 to 28 each
 * select a builder, and any other value falls through to the invoice list builder. Every builder
 * fetches its constructor dependencies one at a time through the same rule. HostBinding types and
 * non-ViewModel types come from scope.get, and the remaining ViewModel types come from
 * CommonHelpers.resolveViewModel. Each result is cast and then passed positionally to the
 * constructor. Some products, such as SupportViewModel and BrasaRoViewModel, are also dependencies
 * of other builders here.
 */
package app.di3

import app.ui.helpers.BrandResources as H_2
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.activityresult.ActivityResultHelper
import app.activityresult.ComponentActivityBinding
import app.activityresult.HostBinding
import app.activityresult.MultiplePermissionsRequest
import app.activityresult.SinglePermissionRequest
import app.assets.AssetConfigMapper
import app.charging.ProfileDisplayMapper
import app.brasaro.BrasaRoAddState
import app.brasaro.BrasaRoState
import app.brasaro.BrasaRoViewState
import app.compat.AccountTokenStore
import app.deeplink2.ConnectorSelector
import app.handlers.NavigationHandler
import app.helpers.CommonHelpers
import app.invoice.InvoiceMapper
import app.json.JsonParserImpl
import app.nav.HomeDestination
import nav.NavHandler as Navigator
import notifications.NotificationRepository
import notifications.NotificationRepositoryHolder
import app.order.Order3dSecureRepository
import app.parameters.DefinitionParameters
import app.payments.card.CardUiMapper
import app.pricing.UserPricingViewModel
import app.profile.ui.ProfileItemPair
import reservations.ReservationStoreHolder
import app.router.NavigationRouter
import links.StationUriBuilder
import usecase.ChargingTagsUpdater as BrasaRoCardMapper
import usecase.ChargingTagsRemover as BrasaRoDialogFactory
import usecase.ChargingTagsAdder as BrasaRoResources
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.PriceFormatter
import fi.melranex.features.v2g.V2gSetupInfoViewModel
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.favorites.FavoritesViewModel
import fi.melranex.features.firebase.notifications.FirebaseNotificationsViewModel
import fi.melranex.features.firebase.token.FirebaseTokenViewModel
import fi.melranex.features.invoice.InvoiceStateHolder
import fi.melranex.features.invoice.fragment.InvoiceListViewModel
import fi.melranex.features.odometer.OdometerLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardViewModel
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.profile.brasaro.BrasaRoListViewModel
import fi.melranex.features.profile.brasaro.BrasaRoViewModel
import fi.melranex.features.profile.brasaro.order.BrasaRoOrderNewViewModel as BrasaRoOrderViewModel
import fi.melranex.features.profile.brasaro.order.order_confirm_web.Order3dSecureViewModel
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.features.profile.main.ProfileViewModel
import fi.melranex.features.alravia.PublicFragmentViewModel
import fi.melranex.features.alravia.clustor.PublicFragmentUpdateMapLogic
import fi.melranex.features.alravia.stationdetails.mapper.MinStationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.features.summary.mapper.ReceiptDisplayableMapper
import fi.melranex.features.summary.receipt.ReceiptViewModel
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.features.v2g.V2gSetupViewModel
import fi.melranex.logic.LegalDocumentHelperViewModel
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.registration.RegistrationViewModel
import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel
import fi.melranex.refactor.ui.attachable.DeepLinkViewModel
import fi.melranex.refactor.ui.attachable.LocationPermissionViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.PushPermissionViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites
import fi.melranex.sharedlogic.feature.firebase.domain.DeleteRemoteFirebaseToken
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.sharedlogic.feature.firebase.domain.SaveFirebaseTokenToLocal
import fi.melranex.sharedlogic.feature.firebase.domain.SendFirebaseTokenToRemote
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.domain.RequestReceipt
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.domain.usecase.brasaro.OrderNewChargingTagUseCase
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import notification.wiring.NotificationFactory
import org.koin.core.scope.Scope

/**
 * The class holds no state except index, and only invoke reads it. A given factory object
 * therefore always builds the same kind of ViewModel. Every call runs the builder again and ends
 * in a constructor call, so each invoke returns a new object. Any reuse or caching of the result
 * is up to whoever holds and calls the factory. The class implements Function2, so it can be
 * passed wherever a two-argument function of Scope and DefinitionParameters returning ViewModel is
 * expected.
 */
class DefinitionFactory(private val index: Int) : Function2<Scope, DefinitionParameters, ViewModel> {
    /**
     * Index 0 builds a LocationPermissionViewModel from three dependencies. They are fetched in
     * the same order they are passed. If any fetch throws, the later fetches do not run and no
     * ViewModel is created. The builder takes nothing from its DefinitionParameters argument, so
     * the result depends only on what the scope supplies.
     */
    private fun createAttachableController(
        scope: Scope,
        it: DefinitionParameters
    ): LocationPermissionViewModel {
        // This is the lookup rule used for every dependency in this class. If the type is
        // HostBinding or a subtype of it, it comes from scope.get. If it is not a ViewModel at
        // all, it also comes from scope.get. Only a ViewModel subtype that is not a HostBinding
        // goes to CommonHelpers.resolveViewModel. Worked through all four cases: a HostBinding
        // that is also a ViewModel goes to get, a HostBinding that is not a ViewModel goes to get,
        // a plain ViewModel goes to resolveViewModel, and a plain class goes to get.
        val multiplePermissionsRequest: MultiplePermissionsRequest =
            (if (HostBinding::class.java.isAssignableFrom(MultiplePermissionsRequest::class.java) || !ViewModel::class.java.isAssignableFrom(MultiplePermissionsRequest::class.java)) {
                // Passing null for both the qualifier and the parameters asks Koin for the
                // unqualified definition of the class, with no injection parameters. Koin throws
                // when no definition matches, and that exception leaves this builder before the
                // constructor is reached. The value comes back typed as Any.
                scope.get<Any>(MultiplePermissionsRequest::class, null, null)
            } else {
                // This branch is reached only when MultiplePermissionsRequest extends ViewModel
                // and does not implement HostBinding. The helper receives the scope and the
                // KClass. Its result goes through the same cast as the scope.get branch, so both
                // branches must produce an instance of the requested class.
                CommonHelpers.resolveViewModel(scope, MultiplePermissionsRequest::class)
            }) as MultiplePermissionsRequest
        // The cast after the closing parenthesis applies to the whole if expression. Whichever
        // branch runs, a value of the wrong type fails here with ClassCastException rather than
        // later, inside the constructor.
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // ComponentActivityBinding is returned by index 3 of invoke, so it must be a ViewModel.
        // Under the rule, it goes to resolveViewModel unless ComponentActivityBinding also
        // implements HostBinding, in which case the first test is true and scope.get supplies it
        // instead.
        val componentActivityBinding: ComponentActivityBinding =
            (if (HostBinding::class.java.isAssignableFrom(ComponentActivityBinding::class.java) || !ViewModel::class.java.isAssignableFrom(ComponentActivityBinding::class.java)) {
                scope.get<Any>(ComponentActivityBinding::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ComponentActivityBinding::class)
            }) as ComponentActivityBinding
        // Arguments are positional. The constructor receives the multiple-permission request, the
        // navigation model and the activity binding in exactly this order. Reordering the lookups
        // above is harmless, but reordering these arguments changes which object fills which
        // parameter.
        return LocationPermissionViewModel(
            multiplePermissionsRequest,
            navigationViewModel,
            componentActivityBinding,
        )
    }

    /**
     * Index 5 builds the DeepLinkViewModel. Its two lookups through the rule run first, and only
     * then is the constructor called with a value fetched by a separate scope call.
     */
    private fun createAttachableHelper(
        scope: Scope,
        it: DefinitionParameters
    ): DeepLinkViewModel {
        // Both this lookup and the StationUriBuilder lookup below must succeed before
        // DeepLinkViewModel is constructed. A missing definition for either type ends this builder
        // with the scope's exception.
        val connectorSelector: ConnectorSelector =
            (if (HostBinding::class.java.isAssignableFrom(ConnectorSelector::class.java) || !ViewModel::class.java.isAssignableFrom(ConnectorSelector::class.java)) {
                scope.get<Any>(ConnectorSelector::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ConnectorSelector::class)
            }) as ConnectorSelector
        val stationUriBuilder: StationUriBuilder =
            (if (HostBinding::class.java.isAssignableFrom(StationUriBuilder::class.java) || !ViewModel::class.java.isAssignableFrom(StationUriBuilder::class.java)) {
                scope.get<Any>(StationUriBuilder::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, StationUriBuilder::class)
            }) as StationUriBuilder
        // Here scope.get() is Koin's reified call. Kotlin infers its type argument from the
        // DeepLinkViewModel constructor parameter it fills. That means the HostBinding and
        // ViewModel tests are not applied to this argument, and it is always fetched directly from
        // the scope under its unqualified definition.
        return DeepLinkViewModel(scope.get())
    }

    /**
     * Index 1 builds a CameraPermissionViewModel. It has a single dependency, so the only way it
     * can fail is the SinglePermissionRequest lookup or its cast.
     */
    private fun createAttachableInteractor(
        scope: Scope,
        it: DefinitionParameters
    ): CameraPermissionViewModel {
        // The push-permission builder for index 2 performs the same lookup. Whether the two
        // builders receive one shared request object or separate ones is decided by the scope
        // definition or by resolveViewModel, not by anything in this class.
        val singlePermissionRequest: SinglePermissionRequest =
            (if (HostBinding::class.java.isAssignableFrom(SinglePermissionRequest::class.java) || !ViewModel::class.java.isAssignableFrom(SinglePermissionRequest::class.java)) {
                scope.get<Any>(SinglePermissionRequest::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SinglePermissionRequest::class)
            }) as SinglePermissionRequest
        return CameraPermissionViewModel(
            singlePermissionRequest,
        )
    }

    /**
     * Index 2 builds a PushPermissionViewModel from four dependencies: the single-permission
     * request, the navigation model, the user preference flows and the user retrieval use case.
     * They are resolved in that order and passed in that order.
     */
    private fun createAttachableRepository(
        scope: Scope,
        it: DefinitionParameters
    ): PushPermissionViewModel {
        val singlePermissionRequest: SinglePermissionRequest =
            (if (HostBinding::class.java.isAssignableFrom(SinglePermissionRequest::class.java) || !ViewModel::class.java.isAssignableFrom(SinglePermissionRequest::class.java)) {
                scope.get<Any>(SinglePermissionRequest::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SinglePermissionRequest::class)
            }) as SinglePermissionRequest
        // NavigationViewModel is fetched in almost every builder here. Which branch it takes
        // depends only on whether its class extends ViewModel or implements HostBinding. That
        // answer is the same for every builder, so all of them reach it the same way.
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // UserPreferencesFlows is resolved with the two-branch test here and with the three-branch
        // test in some later builders. Both forms send it to the same source.
        val userPreferencesFlows: UserPreferencesFlows =
            (if (HostBinding::class.java.isAssignableFrom(UserPreferencesFlows::class.java) || !ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) {
                scope.get<Any>(UserPreferencesFlows::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class)
            }) as UserPreferencesFlows
        val retrieveUser: RetrieveUser =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveUser::class.java)) {
                scope.get<Any>(RetrieveUser::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveUser::class)
            }) as RetrieveUser
        // The constructor order matches the lookup order. Swapping two same-typed arguments cannot
        // compile, but that only holds while the four parameter types stay distinct.
        return PushPermissionViewModel(
            singlePermissionRequest,
            navigationViewModel,
            userPreferencesFlows,
            retrieveUser,
        )
    }

    /**
     * Index 15: builds a BrasaRoListViewModel. Its BrasaRoViewModel dependency is the
     * type built at index 6.
     */
    private fun createBrasaRoController(
        scope: Scope,
        it: DefinitionParameters
    ): BrasaRoListViewModel {
        // The BrasaRoLogic lookup runs before the BrasaRoViewModel lookup below. If BrasaRoLogic
        // has no definition, the builder stops here and never tries to produce the
        // BrasaRoViewModel.
        val brasaRoLogic: BrasaRoLogic =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoLogic::class.java) || !ViewModel::class.java.isAssignableFrom(BrasaRoLogic::class.java)) {
                scope.get<Any>(BrasaRoLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, BrasaRoLogic::class)
            }) as BrasaRoLogic
        // BrasaRoViewModel is built by this class at index 6, so it is a ViewModel. Unless it
        // is also a HostBinding, it comes through resolveViewModel. Its own construction also
        // resolves a BrasaRoLogic. Whether that is the same instance as the one resolved just
        // above depends on how the scope defines BrasaRoLogic.
        val brasaRoViewModel: BrasaRoViewModel =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(BrasaRoViewModel::class.java)) {
                scope.get<Any>(BrasaRoViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, BrasaRoViewModel::class)
            }) as BrasaRoViewModel
        // This NavigationViewModel lookup runs after BrasaRoViewModel has been produced. Any
        // navigation model that the BrasaRoViewModel construction fetched for itself was therefore
        // obtained first.
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // The list ViewModel receives both the logic object and the BrasaRoViewModel, in that
        // order, followed by the navigation model.
        return BrasaRoListViewModel(
            brasaRoLogic,
            brasaRoViewModel,
            navigationViewModel,
        )
    }

    /**
     * Index 14: builds a BrasaRoState from a BrasaRoViewModel and the navigation model.
     */
    private fun createBrasaRoLoader(
        scope: Scope,
        it: DefinitionParameters
    ): BrasaRoState {
        // This lookup comes before the navigation lookup. If both would fail, the exception raised
        // while producing BrasaRoViewModel is the one that reaches the caller.
        val brasaRoViewModel: BrasaRoViewModel =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(BrasaRoViewModel::class.java)) {
                scope.get<Any>(BrasaRoViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, BrasaRoViewModel::class)
            }) as BrasaRoViewModel
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // BrasaRoState is returned from invoke, so it is itself a ViewModel. Its arguments are the
        // BrasaRoViewModel and the navigation model, in that order.
        return BrasaRoState(
            brasaRoViewModel,
            navigationViewModel,
        )
    }

    /**
     * Index 6: builds a BrasaRoViewModel from six dependencies. Indexes 14 and 15 consume
     * this type through the lookup rule.
     */
    private fun createBrasaRoViewModel(
        scope: Scope,
        it: DefinitionParameters
    ): BrasaRoViewModel {
        // The six lookups run in constructor order. The first failure stops the rest, so a later
        // dependency that is missing is reported only once the earlier ones resolve.
        val brasaRoLogic: BrasaRoLogic =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoLogic::class.java) || !ViewModel::class.java.isAssignableFrom(BrasaRoLogic::class.java)) {
                scope.get<Any>(BrasaRoLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, BrasaRoLogic::class)
            }) as BrasaRoLogic
        // BrasaRoResources, BrasaRoDialogFactory and BrasaRoCardMapper are import aliases for
        // ChargingTagsAdder, ChargingTagsRemover and ChargingTagsUpdater from the usecase package.
        // The KClass passed to the scope is therefore the usecase class, and the scope must hold
        // definitions under those classes.
        val brasaRoResources: BrasaRoResources =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoResources::class.java) || !ViewModel::class.java.isAssignableFrom(BrasaRoResources::class.java)) {
                scope.get<Any>(BrasaRoResources::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, BrasaRoResources::class)
            }) as BrasaRoResources
        val brasaRoDialogFactory: BrasaRoDialogFactory =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoDialogFactory::class.java) || !ViewModel::class.java.isAssignableFrom(BrasaRoDialogFactory::class.java)) {
                scope.get<Any>(BrasaRoDialogFactory::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, BrasaRoDialogFactory::class)
            }) as BrasaRoDialogFactory
        // The alias changes only the local name. The isAssignableFrom tests and the cast all run
        // against usecase.ChargingTagsUpdater.
        val brasaRoCardMapper: BrasaRoCardMapper =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoCardMapper::class.java) || !ViewModel::class.java.isAssignableFrom(BrasaRoCardMapper::class.java)) {
                scope.get<Any>(BrasaRoCardMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, BrasaRoCardMapper::class)
            }) as BrasaRoCardMapper
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // SolidLoadingClicks is also requested by the invoice list, manage-card, 3-D Secure, order
        // and receipt builders. Each of those runs its own lookup, and each lookup follows the
        // same rule.
        val solidLoadingClicks: SolidLoadingClicks =
            (if (HostBinding::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(SolidLoadingClicks::class.java)) {
                scope.get<Any>(SolidLoadingClicks::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SolidLoadingClicks::class)
            }) as SolidLoadingClicks
        // The argument order is logic, adder, remover, updater, navigation, clicks. The three
        // usecase types are distinct classes, so a swap among them would not compile, provided
        // their types differ in the constructor.
        return BrasaRoViewModel(
            brasaRoLogic,
            brasaRoResources,
            brasaRoDialogFactory,
            brasaRoCardMapper,
            navigationViewModel,
            solidLoadingClicks,
        )
    }

    /**
     * Index 16: builds a BrasaRoViewState whose only dependency is the navigation model.
     */
    private fun createBrasaRoViewState(
        scope: Scope,
        it: DefinitionParameters
    ): BrasaRoViewState {
        // Index 16 needs only the navigation model. A failure here can therefore only come from
        // that one lookup or its cast.
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // BrasaRoViewState is a ViewModel because invoke returns it. It takes its single argument
        // positionally.
        return BrasaRoViewState(
            navigationViewModel,
        )
    }

    /**
     * Index 3 takes nothing from the scope or the parameters. It cannot fail on a missing
     * definition, and each call yields a distinct ComponentActivityBinding.
     */
    private fun createEmptyInstanceA(
        scope: Scope,
        it: DefinitionParameters
    ): ComponentActivityBinding = ComponentActivityBinding()

    /**
     * Index 4 has the same shape as index 3. It builds a new ActivityResultHelper with no
     * dependencies. Because invoke's return type is ViewModel, ActivityResultHelper must be a
     * ViewModel subtype.
     */
    private fun createEmptyInstanceB(
        scope: Scope,
        it: DefinitionParameters
    ): ActivityResultHelper = ActivityResultHelper()

    /**
     * Index 13 builds a FirebaseTokenViewModel from four use cases and a Context. The lookups run
     * save, send, delete, status, context, and the constructor receives them in that same order.
     */
    private fun createFirebaseTokenHandler(
        scope: Scope,
        it: DefinitionParameters
    ): FirebaseTokenViewModel {
        // The three token use cases are separate lookups. If one is missing, the builder stops at
        // that type, and the token ViewModel is not made with a partial set.
        val saveFirebaseTokenToLocal: SaveFirebaseTokenToLocal =
            (if (HostBinding::class.java.isAssignableFrom(SaveFirebaseTokenToLocal::class.java) || !ViewModel::class.java.isAssignableFrom(SaveFirebaseTokenToLocal::class.java)) {
                scope.get<Any>(SaveFirebaseTokenToLocal::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SaveFirebaseTokenToLocal::class)
            }) as SaveFirebaseTokenToLocal
        val sendFirebaseTokenToRemote: SendFirebaseTokenToRemote =
            (if (HostBinding::class.java.isAssignableFrom(SendFirebaseTokenToRemote::class.java) || !ViewModel::class.java.isAssignableFrom(SendFirebaseTokenToRemote::class.java)) {
                scope.get<Any>(SendFirebaseTokenToRemote::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SendFirebaseTokenToRemote::class)
            }) as SendFirebaseTokenToRemote
        val deleteRemoteFirebaseToken: DeleteRemoteFirebaseToken =
            (if (HostBinding::class.java.isAssignableFrom(DeleteRemoteFirebaseToken::class.java) || !ViewModel::class.java.isAssignableFrom(DeleteRemoteFirebaseToken::class.java)) {
                scope.get<Any>(DeleteRemoteFirebaseToken::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, DeleteRemoteFirebaseToken::class)
            }) as DeleteRemoteFirebaseToken
        // The local is named userNotificationsStatus, but the class looked up is
        // GetUserNotificationsStatus. The local name has no effect on the lookup.
        val userNotificationsStatus: GetUserNotificationsStatus =
            (if (HostBinding::class.java.isAssignableFrom(GetUserNotificationsStatus::class.java) || !ViewModel::class.java.isAssignableFrom(GetUserNotificationsStatus::class.java)) {
                scope.get<Any>(GetUserNotificationsStatus::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, GetUserNotificationsStatus::class)
            }) as GetUserNotificationsStatus
        // Context comes from the Android framework. It cannot extend or implement this app's
        // HostBinding, and it is not a ViewModel, so the second half of the test is always true.
        // The value always comes from scope.get, which means the scope must expose a Context
        // definition.
        val context: Context =
            (if (HostBinding::class.java.isAssignableFrom(Context::class.java) || !ViewModel::class.java.isAssignableFrom(Context::class.java)) {
                scope.get<Any>(Context::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, Context::class)
            }) as Context
        // Context goes last in the constructor call, matching its position among the lookups.
        return FirebaseTokenViewModel(
            saveFirebaseTokenToLocal,
            sendFirebaseTokenToRemote,
            deleteRemoteFirebaseToken,
            userNotificationsStatus,
            context,
        )
    }

    /**
     * Index 7 builds the LegalDocumentHelperViewModel from four dependencies. The last of them,
     * SupportViewModel, is itself built by index 10 of this factory.
     */
    private fun createLogicComponent(
        scope: Scope,
        it: DefinitionParameters
    ): LegalDocumentHelperViewModel {
        // AccountInfoLogic is also requested by the public map and receipt builders. Each builder
        // fetches it separately through the rule.
        val accountInfoLogic: AccountInfoLogic =
            (if (HostBinding::class.java.isAssignableFrom(AccountInfoLogic::class.java) || !ViewModel::class.java.isAssignableFrom(AccountInfoLogic::class.java)) {
                scope.get<Any>(AccountInfoLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, AccountInfoLogic::class)
            }) as AccountInfoLogic
        val requestUpdateProfile: RequestUpdateProfile =
            (if (HostBinding::class.java.isAssignableFrom(RequestUpdateProfile::class.java) || !ViewModel::class.java.isAssignableFrom(RequestUpdateProfile::class.java)) {
                scope.get<Any>(RequestUpdateProfile::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RequestUpdateProfile::class)
            }) as RequestUpdateProfile
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // SupportViewModel is returned by index 10, so it is a ViewModel. It takes the
        // resolveViewModel branch unless it also implements HostBinding. Seven builders here
        // request it: indexes 7, 8, 11, 18, 23, 25 and 26.
        val supportViewModel: SupportViewModel =
            (if (HostBinding::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(SupportViewModel::class.java)) {
                scope.get<Any>(SupportViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SupportViewModel::class)
            }) as SupportViewModel
        // The support model is passed last, after the navigation model. This is the order in which
        // they were resolved.
        return LegalDocumentHelperViewModel(
            accountInfoLogic,
            requestUpdateProfile,
            navigationViewModel,
            supportViewModel,
        )
    }

    /**
     * Index 12 builds a FirebaseNotificationsViewModel from eight dependencies. It combines
     * notification storage, charging logic, station links, reservations and a Context. The first
     * failed lookup stops the rest.
     */
    private fun createNotificationsHandler(
        scope: Scope,
        it: DefinitionParameters
    ): FirebaseNotificationsViewModel {
        // NotificationRepository and NotificationRepositoryHolder are two different classes,
        // looked up separately. One being present in the scope does not satisfy the other.
        val notificationRepository: NotificationRepository =
            (if (HostBinding::class.java.isAssignableFrom(NotificationRepository::class.java) || !ViewModel::class.java.isAssignableFrom(NotificationRepository::class.java)) {
                scope.get<Any>(NotificationRepository::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NotificationRepository::class)
            }) as NotificationRepository
        val notificationFactory: NotificationFactory =
            (if (HostBinding::class.java.isAssignableFrom(NotificationFactory::class.java) || !ViewModel::class.java.isAssignableFrom(NotificationFactory::class.java)) {
                scope.get<Any>(NotificationFactory::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NotificationFactory::class)
            }) as NotificationFactory
        // ChargeLogic is also requested by the manage-card and public map builders. Each builder
        // performs its own lookup.
        val chargeLogic: ChargeLogic =
            (if (HostBinding::class.java.isAssignableFrom(ChargeLogic::class.java) || !ViewModel::class.java.isAssignableFrom(ChargeLogic::class.java)) {
                scope.get<Any>(ChargeLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ChargeLogic::class)
            }) as ChargeLogic
        val notificationRepositoryHolder: NotificationRepositoryHolder =
            (if (HostBinding::class.java.isAssignableFrom(NotificationRepositoryHolder::class.java) || !ViewModel::class.java.isAssignableFrom(NotificationRepositoryHolder::class.java)) {
                scope.get<Any>(NotificationRepositoryHolder::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NotificationRepositoryHolder::class)
            }) as NotificationRepositoryHolder
        // The notifications builder, index 12, and the deep-link builder, index 5, both fetch
        // StationUriBuilder.
        val stationUriBuilder: StationUriBuilder =
            (if (HostBinding::class.java.isAssignableFrom(StationUriBuilder::class.java) || !ViewModel::class.java.isAssignableFrom(StationUriBuilder::class.java)) {
                scope.get<Any>(StationUriBuilder::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, StationUriBuilder::class)
            }) as StationUriBuilder
        val retrieveReservations: RetrieveReservations =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveReservations::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveReservations::class.java)) {
                scope.get<Any>(RetrieveReservations::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveReservations::class)
            }) as RetrieveReservations
        // ReservationStoreHolder is resolved after RetrieveReservations. Both must resolve before
        // the Context lookup runs.
        val reservationStoreHolder: ReservationStoreHolder =
            (if (HostBinding::class.java.isAssignableFrom(ReservationStoreHolder::class.java) || !ViewModel::class.java.isAssignableFrom(ReservationStoreHolder::class.java)) {
                scope.get<Any>(ReservationStoreHolder::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ReservationStoreHolder::class)
            }) as ReservationStoreHolder
        // This Context lookup follows the same reasoning as the one in the token builder: it
        // always comes from scope.get.
        val context: Context =
            (if (HostBinding::class.java.isAssignableFrom(Context::class.java) || !ViewModel::class.java.isAssignableFrom(Context::class.java)) {
                scope.get<Any>(Context::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, Context::class)
            }) as Context
        // The eight arguments follow lookup order exactly. The Context is last.
        return FirebaseNotificationsViewModel(
            notificationRepository,
            notificationFactory,
            chargeLogic,
            notificationRepositoryHolder,
            stationUriBuilder,
            retrieveReservations,
            reservationStoreHolder,
            context,
        )
    }

    /**
     * Index 28 builds a NavigationHandler. Since invoke returns it, NavigationHandler is a
     * ViewModel. Its only dependency is the navigation model.
     */
    private fun createNavigationHandler(
        scope: Scope,
        it: DefinitionParameters
    ): NavigationHandler {
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        return NavigationHandler(
            navigationViewModel,
        )
    }

    /**
     * Index 17 builds a NavigationRouter with the same single dependency as index 28. The two
     * builders differ only in the class constructed.
     */
    private fun createNavigationRouter(
        scope: Scope,
        it: DefinitionParameters
    ): NavigationRouter {
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        return NavigationRouter(
            navigationViewModel,
        )
    }

    /**
     * This builder runs for index 29 and for any other index that invoke does not list, negative
     * values included. For example, a factory constructed with 100 or -1 produces an
     * InvoiceListViewModel.
     */
    private fun createInvoiceListHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): InvoiceListViewModel {
        // InvoiceStateHolder is also requested by the profile and public map builders. Each of
        // them fetches it through the rule on its own.
        val invoiceStateHolder: InvoiceStateHolder =
            (if (HostBinding::class.java.isAssignableFrom(InvoiceStateHolder::class.java) || !ViewModel::class.java.isAssignableFrom(InvoiceStateHolder::class.java)) {
                scope.get<Any>(InvoiceStateHolder::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, InvoiceStateHolder::class)
            }) as InvoiceStateHolder
        // PaymentCardsLogic is requested by six builders in this class. Every one of those fetches
        // happens independently.
        val paymentCardsLogic: PaymentCardsLogic =
            (if (HostBinding::class.java.isAssignableFrom(PaymentCardsLogic::class.java) || !ViewModel::class.java.isAssignableFrom(PaymentCardsLogic::class.java)) {
                scope.get<Any>(PaymentCardsLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, PaymentCardsLogic::class)
            }) as PaymentCardsLogic
        val invoiceMapper: InvoiceMapper =
            (if (HostBinding::class.java.isAssignableFrom(InvoiceMapper::class.java) || !ViewModel::class.java.isAssignableFrom(InvoiceMapper::class.java)) {
                scope.get<Any>(InvoiceMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, InvoiceMapper::class)
            }) as InvoiceMapper
        val cardUiMapper: CardUiMapper =
            (if (HostBinding::class.java.isAssignableFrom(CardUiMapper::class.java) || !ViewModel::class.java.isAssignableFrom(CardUiMapper::class.java)) {
                scope.get<Any>(CardUiMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, CardUiMapper::class)
            }) as CardUiMapper
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        val solidLoadingClicks: SolidLoadingClicks =
            (if (HostBinding::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(SolidLoadingClicks::class.java)) {
                scope.get<Any>(SolidLoadingClicks::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SolidLoadingClicks::class)
            }) as SolidLoadingClicks
        // The h dependency goes through the same rule. Its branch depends only on whether its
        // class is a HostBinding or a ViewModel.
        val h: H_2 =
            (if (HostBinding::class.java.isAssignableFrom(H_2::class.java) || !ViewModel::class.java.isAssignableFrom(H_2::class.java)) {
                scope.get<Any>(H_2::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, H_2::class)
            }) as H_2
        // Seven positional arguments follow the lookup order. The solid loading clicks object
        // comes just before h, which is last.
        return InvoiceListViewModel(
            invoiceStateHolder,
            paymentCardsLogic,
            invoiceMapper,
            cardUiMapper,
            navigationViewModel,
            solidLoadingClicks,
            h,
        )
    }

    /**
     * Index 18 builds the prepaid-or-postpaid card management ViewModel from nine dependencies. h
     * is passed fifth, before the navigation and support models.
     */
    private fun createManageCardHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): PrepaidOrPostpaidCustomerManageCardViewModel {
        val paymentCardsLogic: PaymentCardsLogic =
            (if (HostBinding::class.java.isAssignableFrom(PaymentCardsLogic::class.java) || !ViewModel::class.java.isAssignableFrom(PaymentCardsLogic::class.java)) {
                scope.get<Any>(PaymentCardsLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, PaymentCardsLogic::class)
            }) as PaymentCardsLogic
        val retrieveUser: RetrieveUser =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveUser::class.java)) {
                scope.get<Any>(RetrieveUser::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveUser::class)
            }) as RetrieveUser
        // ChargeLogic is fetched here between the user retrieval and the card mapper, matching its
        // position in the constructor.
        val chargeLogic: ChargeLogic =
            (if (HostBinding::class.java.isAssignableFrom(ChargeLogic::class.java) || !ViewModel::class.java.isAssignableFrom(ChargeLogic::class.java)) {
                scope.get<Any>(ChargeLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ChargeLogic::class)
            }) as ChargeLogic
        val cardUiMapper: CardUiMapper =
            (if (HostBinding::class.java.isAssignableFrom(CardUiMapper::class.java) || !ViewModel::class.java.isAssignableFrom(CardUiMapper::class.java)) {
                scope.get<Any>(CardUiMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, CardUiMapper::class)
            }) as CardUiMapper
        // Here h is resolved before NavigationViewModel, unlike the invoice list builder. Both
        // builders still pass arguments in their own lookup order.
        val h: H_2 =
            (if (HostBinding::class.java.isAssignableFrom(H_2::class.java) || !ViewModel::class.java.isAssignableFrom(H_2::class.java)) {
                scope.get<Any>(H_2::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, H_2::class)
            }) as H_2
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        val supportViewModel: SupportViewModel =
            (if (HostBinding::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(SupportViewModel::class.java)) {
                scope.get<Any>(SupportViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SupportViewModel::class)
            }) as SupportViewModel
        val solidLoadingClicks: SolidLoadingClicks =
            (if (HostBinding::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(SolidLoadingClicks::class.java)) {
                scope.get<Any>(SolidLoadingClicks::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SolidLoadingClicks::class)
            }) as SolidLoadingClicks
        // PriceFormatter is resolved here with the two-branch test and with the three-branch test
        // in the profile and public map builders. All of them pick the same source.
        val priceFormatter: PriceFormatter =
            (if (HostBinding::class.java.isAssignableFrom(PriceFormatter::class.java) || !ViewModel::class.java.isAssignableFrom(PriceFormatter::class.java)) {
                scope.get<Any>(PriceFormatter::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, PriceFormatter::class)
            }) as PriceFormatter
        // The nine arguments are passed in lookup order, with the price formatter last.
        return PrepaidOrPostpaidCustomerManageCardViewModel(
            paymentCardsLogic,
            retrieveUser,
            chargeLogic,
            cardUiMapper,
            h,
            navigationViewModel,
            supportViewModel,
            solidLoadingClicks,
            priceFormatter,
        )
    }

    /**
     * Index 27 builds the 3-D Secure ViewModel from its repository, the navigation model and the
     * loading-clicks object, in that order.
     */
    private fun createOrder3dSecureHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): Order3dSecureViewModel {
        // Order3dSecureRepository is requested only by this builder in this class.
        val order3dSecureRepository: Order3dSecureRepository =
            (if (HostBinding::class.java.isAssignableFrom(Order3dSecureRepository::class.java) || !ViewModel::class.java.isAssignableFrom(Order3dSecureRepository::class.java)) {
                scope.get<Any>(Order3dSecureRepository::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, Order3dSecureRepository::class)
            }) as Order3dSecureRepository
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        val solidLoadingClicks: SolidLoadingClicks =
            (if (HostBinding::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(SolidLoadingClicks::class.java)) {
                scope.get<Any>(SolidLoadingClicks::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SolidLoadingClicks::class)
            }) as SolidLoadingClicks
        // All three arguments are positional and appear in the order they were resolved.
        return Order3dSecureViewModel(
            order3dSecureRepository,
            navigationViewModel,
            solidLoadingClicks,
        )
    }

    /**
     * Index 26: builds a BrasaRoOrderViewModel from eleven dependencies. The last one is a
     * SavedStateHandle taken from the scope.
     */
    private fun createOrderHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): BrasaRoOrderViewModel {
        val retrieveUser: RetrieveUser =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveUser::class.java)) {
                scope.get<Any>(RetrieveUser::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveUser::class)
            }) as RetrieveUser
        val retrieveSellerAssets: RetrieveSellerAssets =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveSellerAssets::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveSellerAssets::class.java)) {
                scope.get<Any>(RetrieveSellerAssets::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveSellerAssets::class)
            }) as RetrieveSellerAssets
        val paymentCardsLogic: PaymentCardsLogic =
            (if (HostBinding::class.java.isAssignableFrom(PaymentCardsLogic::class.java) || !ViewModel::class.java.isAssignableFrom(PaymentCardsLogic::class.java)) {
                scope.get<Any>(PaymentCardsLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, PaymentCardsLogic::class)
            }) as PaymentCardsLogic
        val cardUiMapper: CardUiMapper =
            (if (HostBinding::class.java.isAssignableFrom(CardUiMapper::class.java) || !ViewModel::class.java.isAssignableFrom(CardUiMapper::class.java)) {
                scope.get<Any>(CardUiMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, CardUiMapper::class)
            }) as CardUiMapper
        // OrderNewChargingTagUseCase sits between the card mapper and the navigation model, both
        // in the lookups and in the constructor call.
        val orderNewChargingTagUseCase: OrderNewChargingTagUseCase =
            (if (HostBinding::class.java.isAssignableFrom(OrderNewChargingTagUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(OrderNewChargingTagUseCase::class.java)) {
                scope.get<Any>(OrderNewChargingTagUseCase::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, OrderNewChargingTagUseCase::class)
            }) as OrderNewChargingTagUseCase
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        val supportViewModel: SupportViewModel =
            (if (HostBinding::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(SupportViewModel::class.java)) {
                scope.get<Any>(SupportViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SupportViewModel::class)
            }) as SupportViewModel
        val solidLoadingClicks: SolidLoadingClicks =
            (if (HostBinding::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(SolidLoadingClicks::class.java)) {
                scope.get<Any>(SolidLoadingClicks::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SolidLoadingClicks::class)
            }) as SolidLoadingClicks
        // ProfileDisplayMapper is also requested by the profile builder at index 8, which fetches
        // it separately.
        val profileDisplayMapper: ProfileDisplayMapper =
            (if (HostBinding::class.java.isAssignableFrom(ProfileDisplayMapper::class.java) || !ViewModel::class.java.isAssignableFrom(ProfileDisplayMapper::class.java)) {
                scope.get<Any>(ProfileDisplayMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ProfileDisplayMapper::class)
            }) as ProfileDisplayMapper
        val h: H_2 =
            (if (HostBinding::class.java.isAssignableFrom(H_2::class.java) || !ViewModel::class.java.isAssignableFrom(H_2::class.java)) {
                scope.get<Any>(H_2::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, H_2::class)
            }) as H_2
        // SavedStateHandle is a library class that is not a ViewModel and cannot be a HostBinding,
        // so it always comes from scope.get. The scope has to be able to supply one, or
        // BrasaRoOrderViewModel cannot be built.
        val savedStateHandle: SavedStateHandle =
            (if (HostBinding::class.java.isAssignableFrom(SavedStateHandle::class.java) || !ViewModel::class.java.isAssignableFrom(SavedStateHandle::class.java)) {
                scope.get<Any>(SavedStateHandle::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SavedStateHandle::class)
            }) as SavedStateHandle
        // BrasaRoOrderViewModel is an import alias for BrasaRoOrderNewViewModel, so this calls
        // that class's constructor. The SavedStateHandle is passed as the eleventh argument.
        return BrasaRoOrderViewModel(
            retrieveUser,
            retrieveSellerAssets,
            paymentCardsLogic,
            cardUiMapper,
            orderNewChargingTagUseCase,
            navigationViewModel,
            supportViewModel,
            solidLoadingClicks,
            profileDisplayMapper,
            h,
            savedStateHandle,
        )
    }

    /**
     * Index 25: builds a BrasaRoAddState from five dependencies.
     */
    private fun createProfileBrasaRoAddUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): BrasaRoAddState {
        // RetrieveUser is the first lookup for the add state. If it fails, none of the other four
        // lookups are attempted.
        val retrieveUser: RetrieveUser =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveUser::class.java)) {
                scope.get<Any>(RetrieveUser::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveUser::class)
            }) as RetrieveUser
        // ProfileItemPair is requested only by this builder. Its branch depends on whether it is a
        // HostBinding or a ViewModel.
        val profileItemPair: ProfileItemPair =
            (if (HostBinding::class.java.isAssignableFrom(ProfileItemPair::class.java) || !ViewModel::class.java.isAssignableFrom(ProfileItemPair::class.java)) {
                scope.get<Any>(ProfileItemPair::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ProfileItemPair::class)
            }) as ProfileItemPair
        val h: H_2 =
            (if (HostBinding::class.java.isAssignableFrom(H_2::class.java) || !ViewModel::class.java.isAssignableFrom(H_2::class.java)) {
                scope.get<Any>(H_2::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, H_2::class)
            }) as H_2
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        val supportViewModel: SupportViewModel =
            (if (HostBinding::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(SupportViewModel::class.java)) {
                scope.get<Any>(SupportViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SupportViewModel::class)
            }) as SupportViewModel
        // The arguments follow the lookup order: user retrieval, item pair, h, navigation,
        // support.
        return BrasaRoAddState(
            retrieveUser,
            profileItemPair,
            h,
            navigationViewModel,
            supportViewModel,
        )
    }

    /**
     * Index 8 builds the ProfileViewModel from seventeen dependencies. The first twelve use the
     * two-branch test and the last five use the three-branch test. Both forms pick the same source
     * for every type.
     */
    private fun createProfileMainViewModel(
        scope: Scope,
        parameters: DefinitionParameters
    ): ProfileViewModel {
        // BrasaRoLogic is the first of seventeen lookups. A missing definition here stops the
        // profile builder before any other dependency is fetched.
        val brasaRoLogic: BrasaRoLogic =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoLogic::class.java) || !ViewModel::class.java.isAssignableFrom(BrasaRoLogic::class.java)) {
                scope.get<Any>(BrasaRoLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, BrasaRoLogic::class)
            }) as BrasaRoLogic
        val invoiceStateHolder: InvoiceStateHolder =
            (if (HostBinding::class.java.isAssignableFrom(InvoiceStateHolder::class.java) || !ViewModel::class.java.isAssignableFrom(InvoiceStateHolder::class.java)) {
                scope.get<Any>(InvoiceStateHolder::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, InvoiceStateHolder::class)
            }) as InvoiceStateHolder
        val retrieveLastMonthStats: RetrieveLastMonthStats =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveLastMonthStats::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveLastMonthStats::class.java)) {
                scope.get<Any>(RetrieveLastMonthStats::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveLastMonthStats::class)
            }) as RetrieveLastMonthStats
        val retrieveUser: RetrieveUser =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveUser::class.java)) {
                scope.get<Any>(RetrieveUser::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveUser::class)
            }) as RetrieveUser
        // This is the same Context reasoning as in the token builder: the value always comes from
        // scope.get.
        val context: Context =
            (if (HostBinding::class.java.isAssignableFrom(Context::class.java) || !ViewModel::class.java.isAssignableFrom(Context::class.java)) {
                scope.get<Any>(Context::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, Context::class)
            }) as Context
        val paymentCardsLogic: PaymentCardsLogic =
            (if (HostBinding::class.java.isAssignableFrom(PaymentCardsLogic::class.java) || !ViewModel::class.java.isAssignableFrom(PaymentCardsLogic::class.java)) {
                scope.get<Any>(PaymentCardsLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, PaymentCardsLogic::class)
            }) as PaymentCardsLogic
        val retrieveOtpPaymentMethods: RetrieveOtpPaymentMethods =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveOtpPaymentMethods::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveOtpPaymentMethods::class.java)) {
                scope.get<Any>(RetrieveOtpPaymentMethods::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveOtpPaymentMethods::class)
            }) as RetrieveOtpPaymentMethods
        val profileDisplayMapper: ProfileDisplayMapper =
            (if (HostBinding::class.java.isAssignableFrom(ProfileDisplayMapper::class.java) || !ViewModel::class.java.isAssignableFrom(ProfileDisplayMapper::class.java)) {
                scope.get<Any>(ProfileDisplayMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ProfileDisplayMapper::class)
            }) as ProfileDisplayMapper
        val userPreferencesFlows: UserPreferencesFlows =
            (if (HostBinding::class.java.isAssignableFrom(UserPreferencesFlows::class.java) || !ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) {
                scope.get<Any>(UserPreferencesFlows::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class)
            }) as UserPreferencesFlows
        val h: H_2 =
            (if (HostBinding::class.java.isAssignableFrom(H_2::class.java) || !ViewModel::class.java.isAssignableFrom(H_2::class.java)) {
                scope.get<Any>(H_2::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, H_2::class)
            }) as H_2
        val assetConfigMapper: AssetConfigMapper =
            (if (HostBinding::class.java.isAssignableFrom(AssetConfigMapper::class.java) || !ViewModel::class.java.isAssignableFrom(AssetConfigMapper::class.java)) {
                scope.get<Any>(AssetConfigMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, AssetConfigMapper::class)
            }) as AssetConfigMapper
        val retrieveSellerAssets: RetrieveSellerAssets =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveSellerAssets::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveSellerAssets::class.java)) {
                scope.get<Any>(RetrieveSellerAssets::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveSellerAssets::class)
            }) as RetrieveSellerAssets
        // From here on, the three-branch form is used. It agrees with the two-branch form in every
        // case. A HostBinding type goes to get, a remaining ViewModel type goes to
        // resolveViewModel, and everything else falls to the final get.
        val isLoggedInUseCase: IsLoggedInUseCase =
            (if (HostBinding::class.java.isAssignableFrom(IsLoggedInUseCase::class.java)) {
                scope.get<Any>(IsLoggedInUseCase::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(IsLoggedInUseCase::class.java)) {
                CommonHelpers.resolveViewModel(scope, IsLoggedInUseCase::class)
            } else {
                scope.get<Any>(IsLoggedInUseCase::class, null, null)
            }) as IsLoggedInUseCase
        // For NavigationViewModel, the first branch runs only if it implements HostBinding.
        // Otherwise the middle branch runs if it extends ViewModel, and the final else serves any
        // other class. The instance obtained is the same as the one the two-branch test in other
        // builders would fetch.
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            } else {
                scope.get<Any>(NavigationViewModel::class, null, null)
            }) as NavigationViewModel
        val priceFormatter: PriceFormatter =
            (if (HostBinding::class.java.isAssignableFrom(PriceFormatter::class.java)) {
                scope.get<Any>(PriceFormatter::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(PriceFormatter::class.java)) {
                CommonHelpers.resolveViewModel(scope, PriceFormatter::class)
            } else {
                scope.get<Any>(PriceFormatter::class, null, null)
            }) as PriceFormatter
        // SupportViewModel is the product of index 10, so it is a ViewModel. It passes the first
        // test only if it implements HostBinding. Otherwise the middle branch sends it to
        // resolveViewModel, and the final else is never reached for it.
        val supportViewModel: SupportViewModel =
            (if (HostBinding::class.java.isAssignableFrom(SupportViewModel::class.java)) {
                scope.get<Any>(SupportViewModel::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(SupportViewModel::class.java)) {
                CommonHelpers.resolveViewModel(scope, SupportViewModel::class)
            } else {
                scope.get<Any>(SupportViewModel::class, null, null)
            }) as SupportViewModel
        // AnalyticsTrackerWrapper is requested by the profile, receipt, support and V2G setup
        // builders. It uses the three-branch test here and the two-branch test in the support
        // builder.
        val analyticsTrackerWrapper: AnalyticsTrackerWrapper =
            (if (HostBinding::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java)) {
                scope.get<Any>(AnalyticsTrackerWrapper::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java)) {
                CommonHelpers.resolveViewModel(scope, AnalyticsTrackerWrapper::class)
            } else {
                scope.get<Any>(AnalyticsTrackerWrapper::class, null, null)
            }) as AnalyticsTrackerWrapper
        // The seventeen arguments are passed in lookup order. Context is fifth and the analytics
        // tracker is last.
        return ProfileViewModel(
            brasaRoLogic,
            invoiceStateHolder,
            retrieveLastMonthStats,
            retrieveUser,
            context,
            paymentCardsLogic,
            retrieveOtpPaymentMethods,
            profileDisplayMapper,
            userPreferencesFlows,
            h,
            assetConfigMapper,
            retrieveSellerAssets,
            isLoggedInUseCase,
            navigationViewModel,
            priceFormatter,
            supportViewModel,
            analyticsTrackerWrapper,
        )
    }

    /**
     * Index 22 builds the PublicFragmentViewModel from twenty-one dependencies. The builder mixes
     * the two test forms from one type to the next, and the source chosen for each type is the
     * same either way.
     */
    private fun createPublicChargingHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): PublicFragmentViewModel {
        // HomeLogic is requested only by this builder. The three-branch test sends it to scope.get
        // unless it is a ViewModel that is not a HostBinding.
        val homeLogic: HomeLogic =
            (if (HostBinding::class.java.isAssignableFrom(HomeLogic::class.java)) {
                scope.get<Any>(HomeLogic::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(HomeLogic::class.java)) {
                CommonHelpers.resolveViewModel(scope, HomeLogic::class)
            } else {
                scope.get<Any>(HomeLogic::class, null, null)
            }) as HomeLogic
        val chargeLogic: ChargeLogic =
            (if (HostBinding::class.java.isAssignableFrom(ChargeLogic::class.java) || !ViewModel::class.java.isAssignableFrom(ChargeLogic::class.java)) {
                scope.get<Any>(ChargeLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ChargeLogic::class)
            }) as ChargeLogic
        val paymentCardsLogic: PaymentCardsLogic =
            (if (HostBinding::class.java.isAssignableFrom(PaymentCardsLogic::class.java) || !ViewModel::class.java.isAssignableFrom(PaymentCardsLogic::class.java)) {
                scope.get<Any>(PaymentCardsLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, PaymentCardsLogic::class)
            }) as PaymentCardsLogic
        val retrieveResourceStrings: RetrieveResourceStrings =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveResourceStrings::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveResourceStrings::class.java)) {
                scope.get<Any>(RetrieveResourceStrings::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveResourceStrings::class)
            }) as RetrieveResourceStrings
        val invoiceStateHolder: InvoiceStateHolder =
            (if (HostBinding::class.java.isAssignableFrom(InvoiceStateHolder::class.java) || !ViewModel::class.java.isAssignableFrom(InvoiceStateHolder::class.java)) {
                scope.get<Any>(InvoiceStateHolder::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, InvoiceStateHolder::class)
            }) as InvoiceStateHolder
        // MinStationDisplayableMapper uses the three-branch test here and the two-branch test in
        // the favourites builder. Both reach the same source.
        val minStationDisplayableMapper: MinStationDisplayableMapper =
            (if (HostBinding::class.java.isAssignableFrom(MinStationDisplayableMapper::class.java)) {
                scope.get<Any>(MinStationDisplayableMapper::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(MinStationDisplayableMapper::class.java)) {
                CommonHelpers.resolveViewModel(scope, MinStationDisplayableMapper::class)
            } else {
                scope.get<Any>(MinStationDisplayableMapper::class, null, null)
            }) as MinStationDisplayableMapper
        // JsonParserImpl is looked up by its concrete class, so the scope must hold a definition
        // under JsonParserImpl itself.
        val jsonParserImpl: JsonParserImpl =
            (if (HostBinding::class.java.isAssignableFrom(JsonParserImpl::class.java)) {
                scope.get<Any>(JsonParserImpl::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(JsonParserImpl::class.java)) {
                CommonHelpers.resolveViewModel(scope, JsonParserImpl::class)
            } else {
                scope.get<Any>(JsonParserImpl::class, null, null)
            }) as JsonParserImpl
        val publicFragmentUpdateMapLogic: PublicFragmentUpdateMapLogic =
            (if (HostBinding::class.java.isAssignableFrom(PublicFragmentUpdateMapLogic::class.java)) {
                scope.get<Any>(PublicFragmentUpdateMapLogic::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(PublicFragmentUpdateMapLogic::class.java)) {
                CommonHelpers.resolveViewModel(scope, PublicFragmentUpdateMapLogic::class)
            } else {
                scope.get<Any>(PublicFragmentUpdateMapLogic::class, null, null)
            }) as PublicFragmentUpdateMapLogic
        val userPreferencesFlows: UserPreferencesFlows =
            (if (HostBinding::class.java.isAssignableFrom(UserPreferencesFlows::class.java) || !ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) {
                scope.get<Any>(UserPreferencesFlows::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class)
            }) as UserPreferencesFlows
        val accountInfoLogic: AccountInfoLogic =
            (if (HostBinding::class.java.isAssignableFrom(AccountInfoLogic::class.java) || !ViewModel::class.java.isAssignableFrom(AccountInfoLogic::class.java)) {
                scope.get<Any>(AccountInfoLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, AccountInfoLogic::class)
            }) as AccountInfoLogic
        // BrasaRoLogic uses the three-branch form here and the two-branch form in four other
        // builders. Whichever form is used, the same type goes to the same place.
        val brasaRoLogic: BrasaRoLogic =
            (if (HostBinding::class.java.isAssignableFrom(BrasaRoLogic::class.java)) {
                scope.get<Any>(BrasaRoLogic::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(BrasaRoLogic::class.java)) {
                CommonHelpers.resolveViewModel(scope, BrasaRoLogic::class)
            } else {
                scope.get<Any>(BrasaRoLogic::class, null, null)
            }) as BrasaRoLogic
        val h: H_2 =
            (if (HostBinding::class.java.isAssignableFrom(H_2::class.java) || !ViewModel::class.java.isAssignableFrom(H_2::class.java)) {
                scope.get<Any>(H_2::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, H_2::class)
            }) as H_2
        val retrieveOtpPaymentMethods: RetrieveOtpPaymentMethods =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveOtpPaymentMethods::class.java)) {
                scope.get<Any>(RetrieveOtpPaymentMethods::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(RetrieveOtpPaymentMethods::class.java)) {
                CommonHelpers.resolveViewModel(scope, RetrieveOtpPaymentMethods::class)
            } else {
                scope.get<Any>(RetrieveOtpPaymentMethods::class, null, null)
            }) as RetrieveOtpPaymentMethods
        val distanceFormatter: DistanceFormatter =
            (if (HostBinding::class.java.isAssignableFrom(DistanceFormatter::class.java)) {
                scope.get<Any>(DistanceFormatter::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(DistanceFormatter::class.java)) {
                CommonHelpers.resolveViewModel(scope, DistanceFormatter::class)
            } else {
                scope.get<Any>(DistanceFormatter::class, null, null)
            }) as DistanceFormatter
        val retrieveSellerAssets: RetrieveSellerAssets =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveSellerAssets::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveSellerAssets::class.java)) {
                scope.get<Any>(RetrieveSellerAssets::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveSellerAssets::class)
            }) as RetrieveSellerAssets
        // IsLoggedInUseCase uses the two-branch test here and the three-branch test in the profile
        // and receipt builders. The source does not change between them.
        val isLoggedInUseCase: IsLoggedInUseCase =
            (if (HostBinding::class.java.isAssignableFrom(IsLoggedInUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(IsLoggedInUseCase::class.java)) {
                scope.get<Any>(IsLoggedInUseCase::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, IsLoggedInUseCase::class)
            }) as IsLoggedInUseCase
        val retrieveUser: RetrieveUser =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveUser::class.java)) {
                scope.get<Any>(RetrieveUser::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveUser::class)
            }) as RetrieveUser
        // AccountTokenStore is requested only by this builder. As a non-HostBinding, non-ViewModel
        // class, it would come from the final scope.get.
        val accountTokenStore: AccountTokenStore =
            (if (HostBinding::class.java.isAssignableFrom(AccountTokenStore::class.java)) {
                scope.get<Any>(AccountTokenStore::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(AccountTokenStore::class.java)) {
                CommonHelpers.resolveViewModel(scope, AccountTokenStore::class)
            } else {
                scope.get<Any>(AccountTokenStore::class, null, null)
            }) as AccountTokenStore
        // The navigation model is fetched nineteenth here. It is still passed nineteenth in the
        // constructor call.
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        val stationDisplayableMapper: StationDisplayableMapper =
            (if (HostBinding::class.java.isAssignableFrom(StationDisplayableMapper::class.java)) {
                scope.get<Any>(StationDisplayableMapper::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(StationDisplayableMapper::class.java)) {
                CommonHelpers.resolveViewModel(scope, StationDisplayableMapper::class)
            } else {
                scope.get<Any>(StationDisplayableMapper::class, null, null)
            }) as StationDisplayableMapper
        val priceFormatter: PriceFormatter =
            (if (HostBinding::class.java.isAssignableFrom(PriceFormatter::class.java)) {
                scope.get<Any>(PriceFormatter::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(PriceFormatter::class.java)) {
                CommonHelpers.resolveViewModel(scope, PriceFormatter::class)
            } else {
                scope.get<Any>(PriceFormatter::class, null, null)
            }) as PriceFormatter
        // The twenty-one arguments follow lookup order exactly. The price formatter is last.
        return PublicFragmentViewModel(
            homeLogic,
            chargeLogic,
            paymentCardsLogic,
            retrieveResourceStrings,
            invoiceStateHolder,
            minStationDisplayableMapper,
            jsonParserImpl,
            publicFragmentUpdateMapLogic,
            userPreferencesFlows,
            accountInfoLogic,
            brasaRoLogic,
            h,
            retrieveOtpPaymentMethods,
            distanceFormatter,
            retrieveSellerAssets,
            isLoggedInUseCase,
            retrieveUser,
            accountTokenStore,
            navigationViewModel,
            stationDisplayableMapper,
            priceFormatter,
        )
    }

    /**
     * Index 23 builds the ReceiptViewModel from thirteen dependencies. The resolution order and
     * the constructor order differ for three of them.
     */
    private fun createReceiptHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): ReceiptViewModel {
        // IsLoggedInUseCase is the first lookup here, so its failure stops the receipt builder
        // before account or device lookups run.
        val isLoggedInUseCase: IsLoggedInUseCase =
            (if (HostBinding::class.java.isAssignableFrom(IsLoggedInUseCase::class.java)) {
                scope.get<Any>(IsLoggedInUseCase::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(IsLoggedInUseCase::class.java)) {
                CommonHelpers.resolveViewModel(scope, IsLoggedInUseCase::class)
            } else {
                scope.get<Any>(IsLoggedInUseCase::class, null, null)
            }) as IsLoggedInUseCase
        val accountInfoLogic: AccountInfoLogic =
            (if (HostBinding::class.java.isAssignableFrom(AccountInfoLogic::class.java) || !ViewModel::class.java.isAssignableFrom(AccountInfoLogic::class.java)) {
                scope.get<Any>(AccountInfoLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, AccountInfoLogic::class)
            }) as AccountInfoLogic
        val retrieveDeviceId: RetrieveDeviceId =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveDeviceId::class.java) || !ViewModel::class.java.isAssignableFrom(RetrieveDeviceId::class.java)) {
                scope.get<Any>(RetrieveDeviceId::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RetrieveDeviceId::class)
            }) as RetrieveDeviceId
        // RequestReceipt is resolved right after the device id, and it is passed fourth, in the
        // same position.
        val requestReceipt: RequestReceipt =
            (if (HostBinding::class.java.isAssignableFrom(RequestReceipt::class.java) || !ViewModel::class.java.isAssignableFrom(RequestReceipt::class.java)) {
                scope.get<Any>(RequestReceipt::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, RequestReceipt::class)
            }) as RequestReceipt
        val userPreferencesFlows: UserPreferencesFlows =
            (if (HostBinding::class.java.isAssignableFrom(UserPreferencesFlows::class.java) || !ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) {
                scope.get<Any>(UserPreferencesFlows::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class)
            }) as UserPreferencesFlows
        val odometerLogic: OdometerLogic =
            (if (HostBinding::class.java.isAssignableFrom(OdometerLogic::class.java) || !ViewModel::class.java.isAssignableFrom(OdometerLogic::class.java)) {
                scope.get<Any>(OdometerLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, OdometerLogic::class)
            }) as OdometerLogic
        val receiptDisplayableMapper: ReceiptDisplayableMapper =
            (if (HostBinding::class.java.isAssignableFrom(ReceiptDisplayableMapper::class.java) || !ViewModel::class.java.isAssignableFrom(ReceiptDisplayableMapper::class.java)) {
                scope.get<Any>(ReceiptDisplayableMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ReceiptDisplayableMapper::class)
            }) as ReceiptDisplayableMapper
        val receiptLogic: ReceiptLogic =
            (if (HostBinding::class.java.isAssignableFrom(ReceiptLogic::class.java) || !ViewModel::class.java.isAssignableFrom(ReceiptLogic::class.java)) {
                scope.get<Any>(ReceiptLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, ReceiptLogic::class)
            }) as ReceiptLogic
        // The analytics tracker uses the three-branch test. The neighbouring lookups use the
        // two-branch test and pick sources the same way.
        val analyticsTrackerWrapper: AnalyticsTrackerWrapper =
            (if (HostBinding::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java)) {
                scope.get<Any>(AnalyticsTrackerWrapper::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java)) {
                CommonHelpers.resolveViewModel(scope, AnalyticsTrackerWrapper::class)
            } else {
                scope.get<Any>(AnalyticsTrackerWrapper::class, null, null)
            }) as AnalyticsTrackerWrapper
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        val supportViewModel: SupportViewModel =
            (if (HostBinding::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(SupportViewModel::class.java)) {
                scope.get<Any>(SupportViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SupportViewModel::class)
            }) as SupportViewModel
        val solidLoadingClicks: SolidLoadingClicks =
            (if (HostBinding::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(SolidLoadingClicks::class.java)) {
                scope.get<Any>(SolidLoadingClicks::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SolidLoadingClicks::class)
            }) as SolidLoadingClicks
        val h: H_2 =
            (if (HostBinding::class.java.isAssignableFrom(H_2::class.java) || !ViewModel::class.java.isAssignableFrom(H_2::class.java)) {
                scope.get<Any>(H_2::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, H_2::class)
            }) as H_2
        // Arguments are positional. solidLoadingClicks is passed before navigationViewModel and
        // supportViewModel, although it was resolved after them. The order here follows the
        // constructor, not the lookups.
        return ReceiptViewModel(
            isLoggedInUseCase,
            accountInfoLogic,
            retrieveDeviceId,
            requestReceipt,
            userPreferencesFlows,
            odometerLogic,
            receiptDisplayableMapper,
            receiptLogic,
            analyticsTrackerWrapper,
            solidLoadingClicks,
            navigationViewModel,
            supportViewModel,
            h,
        )
    }

    /**
     * Index 11 builds the RegistrationViewModel from three dependencies: a navigator, the support
     * model and the navigation model.
     */
    private fun createRegistrationHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): RegistrationViewModel {
        // Navigator is an import alias for nav.NavHandler. The lookup key is that class, which is
        // separate from the NavigationViewModel fetched below, and both are passed in.
        val navigator: Navigator =
            (if (HostBinding::class.java.isAssignableFrom(Navigator::class.java) || !ViewModel::class.java.isAssignableFrom(Navigator::class.java)) {
                scope.get<Any>(Navigator::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, Navigator::class)
            }) as Navigator
        val supportViewModel: SupportViewModel =
            (if (HostBinding::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(SupportViewModel::class.java)) {
                scope.get<Any>(SupportViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SupportViewModel::class)
            }) as SupportViewModel
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        return RegistrationViewModel(
            navigator,
            supportViewModel,
            navigationViewModel,
        )
    }

    /**
     * Index 10 builds the SupportViewModel that seven other builders here request. What those
     * builders receive depends on how the scope or resolveViewModel produces this type.
     */
    private fun createSupportViewModel(
        scope: Scope,
        parameters: DefinitionParameters
    ): SupportViewModel {
        // SupportTypeProvider is requested only by this builder, and it is the first of its three
        // lookups.
        val supportTypeProvider: SupportTypeProvider =
            (if (HostBinding::class.java.isAssignableFrom(SupportTypeProvider::class.java) || !ViewModel::class.java.isAssignableFrom(SupportTypeProvider::class.java)) {
                scope.get<Any>(SupportTypeProvider::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, SupportTypeProvider::class)
            }) as SupportTypeProvider
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // The analytics tracker goes through the two-branch test here. It is passed last.
        val analyticsTrackerWrapper: AnalyticsTrackerWrapper =
            (if (HostBinding::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java) || !ViewModel::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java)) {
                scope.get<Any>(AnalyticsTrackerWrapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, AnalyticsTrackerWrapper::class)
            }) as AnalyticsTrackerWrapper
        // The three arguments follow lookup order: type provider, navigation model, analytics
        // tracker.
        return SupportViewModel(
            supportTypeProvider,
            navigationViewModel,
            analyticsTrackerWrapper,
        )
    }

    /**
     * Index 24 builds the V2G setup info ViewModel from the preference flows and the navigation
     * model, in that order.
     */
    private fun createV2gSetupInfoViewModel(
        scope: Scope,
        parameters: DefinitionParameters
    ): V2gSetupInfoViewModel {
        // The three-branch test for UserPreferencesFlows gives the same source as the two-branch
        // test used in other builders.
        val userPreferencesFlows: UserPreferencesFlows =
            (if (HostBinding::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) {
                scope.get<Any>(UserPreferencesFlows::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) {
                CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class)
            } else {
                scope.get<Any>(UserPreferencesFlows::class, null, null)
            }) as UserPreferencesFlows
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        return V2gSetupInfoViewModel(
            userPreferencesFlows,
            navigationViewModel,
        )
    }

    /**
     * Index 19 builds the V2G setup ViewModel from five dependencies. Context is fourth, before
     * the navigation model.
     */
    private fun createV2gSetupViewModel(
        scope: Scope,
        parameters: DefinitionParameters
    ): V2gSetupViewModel {
        val userPreferencesFlows: UserPreferencesFlows =
            (if (HostBinding::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) {
                scope.get<Any>(UserPreferencesFlows::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) {
                CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class)
            } else {
                scope.get<Any>(UserPreferencesFlows::class, null, null)
            }) as UserPreferencesFlows
        val analyticsTrackerWrapper: AnalyticsTrackerWrapper =
            (if (HostBinding::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java) || !ViewModel::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java)) {
                scope.get<Any>(AnalyticsTrackerWrapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, AnalyticsTrackerWrapper::class)
            }) as AnalyticsTrackerWrapper
        // V2gLogic is requested only by this builder. A missing definition stops it before the
        // Context lookup.
        val v2gLogic: V2gLogic =
            (if (HostBinding::class.java.isAssignableFrom(V2gLogic::class.java) || !ViewModel::class.java.isAssignableFrom(V2gLogic::class.java)) {
                scope.get<Any>(V2gLogic::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, V2gLogic::class)
            }) as V2gLogic
        // This is the same Context reasoning as the token builder: scope.get always supplies it.
        val context: Context =
            (if (HostBinding::class.java.isAssignableFrom(Context::class.java) || !ViewModel::class.java.isAssignableFrom(Context::class.java)) {
                scope.get<Any>(Context::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, Context::class)
            }) as Context
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // The five arguments follow lookup order. Context is passed fourth.
        return V2gSetupViewModel(
            userPreferencesFlows,
            analyticsTrackerWrapper,
            v2gLogic,
            context,
            navigationViewModel,
        )
    }

    /**
     * Index 20 builds the UserPricingViewModel from the user retrieval use case and the price
     * formatter.
     */
    private fun createUserPricingHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserPricingViewModel {
        // RetrieveUser uses the three-branch test here and the two-branch test in six other
        // builders. The source is the same in all of them.
        val retrieveUser: RetrieveUser =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveUser::class.java)) {
                scope.get<Any>(RetrieveUser::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(RetrieveUser::class.java)) {
                CommonHelpers.resolveViewModel(scope, RetrieveUser::class)
            } else {
                scope.get<Any>(RetrieveUser::class, null, null)
            }) as RetrieveUser
        val priceFormatter: PriceFormatter =
            (if (HostBinding::class.java.isAssignableFrom(PriceFormatter::class.java) || !ViewModel::class.java.isAssignableFrom(PriceFormatter::class.java)) {
                scope.get<Any>(PriceFormatter::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, PriceFormatter::class)
            }) as PriceFormatter
        return UserPricingViewModel(
            retrieveUser,
            priceFormatter,
        )
    }

    /**
     * Index 21 builds the FavoritesViewModel from six dependencies, passed in the order they are
     * resolved.
     */
    private fun createFavouritesHandler(
        scope: Scope,
        parameters: DefinitionParameters
    ): FavoritesViewModel {
        // RetrieveFavourites is requested only by this builder. Its three-branch test sends it to
        // scope.get unless it is a ViewModel that is not a HostBinding.
        val retrieveFavourites: RetrieveFavourites =
            (if (HostBinding::class.java.isAssignableFrom(RetrieveFavourites::class.java)) {
                scope.get<Any>(RetrieveFavourites::class, null, null)
            } else if (ViewModel::class.java.isAssignableFrom(RetrieveFavourites::class.java)) {
                CommonHelpers.resolveViewModel(scope, RetrieveFavourites::class)
            } else {
                scope.get<Any>(RetrieveFavourites::class, null, null)
            }) as RetrieveFavourites
        // Both station mappers are resolved after the JSON parser. A failure in the parser lookup
        // means neither mapper is fetched.
        val jsonParserImpl: JsonParserImpl =
            (if (HostBinding::class.java.isAssignableFrom(JsonParserImpl::class.java) || !ViewModel::class.java.isAssignableFrom(JsonParserImpl::class.java)) {
                scope.get<Any>(JsonParserImpl::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, JsonParserImpl::class)
            }) as JsonParserImpl
        val stationDisplayableMapper: StationDisplayableMapper =
            (if (HostBinding::class.java.isAssignableFrom(StationDisplayableMapper::class.java) || !ViewModel::class.java.isAssignableFrom(StationDisplayableMapper::class.java)) {
                scope.get<Any>(StationDisplayableMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, StationDisplayableMapper::class)
            }) as StationDisplayableMapper
        val minStationDisplayableMapper: MinStationDisplayableMapper =
            (if (HostBinding::class.java.isAssignableFrom(MinStationDisplayableMapper::class.java) || !ViewModel::class.java.isAssignableFrom(MinStationDisplayableMapper::class.java)) {
                scope.get<Any>(MinStationDisplayableMapper::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, MinStationDisplayableMapper::class)
            }) as MinStationDisplayableMapper
        val isLoggedInUseCase: IsLoggedInUseCase =
            (if (HostBinding::class.java.isAssignableFrom(IsLoggedInUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(IsLoggedInUseCase::class.java)) {
                scope.get<Any>(IsLoggedInUseCase::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, IsLoggedInUseCase::class)
            }) as IsLoggedInUseCase
        val navigationViewModel: NavigationViewModel =
            (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                scope.get<Any>(NavigationViewModel::class, null, null)
            } else {
                CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
            }) as NavigationViewModel
        // The six arguments are positional: favourites retrieval, parser, full mapper, minimal
        // mapper, login check, navigation model.
        return FavoritesViewModel(
            retrieveFavourites,
            jsonParserImpl,
            stationDisplayableMapper,
            minStationDisplayableMapper,
            isLoggedInUseCase,
            navigationViewModel,
        )
    }

    /**
     * The when dispatch runs on every call, and the index never changes. Indexes are not listed in
     * builder declaration order, so the mapping from index to type has to be read from these arms.
     * Every arm yields a ViewModel subtype, which is what lets the plain constructors of index 3
     * and 4 and HomeDestination stand here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ViewModel =
        when (index) {
            // Indexes 0, 1, 2 and 5 build the location, camera, push and deep-link ViewModels.
            0 -> createAttachableController(scope, parameters)

            1 -> createAttachableInteractor(scope, parameters)

            2 -> createAttachableRepository(scope, parameters)

            3 -> createEmptyInstanceA(scope, parameters)

            4 -> createEmptyInstanceB(scope, parameters)

            5 -> createAttachableHelper(scope, parameters)

            // Index 6 produces the BrasaRoViewModel that indexes 14 and 15 also request as a
            // dependency.
            6 -> createBrasaRoViewModel(scope, parameters)

            7 -> createLogicComponent(scope, parameters)

            8 -> createProfileMainViewModel(scope, parameters)

            // Index 9 is the only arm that builds its ViewModel inline instead of through a
            // private builder. Its NavigationViewModel lookup uses the three-branch test, which
            // picks the same source as the two-branch test.
            9 -> {
                // resolved from the scope but not passed on
                val navigationViewModel: NavigationViewModel =
                    (if (HostBinding::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                        scope.get<Any>(NavigationViewModel::class, null, null)
                    } else if (ViewModel::class.java.isAssignableFrom(NavigationViewModel::class.java)) {
                        CommonHelpers.resolveViewModel(scope, NavigationViewModel::class)
                    } else {
                        scope.get<Any>(NavigationViewModel::class, null, null)
                    }) as NavigationViewModel
                // The when branch yields this last expression. invoke returns a HomeDestination
                // built from the literal 0, and none of its arguments come from the scope.
                HomeDestination(0)
            }

            // Index 10 is the SupportViewModel. Indexes 11 to 13 are registration, notifications
            // and the token model.
            10 -> createSupportViewModel(scope, parameters)

            11 -> createRegistrationHandler(scope, parameters)

            12 -> createNotificationsHandler(scope, parameters)

            13 -> createFirebaseTokenHandler(scope, parameters)

            // Indexes 14, 15 and 16 build the BrasaRo state, list and view-state models. The first
            // two request index 6's type.
            14 -> createBrasaRoLoader(scope, parameters)

            15 -> createBrasaRoController(scope, parameters)

            16 -> createBrasaRoViewState(scope, parameters)

            17 -> createNavigationRouter(scope, parameters)

            18 -> createManageCardHandler(scope, parameters)

            19 -> createV2gSetupViewModel(scope, parameters)

            20 -> createUserPricingHandler(scope, parameters)

            21 -> createFavouritesHandler(scope, parameters)

            // Indexes 22 and 23 build the public map and receipt models, the two largest builders
            // in this class.
            22 -> createPublicChargingHandler(scope, parameters)

            23 -> createReceiptHandler(scope, parameters)

            24 -> createV2gSetupInfoViewModel(scope, parameters)

            25 -> createProfileBrasaRoAddUseCase(scope, parameters)

            26 -> createOrderHandler(scope, parameters)

            27 -> createOrder3dSecureHandler(scope, parameters)

            // Index 28 is the last explicit arm. Any other value, such as 29 or a negative number,
            // falls to the else arm, which builds the invoice list.
            28 -> createNavigationHandler(scope, parameters)

            else -> createInvoiceListHandler(scope, parameters)
        }
}
