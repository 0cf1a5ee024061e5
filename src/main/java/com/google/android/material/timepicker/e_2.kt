package com.google.android.material.timepicker

import android.text.InputFilter
import android.text.Spanned

/**
 * Material's time-picker input filter (Material 1.4 and later, whose resources aapt can't read)
 * under its short name: an edit is kept only while the whole text, read as a number, is at most [max].
 */
class e_2(private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = StringBuilder(dest).replace(dstart, dend, source.substring(start, end)).toString()
        return if ((text.toIntOrNull() ?: return "") <= max) null else ""
    }
}
