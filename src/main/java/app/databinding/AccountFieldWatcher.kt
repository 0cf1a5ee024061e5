package app.databinding

import Bindings.TextChangeListener
import fi.melranex.features.profile.account.EditAccountViewModel.UserInfo

/**
 * Reverse-binding listener. caseIndex chooses which view is read and which field of
 * viewModel.fieldsByInfo receives the value. Each case does nothing when viewModel, fieldsByInfo,
 * the entry or its flow is null.
 */
class AccountFieldWatcher(
    @JvmField val holder: EditAccountBinding,
    @JvmField val caseIndex: Int
) : TextChangeListener {
    override fun onTextChanged() {
        // Any caseIndex outside 0..7, including negative values, falls to the else branch.
        when (caseIndex) {
            0 -> holder.firstNameField.getText().let { updatedText ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.CITY_ADDRESS)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            1 -> holder.lastNameField.getText().let { updatedText ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.COMPANY)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            2 -> TextHelpers.TextBinding.getTextValue(holder.titleView).let { updatedText ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.EMAIL)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            3 -> holder.emailField.getText().let { updatedText ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.NAME_FIRST)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            4 -> holder.phoneField.getText().let { updatedText ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.NAME_LAST)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            // A view with no text yields null here, not an empty string.
            5 -> holder.phoneNumberView.getText()?.toString().let { updatedText ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.MOBILE)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            // This case reads the error, not the text, and hands it to errorFlow. Case 5 and this
            // case share one field entry.
            6 -> holder.phoneNumberView.getError().let { updatedError ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.MOBILE)?.errorFlow?.let {
                            it.j(updatedError)
                        }
                    }
            }
            7 -> holder.addressField.getText().let { updatedText ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.ZIP_CODE_ADDRESS)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
            else -> holder.noteField.getText().let { updatedText ->
                holder.viewModel
                    ?.let { vm ->
                        vm.fieldsByInfo?.get(UserInfo.STREET_ADDRESS)?.textFlow?.let {
                            it.j(updatedText)
                        }
                    }
            }
        }
    }
}
