/*
 * Holds the whole state of the reimbursement form: its text blocks, the bic, iban and price
 * inputs, and two buttons.
 */
package app.fleet.ui

data class UiModel(
    val reimbursementHeader: TextModel,
    val reimbursementInfoText: TextModel,
    val bankInfoHeader: TextModel,
    val costInfoHeader: TextModel,
    val costInfoText: TextModel,
    val bic: InputModel,
    val iban: InputModel,
    val price: InputModel,
    val confirmButton: ButtonModel,
    val saveButton: ButtonModel,
) {
    /**
     * Returns true when bic, iban or price is flagged invalid or is still empty; a valid but empty
     * iban still counts as incomplete.
     */
    fun isIncomplete(): Boolean {
        return !bic.isValid ||
            !iban.isValid ||
            !price.isValid ||
            bic.inputValue.isEmpty() ||
            iban.inputValue.isEmpty() ||
            price.inputValue.isEmpty()
    }
}
