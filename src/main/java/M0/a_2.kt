package M0

/** androidx.viewbinding.ViewBinding under its short name. */
typealias a_2 = androidx.viewbinding.ViewBinding
