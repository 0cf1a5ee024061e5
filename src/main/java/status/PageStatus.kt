package status

/** Where the payment provider's card page stands. */
enum class PageStatus { InProgress, Completed, Failed, Cancelled }
