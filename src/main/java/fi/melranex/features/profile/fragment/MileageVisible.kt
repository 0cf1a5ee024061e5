/*
 * Mileage shows only when visible is true and mileage has non-whitespace text.
 */
package fi.melranex.features.profile.fragment

fun mileageVisible(visible: Boolean, mileage: String): Boolean = visible && mileage.isNotBlank()
