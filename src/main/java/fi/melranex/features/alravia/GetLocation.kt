/*
 * Always yields a null location without reading any location source.
 */
package fi.melranex.features.alravia

import android.location.Location

internal suspend fun PublicFragmentViewModel.getLocation(): Location? = null
