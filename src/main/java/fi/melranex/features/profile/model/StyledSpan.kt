/*
 * Holds text plus an optional array of style/argument pairs, which is parcelled and compared by
 * content. The array is written as its length and then each pair serialized, with -1 standing for
 * a null array. The Parcel constructor reads it back in that order.
 */
package fi.melranex.features.profile.model

import android.os.Parcel
import android.os.Parcelable

class StyledSpan(

    /**
     * The full text to which the styles are applied
     */
    val fullText: String,

    /**
     * Pairs of styles and their arguments
     */
    val styleArgs: Array<Pair<String, Int>>?

) : Parcelable {
    companion object CREATOR: Parcelable.Creator<StyledSpan> {
        override fun createFromParcel(parcel: Parcel): StyledSpan {
            return StyledSpan(parcel)
        }

        override fun newArray(size: Int): Array<StyledSpan?> {
            return arrayOfNulls(size)
        }

    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            if (size < 0) null else Array(size) {
                (parcel.readSerializable() as Pair<String, Int>)
            }
        }
    )

    /**
     * Arrays compare by reference, so styleArgs is checked with contentEquals, which also treats
     * two null arrays as equal. hashCode mirrors this with contentHashCode, so equal spans hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        (other as StyledSpan).let {
            if (fullText != it.fullText) return false
            if (!styleArgs.contentEquals(it.styleArgs)) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = fullText.hashCode()
        result = 31 * result + styleArgs.contentHashCode()
        return result
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "StyledSpan(fullText=$fullText, spannedTextToStylesArgs=${styleArgs.contentToString()})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullText)
        // For example, two pairs write 2 followed by two serialized Pairs. A null array writes -1,
        // which the reader turns back into null.
        dest.writeInt(styleArgs?.size ?: -1)
        styleArgs?.forEach {
            dest.writeSerializable(it)
        }
    }


}
