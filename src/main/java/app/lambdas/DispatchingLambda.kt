/*
 * Implements one function object whose body is chosen by caseIndex at construction. Each invoke
 * casts captured and the argument t to the types that branch expects, so a mismatched type throws
 * ClassCastException. Some branches act on a fragment, activity or view model and return Unit.
 * Others return a computed value: a predicate result, a replacement element, a copied
 * RegistrationData or a merged collection.
 */
package app.lambdas

import adapters.BinderAdapter
import adapters.EmptyBindAction
import android.graphics.Canvas
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import app.account.ui.Country
import app.deeplink.DeepLinkItem
import app.deeplink.ErrorReason
import app.domain.models.RegistrationData
import app.domain.models.VoucherData
import app.ui.helpers.BindingDelegate
import app.ui.helpers.lowerCaseIfEnglish
import fi.melranex.features.admin.AdminCell
import fi.melranex.features.admin.AdminFragment
import fi.melranex.features.favorites.FavoritesFragment
import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardViewModel
import fi.melranex.features.profile.account.CountrySelectFragment
import fi.melranex.features.profile.account.EditAccountViewModel
import fi.melranex.features.qr.ScanCodeViewModel
import fi.melranex.features.search.SearchActivity
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import fi.melranex.refactor.registration.RegistrationContainerFragment
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel
import fi.melranex.refactor.ui.widget.common.CommonImageView
import fi.melranex.refactor.ui.widget.view.PhoneNumberView
import fi.melranex.sharedlogic.feature.auth.data.AuthConfig
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import fi.melranex.ui.main.MainActivity
import input.Callback
import io.ktor.client.plugins.auth.providers.b_2
import items.Item
import records.Record
import result.SuccessResult
import scan.ScanFailure

/**
 * One function object shared by several call sites; [caseIndex] selects which body runs
 * and [captured] holds the value that body closes over.
 */
class DispatchingLambda(val captured: Any?, val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Any?): Any? {
        // caseIndex is fixed per instance, so an instance always runs the same branch; any index
        // below 0 or above 21 reaches the else branch.
        when (this.caseIndex) {
            0 -> {
                val fragment = captured as AdminFragment
                val adapter = t as BinderAdapter
                // 146 is a data-binding variable id
                adapter.bindVariable(146, fragment.viewModel)
                // Registers AdminCell on the adapter with the resource id given as the second
                // argument and an empty bind action, after the view model is bound.
                BinderAdapter.addCell(adapter, 2131558438, AdminCell::class.java, EmptyBindAction)
                return Unit
            }
            1 -> {
                return FavoritesFragment.onStationClicked(captured as FavoritesFragment, t as StationResponse)
            }
            2 -> {
                (captured as PrepaidOrPostpaidCustomerManageCardViewModel).progress.hide()
                return Unit
            }
            3 -> {
                val fragment = captured as CountrySelectFragment
                val country = t as Country
                // The lookup is null-safe: without a COUNTRY_ADDRESS entry nothing is written, but
                // the country list is still closed below.
                fragment.editAccountViewModel.fields[EditAccountViewModel.UserInfo.COUNTRY_ADDRESS]
                    ?.valueFlow
                    ?.j(lowerCaseIfEnglish(country.name))
                fragment.countryListViewModel.close()
                return Unit
            }
            4 -> {
                (captured as ScanCodeViewModel).events.j(ScanFailure())
                return Unit
            }
            5 -> {
                val activity = captured as SearchActivity
                val adapter = t as BinderAdapter
                // 146 is a data-binding variable id
                adapter.bindVariable(146, activity.viewModel)
                BinderAdapter.addCell(adapter, 2131558742, SearchResultEntry::class.java, EmptyBindAction)
                return Unit
            }
            6 -> {
                val selected = captured as Item
                val item = t as Item
                // Matches by id, not by identity: two distinct Item objects that both have id 7
                // count as equal here.
                return item.id == selected.id
            }
            7 -> {
                // Replaces any TariffsActionCell with captured and passes every other value
                // through unchanged.
                return if (t !is TariffsActionCell) t else captured
            }
            8 -> {
                (captured as Function0<*>).invoke()
                return Unit
            }
            9 -> {
                (captured as RegistrationContainerFragment).viewModel.onStepChanged()
                return Unit
            }
            10 -> {
                val voucherData = (captured as SuccessResult<*>).data as VoucherData
                // Copies the registration data with both voucher fields from the successful
                // result; the cast throws if data holds something other than VoucherData.
                return (t as RegistrationData).copy(
                    voucher = voucherData.voucher,
                    voucherAmount = voucherData.voucherAmount,
                )
            }
            11 -> {
                val model = captured as ChargeCountryUiModel
                return (t as RegistrationData).copy(
                    chargeCountry = model.name,
                    countryCode = model.countryCode,
                    brand = model.brand,
                )
            }
            12 -> {
                // Ignores t and always yields the captured registration data.
                return (captured as RegistrationData)
            }
            13 -> {
                return CommonImageView.onDraw(captured as CommonImageView, t as Canvas)
            }
            14 -> {
                (captured as Callback).onChanged()
                return Unit
            }
            15 -> {
                return (captured as PhoneNumberView).phoneUtil.getRegionCodeForCountryCode(t as Int)
            }
            16 -> {
                return AuthConfig.configureBearer(captured as AuthConfig, t as b_2)
            }
            17 -> {
                val reason = captured as ErrorReason
                // A null item maps to null; otherwise the destination is kept and the item is
                // rebuilt with true and the captured reason.
                val item = t as DeepLinkItem?
                if (item != null) {
                    return DeepLinkItem(item.destination, true, reason)
                }
                return null
            }
            18 -> {
                val dto = captured
                // A null list counts as empty, and the value is appended only when absent. For
                // example, [a] with b gives [a, b], while [a, b] with b stays [a, b].
                val list = (t as List<Any?>?) ?: emptyList()
                return if (!list.contains(dto)) list + dto else list
            }
            19 -> {
                val records = captured as List<Record>
                val map = t as Map<Any?, Any?>?
                val merged = (map ?: emptyMap()).toMutableMap()
                // putAll overwrites existing keys that equal a record id. associateBy keeps the
                // last record for a repeated id, so records {1, A} then {1, B} leave key 1 mapped
                // to B.
                merged.putAll(records.associateBy { it.id })
                return merged
            }
            20 -> {
                return MainActivity.showAlreadyTriedReactivateSubscriptionErrorDialog(
                    captured as MainActivity,
                    t as OnBackPressedCallback,
                )
            }
            21 -> {
                val delegate = captured as BindingDelegate
                (t as LifecycleOwner?)?.lifecycle?.a(delegate)
                return Unit
            }
            else -> {
                val transform = captured as (Throwable) -> Throwable
                val e = t as Throwable
                // Keeps the copy only when its message matches the original exception
                return runCatching {
                    // runCatching turns an exception from transform into a null result. The copy
                    // is also kept when its message equals e.toString(). For example, e =
                    // IllegalStateException("x") and a copy message of
                    // "java.lang.IllegalStateException: x".
                    val copy = transform(e)
                    if (e.message != copy.message && copy.message != e.toString()) null else copy
                }.getOrNull()
            }
        }
    }
}
