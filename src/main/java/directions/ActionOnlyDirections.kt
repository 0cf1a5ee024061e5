package directions

/** Navigation's ActionOnlyNavDirections under its short name. */
typealias ActionOnlyDirections = androidx.navigation.ActionOnlyNavDirections
