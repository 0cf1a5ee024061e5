/*
 * Forwards an edit from one view of an EditAccountBinding to the matching field of the view model
 * held in holder.mPanel. The caseIndex given at construction decides which view is read and which
 * UserInfo key receives the value. onTextChanged reads that view's current text, or for case 6 the
 * phone view's error, and passes it to j on that field's textFlow or errorFlow. If mPanel,
 * fieldsByInfo, the key's entry or the flow is null, the change is dropped.
 */
package app.databinding

import Bindings.TextChangeListener
import fi.melranex.features.profile.account.EditAccountViewModel.UserInfo
import kotlinx.coroutines.flow.j

class AccountFieldWatcher(
    @JvmField val holder: EditAccountBinding,
    @JvmField val caseIndex: Int
) : TextChangeListener {
    /**
     * Each call rereads the view instead of taking the new text as an argument, so the value sent
     * is whatever the view holds at that moment.
     */
    override fun onTextChanged() {
        // Cases 0 to 7 each pair one view with one key. Cases 5 and 6 both target the MOBILE
        // entry, one through its textFlow and one through its errorFlow. Every other caseIndex,
        // negative values included, falls to the else branch, which sends additionalEditText to
        // STREET_ADDRESS.
        when (caseIndex) {
            0 -> holder.firstNameEditText.getText().let { updatedText ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.CITY_ADDRESS)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            1 -> holder.lastNameEditText.getText().let { updatedText ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.COMPANY)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            // Case 2 reads header2 through TextBinding.getTextValue rather than getText, and sends
            // it to the EMAIL entry.
            2 -> TextHelpers.TextBinding.getTextValue(holder.header2).let { updatedText ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.EMAIL)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            3 -> holder.emailEditText.getText().let { updatedText ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.NAME_FIRST)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            4 -> holder.secondaryEditText.getText().let { updatedText ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.NAME_LAST)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            // The chain ends in let, not ?.let, so a phone view with no text sends null to j
            // instead of skipping the call.
            5 -> holder.phoneNumberView.text?.toString().let { updatedText ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.MOBILE)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            // The error is turned into a String before it is sent; with no error set, null is
            // sent.
            6 -> holder.phoneNumberView.error.let { updatedError ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.MOBILE)?.errorFlow?.let {
                            it.j(updatedError?.toString())
                        }
                    }
            }
            7 -> holder.buildingNumberEditText.getText().let { updatedText ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.ZIP_CODE_ADDRESS)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            else -> holder.additionalEditText.getText().let { updatedText ->
                holder.mPanel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.STREET_ADDRESS)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
        }
    }
}
