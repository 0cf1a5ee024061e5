package databinding

/** The card info screen's binding, under the name its fragment gives it. */
typealias PrepaidCustomerManageCardsInfoFragmentBinding = app.databinding.ConstraintTwoTextBinding
