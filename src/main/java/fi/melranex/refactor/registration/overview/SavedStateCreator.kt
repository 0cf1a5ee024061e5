package fi.melranex.refactor.registration.overview

import android.os.Parcel
import android.os.Parcelable

/** Reads the parent state, then the flag, in the order SavedState.writeToParcel writes them. */
class SavedStateCreator : Parcelable.Creator<MelranexCheckbox.SavedState> {
    override fun createFromParcel(parcel: Parcel) = MelranexCheckbox.SavedState(
        parcel.readParcelable(MelranexCheckbox.SavedState::class.java.classLoader),
        parcel.readInt() != 0
    )

    override fun newArray(size: Int) = arrayOfNulls<MelranexCheckbox.SavedState>(size)
}
