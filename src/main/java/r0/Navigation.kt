package r0

/** androidx.navigation.NavController under its short name. */
typealias w_2 = androidx.navigation.NavController
