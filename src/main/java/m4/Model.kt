package m4

// com.google.android.gms.maps.model under the short names that the app's files use.

typealias b_2 = com.google.android.gms.maps.model.BitmapDescriptor
typealias c_2 = com.google.android.gms.maps.model.Marker
