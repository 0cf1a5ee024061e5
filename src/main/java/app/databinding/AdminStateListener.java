/*
 * Inverse-binding listener that copies the text of one admin input back into a MutableStateFlow on
 * the bound AdminViewModel. The actionType given at construction picks the pair: 0 sends nameInput
 * to getBaseUrlV1, 1 sends phoneInput to getBaseUrlV4, 2 sends emailInput to getBaseUrlChubSage, 3
 * sends noteInput to getBaseUrlAuth, and any other value sends memoInput to getDeviceId. The model
 * is read from the binding on every change rather than cached, so a model bound later is picked up
 * by the next edit.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melranex.features.admin.AdminViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdminStateListener implements InverseBindingListener {
    /**
     * Binding that supplies both the input views and adminModel; it is fixed for the listener's
     * lifetime.
     */
    public final AdminFragmentBinding viewModel;

    public AdminStateListener(AdminFragmentBinding viewModel, int actionType){
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    /**
     * Values outside 0 to 3, negative ones included, all take the default memo and device id
     * branch; for example 4 and 7 behave the same.
     */
    public final int actionType;
    @Override
    public final void onChange() {
        int actionType = this.actionType;
        AdminDetailBinding binding = viewModel;
        switch (actionType) {
            case 0: {
                String name = TextViewBindingAdapter.getTextString(binding.nameInput);
                AdminViewModel adminModel = binding.adminModel;
                // If no model is bound yet, or its flow is null, the typed text is dropped; every
                // branch repeats these two null checks before setValue.
                if (adminModel != null) {
                    MutableStateFlow nameFlag = adminModel.getBaseUrlV1();
                    if (nameFlag != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) nameFlag).setValue(name);
                    }
                }
                return;
            }
            case 1: {
                String phone = TextViewBindingAdapter.getTextString(binding.phoneInput);
                AdminViewModel adminModel = binding.adminModel;
                if (adminModel != null) {
                    MutableStateFlow phoneFlag = adminModel.getBaseUrlV4();
                    if (phoneFlag != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) phoneFlag).setValue(phone);
                    }
                }
                return;
            }
            case 2: {
                String email = TextViewBindingAdapter.getTextString(binding.emailInput);
                AdminViewModel adminModel = binding.adminModel;
                if (adminModel != null) {
                    MutableStateFlow emailFlag = adminModel.getBaseUrlChubSage();
                    if (emailFlag != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) emailFlag).setValue(email);
                    }
                }
                return;
            }
            case 3: {
                String note = TextViewBindingAdapter.getTextString(binding.noteInput);
                AdminViewModel adminModel = binding.adminModel;
                if (adminModel != null) {
                    MutableStateFlow noteFlag = adminModel.getBaseUrlAuth();
                    if (noteFlag != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) noteFlag).setValue(note);
                    }
                }
                return;
            }
            default: {
                String memo = TextViewBindingAdapter.getTextString(binding.memoInput);
                AdminViewModel adminModel = binding.adminModel;
                if (adminModel != null) {
                    MutableStateFlow memoFlag = adminModel.getDeviceId();
                    if (memoFlag != null) {
                        ((kotlinx.coroutines.flow.MutableStateFlow) memoFlag).setValue(memo);
                    }
                }
                return;
            }
        }
    }
}
