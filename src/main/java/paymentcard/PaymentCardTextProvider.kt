package paymentcard

import app.ui.helpers.BrandResources
import app.util2.SpanHighlighter

/** The texts of the registration-complete screen and the styling of the email inside them. */
class PaymentCardTextProvider(val brandResources: BrandResources, val styler: SpanHighlighter)
