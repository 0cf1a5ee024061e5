package orderweb

/** The state of the 3-D Secure order page; each new page starts INITIAL. */
enum class OrderWebState { INITIAL }
