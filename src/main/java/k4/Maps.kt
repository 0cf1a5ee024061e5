package k4

/** com.google.android.gms.maps.GoogleMap under its short name. */
typealias f_2 = com.google.android.gms.maps.GoogleMap
