package payment.voucher

data class ErrorResult(val error: String) : ApiV4Impl() {
    /**
     * Prints as Error(...) rather than the default ErrorResult(...) form.
     */
    override fun toString(): String = "Error(error=$error)"
}
