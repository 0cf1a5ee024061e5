package com.bumptech.glide

import android.content.Context
import android.view.View
import app.domain.models.Receipt
import app.payments.api.ReceiptsListDataResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.LocalDate
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import ui.ScopedFragment

/**
 * The app's view and flow helpers under their short names: k = dp to pixels, l = a child view by
 * id, u = a view model from Koin, f/h/i = the latest values of two, three or four flows combined.
 */
object d_2 {
    @JvmStatic
    fun k(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun <T : View> l(view: View, id: Int): T? = view.findViewById(id)

    /** The view model of [viewModelClass] in [store], built in the owner's Koin scope when it has one. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> u(owner: Any?, viewModelClass: KClass<T>, qualifier: Qualifier?, store: ViewModelStore): T {
        val scoped = owner as? ScopedFragment
        return resolveViewModel(
            viewModelClass,
            store,
            null,
            scoped?.getCreationExtras() ?: CreationExtras.Empty,
            qualifier,
            scoped?.getKoinScope() ?: GlobalContext.get().scopeRegistry.rootScope,
            null,
        )
    }

    @JvmStatic
    fun <A, B, R> f(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R): Flow<R> =
        combine(first, second, transform)

    @JvmStatic
    fun <A, B, C, R> h(first: Flow<A>, second: Flow<B>, third: Flow<C>, transform: suspend (A, B, C) -> R): Flow<R> =
        combine(first, second, third, transform)

    @JvmStatic
    fun <A, B, C, D, R> i(
        first: Flow<A>,
        second: Flow<B>,
        third: Flow<C>,
        fourth: Flow<D>,
        transform: suspend (A, B, C, D) -> R,
    ): Flow<R> = combine(first, second, third, fourth, transform)

    /** The receipts of a list response as the app keeps them; a receipt without a year takes its date's, an unknown type is Unknown. */
    @JvmStatic
    fun C(data: ReceiptsListDataResponse): List<Receipt> = data.receipts.orEmpty().map { receipt ->
        val date = receipt.date?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        Receipt(
            id = receipt.id.orEmpty(),
            year = receipt.year?.takeIf { it.isNotBlank() } ?: date?.year?.toString().orEmpty(),
            date = date,
            number = receipt.number.orEmpty(),
            amount = receipt.amount ?: 0.0,
            type = Receipt.Type.entries.firstOrNull { it.apiValue == receipt.type } ?: Receipt.Type.Unknown,
            currency = receipt.currency,
        )
    }
}
