package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.GridSpacingDecoration
import androidx.navigation.NavOptions
import fi.melranex.R
import api.serialization.Validation
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.contentType
import fi.melranex.sharedlogic.api.model.HandledHttpException

/**
 * The app's collection helpers under their short names: n = an empty list, D = a list of the given
 * items, G and C = a list of one item, u = the last index; H = navigation options from a builder block;
 * S = the text, or null when it is null or blank; l = a request's content type; F = the server's first
 * message for a refused field; s = a connector type's icon; p = what an error says (the server's
 * message for a refused call, which a field shows and a log records); c = a
 * recycler decoration that spaces items by a fragment's dimension.
 */
object e_2 {
    @JvmStatic
    fun n(): List<Nothing> = emptyList()

    @JvmStatic
    fun <T> D(items: Array<out T>): List<T> = items.asList()

    @JvmStatic
    fun <T> G(item: T): List<T> = listOf(item)

    @JvmStatic
    fun <T> C(item: T): List<T> = listOf(item)

    @JvmStatic
    fun u(list: List<*>): Int = list.lastIndex

    @JvmStatic
    fun H(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(optionsBuilder)

    @JvmStatic
    fun S(text: String?): String? = if (text.isNullOrBlank()) null else text

    @JvmStatic
    fun l(builder: HttpMessageBuilder, type: ContentType) = builder.contentType(type)

    @JvmStatic
    fun F(validation: Validation, key: String): String? = validation.errors[key]?.firstOrNull()

    /** One placeholder icon serves every connector type. */
    fun s(context: Context, type: String?): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_connector_type)

    fun p(error: Throwable): String = (error as? HandledHttpException)?.apiMessage ?: error.message ?: error.toString()

    @JvmStatic
    fun c(fragment: Fragment, @DimenRes spacing: Int): RecyclerView.ItemDecoration =
        GridSpacingDecoration(fragment.resources.getDimensionPixelSize(spacing), 0, 0)
}
