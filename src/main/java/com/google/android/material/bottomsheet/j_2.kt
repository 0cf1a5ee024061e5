package com.google.android.material.bottomsheet

import android.view.View

/**
 * A bottom-sheet callback made with its owner and a kind (3: MainScreenActivity's sheet). Nothing in the code tells
 * what it does on a state change or a slide, so it leaves the sheet to its behaviour.
 */
class j_2(owner: Any, kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
