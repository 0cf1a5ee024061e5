// Parts of DataBinderMapperImpl.java that wait for their binding classes or layouts: each line goes
// back to its place (the section named above it) once it compiles, and this piece is deleted when empty.
package fi.melranex;

// imports
import fi.melranex.customview.ProfileEditText;
import app.databinding.AccountFragmentBinding;
import app.databinding.AccountSummaryBinding;
import app.databinding.AnimationScreenBinding;
import app.databinding.AuthFormBinding;
import app.databinding.ChargeCountryItemBinding;
import app.databinding.ChargeCountrySelectionBinding2;
import app.databinding.ChargingTagItemBinding;
import app.databinding.BrasaRoOrderBinding;
import app.databinding.CountryCodeItemBinding;
import app.databinding.LegalPermissionBinding;
import app.databinding.OverviewBinding;
import app.databinding.PrivacyAndAboutBinding;
import app.databinding.IxreTraBinding2;
import app.databinding.ProfileEditBinding3;
import app.databinding.ProfileFragmentBinding2;
import app.databinding.ProfileFragmentBinding3;
import app.databinding.ProfileSectionsBinding2;
import app.databinding.ProfileSettingsBinding;
import app.databinding.ReceiptSummaryBinding2;
import app.databinding.ReceiptsBinding2;
import app.databinding.RegistrationHostBinding2;
import app.databinding.ServiceDescriptionBinding2;
import app.databinding.SettingsRowBindingImpl;
import app.databinding.SummaryButtonsBinding;
import app.databinding.TextFieldBinding;
import app.databinding.TextFieldBinding2;
import app.databinding.WeaklyTariffsPricingBinding;
// static
        LAYOUT_IDS.put(R.layout.cell_weakly_tariffs_pricing, LAYOUT_CELLWEAKLYTARIFFSPRICING);
        LAYOUT_IDS.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
        LAYOUT_IDS.put(R.layout.dialog_spinner, LAYOUT_DIALOGSPINNER);
        LAYOUT_IDS.put(R.layout.edit_text_with_hide_icon, LAYOUT_EDITTEXTWITHHIDEICON);
        LAYOUT_IDS.put(R.layout.filter_settings, LAYOUT_FILTERSETTINGS);
        LAYOUT_IDS.put(R.layout.fragment_common_web, LAYOUT_FRAGMENTCOMMONWEB);
        LAYOUT_IDS.put(R.layout.fragment_profile_settings_filters, LAYOUT_FRAGMENTPROFILESETTINGSFILTERS);
        LAYOUT_IDS.put(R.layout.home_edit_charger_fragment, LAYOUT_HOMEEDITCHARGERFRAGMENT);
// bindAllFirstGroup
            case LAYOUT_CELLWEAKLYTARIFFSPRICING: {
                if ("layout/cell_weakly_tariffs_pricing_0".equals(tag)) {
                    return new WeaklyTariffsPricingBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_weakly_tariffs_pricing is invalid. Received: ", tag));
            }
            case LAYOUT_COUNTRYCODECELL: {
                if ("layout/country_code_cell_0".equals(tag)) {
                    return new CountryCodeItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for country_code_cell is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGRATING: {
                if ("layout/dialog_rating_0".equals(tag)) {
                    return new SummaryButtonsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_rating is invalid. Received: ", tag));
            }
// bindAllSecondGroup
            case LAYOUT_EDITTEXTWITHHIDEICON: {
                if ("layout/edit_text_with_hide_icon_0".equals(tag)) {
                    return new TextFieldBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for edit_text_with_hide_icon is invalid. Received: ", tag));
            }
            case LAYOUT_FILTERSETTINGS: {
                if ("layout/filter_settings_0".equals(tag)) {
                    return new SettingsRowBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for filter_settings is invalid. Received: ", tag));
            }
            case LAYOUT_FORGOTTENPASSWORDFRAGMENT: {
                if ("layout/forgotten_password_fragment_0".equals(tag)) {
                    return new AuthFormBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for forgotten_password_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTCHARGINGTAGSNEWORDER: {
                if ("layout/fragment_charging_tags_new_order_0".equals(tag)) {
                    return new BrasaRoOrderBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_charging_tags_new_order is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTCOMMONWEB: {
                if ("layout/fragment_common_web_0".equals(tag)) {
                    // Single-view layout: index 0 must be a MelranexWebview.
                    MelranexWebview webview = (MelranexWebview) ViewDataBinding.q(root, 1, null, null)[0];
                    WebviewBinding2 binding = new WebviewBinding2(null, root, webview);
                    binding.dirtyFlags = -1L;
                    binding.webview.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_common_web is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTMAINMAP: {
                if ("layout/fragment_main_map_0".equals(tag)) {
                    return new AnimationScreenBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_main_map is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTPROFILEPRIVACY: {
                if ("layout/fragment_profile_privacy_0".equals(tag)) {
                    return new PrivacyAndAboutBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_privacy is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTPROFILEPRIVACYPERMISSIONS: {
                if ("layout/fragment_profile_privacy_permissions_0".equals(tag)) {
                    return new LegalPermissionBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_privacy_permissions is invalid. Received: ", tag));
            }
// bindAllThirdGroup
            case LAYOUT_FRAGMENTPROFILESETTINGSFILTERS: {
                if ("layout/fragment_profile_settings_filters_0".equals(tag)) {
                    return new ProfileSettingsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_settings_filters is invalid. Received: ", tag));
            }
            case LAYOUT_HOMEEDITCHARGERFRAGMENT: {
                if ("layout/home_edit_charger_fragment_0".equals(tag)) {
                    return new ProfileFragmentBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_edit_charger_fragment is invalid. Received: ", tag));
            }
// bindAllFourthGroup
            case LAYOUT_LISTCHARGINGTAGS: {
                if ("layout/list_charging_tags_0".equals(tag)) {
                    return new ChargingTagItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_charging_tags is invalid. Received: ", tag));
            }
// bindAllFifthGroup
