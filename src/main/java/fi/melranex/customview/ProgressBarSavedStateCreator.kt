/*
 * Rebuilds the progress indicator's SavedState from a parcel when the view's state is restored.
 */
package fi.melranex.customview

import android.os.Parcel
import android.os.Parcelable

class ProgressBarSavedStateCreator :
    Parcelable.Creator<MelranexProgressBarIndicatorView.SavedState> {
    /**
     * Reads in the same order writeToParcel writes: parent state, current step, step count, then
     * progress percent, so both orders must change together.
     */
    override fun createFromParcel(
        parcel: Parcel
    ) = MelranexProgressBarIndicatorView.SavedState(
        parcel.readParcelable(MelranexProgressBarIndicatorView.SavedState::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    )

    override fun newArray(size: Int) =
        arrayOfNulls<MelranexProgressBarIndicatorView.SavedState>(size)
}
