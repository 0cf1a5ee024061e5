/*
 * DiffUtil's item comparison callback under a short generic alias.
 */
package androidx.recyclerview.widget

typealias v_2<T> = DiffUtil.ItemCallback<T>
