package app.constant

/**
 * The customer's payment plan, read from the account's customerPlan text.
 */
enum class CustomerPlanName { Onetime, Prepaid, PostpaidByInvoice, PostpaidByCard }
