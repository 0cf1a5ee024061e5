/*
 * Holds the icon and text resource ids plus a visibility flag for an action cell in the tariff
 * list. It is a plain class, so equals, hashCode and toString are written by hand over the same
 * four fields, and parceling writes those four as ints.
 */
package fi.melranex.features.tariffs.weakly.cells

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import creators.IndexedParcelableCreator

import adapters.PlaceholderKey

import fi.melranex.refactor.ui.binderadapter.BinderCell

class TariffsActionCell(@field:DrawableRes @param:DrawableRes val icon: Int,
                        @field:StringRes @param:StringRes val infoDescription: Int,
                        @field:StringRes @param:StringRes val infoAction: Int,
                        val infoDescriptionVisible: Boolean,
) : BinderCell {

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = IndexedParcelableCreator(12) as Parcelable.Creator<TariffsActionCell>
    }

    /**
     * Every instance returns the same shared key, so keys alone never tell two of these cells
     * apart, while equals compares the fields.
     */
    override val key: Any
        get() = PlaceholderKey.key

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(icon)
        dest.writeInt(infoDescription)
        dest.writeInt(infoAction)
        dest.writeInt(if (infoDescriptionVisible) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TariffsActionCell) return false

        if (icon != other.icon) return false
        if (infoDescription != other.infoDescription) return false
        if (infoAction != other.infoAction) return false
        if (infoDescriptionVisible != other.infoDescriptionVisible) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash. For icon 1, description 2, action 3 and a false flag, the
        // result goes 1, then 33, then 1026, then 31806 plus false.hashCode() 1237, giving 33043.
        var result = icon
        result = 31 * result + infoDescription
        result = 31 * result + infoAction
        result = 31 * result + infoDescriptionVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "TariffsActionCell(" +
                "icon=$icon, " +
                "infoDescription=$infoDescription, " +
                "infoAction=$infoAction, " +
                "infoDescriptionVisible=$infoDescriptionVisible" +
                ")"
    }
}
