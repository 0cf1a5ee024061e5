/*
 * Turns an inflated layout's root view into its data-binding object by a two-step lookup. The
 * static LAYOUT_IDS table is filled once when the class loads and maps each R.layout resource id
 * to a small local id. b and c look up that local id, reject a root without a tag, and pick the
 * code that owns the id. Five group methods each cover a block of fifty local ids. Each case
 * checks that the root's tag is the one expected "layout/<name>_0" string, then either calls a
 * one-argument binding constructor or wires the binding by hand from the array that
 * ViewDataBinding.q returns. collectDependencies lists eight more mapper objects from other
 * packages.
 */
package fi.melranex;

import util.HashUtils;
import app.databinding.BrasaRoFragmentBinding;
import app.databinding.AccountRowBinding;
import app.databinding.AdminCellBinding;
import app.databinding.AdminFragmentBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.SettingsRowBinding4;
import app.databinding.StringFieldBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.AuthFormBinding2;
import app.databinding.DeleteAccountBinding2;
import app.databinding.OldPasswordBinding2;
import app.databinding.NewPasswordBinding2;
import app.databinding.ProfileEditBinding;
import app.databinding.CommandBarBinding;
import app.databinding.ProgressSliderBindingImpl;
import app.databinding.ProfileEditBinding3;
import app.databinding.CreatePasswordFormBinding;
import app.databinding.CountryResidenceFragmentBinding;
import app.databinding.PhoneWidgetBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.CloseConfirmationBinding;
import app.databinding.DialogBinding2;
import app.databinding.CountryResidenceBinding;
import app.databinding.DeleteAccountBinding4;
import app.databinding.GetStartedBinding;
import app.databinding.NavigationButtonsBinding;
import app.databinding.NotificationInfoBinding2;
import app.databinding.PaymentOtpBindingImpl;
import app.databinding.PaymentLoadingBinding;
import app.databinding.InvoiceFragmentBinding2;
import app.databinding.ButtonStateBinding;
import app.databinding.PrepaidPaymentBinding;
import app.databinding.ProgressPagerBinding;
import app.databinding.ProfileFragmentBindingImpl;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fi.melranex.customview.SwipeConstraintLayout;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.customview.MelranexWebview;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import app.databinding.AccountToggleBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.ActionCardBindingImpl;
import app.databinding.ActionItemBinding;
import app.databinding.AnimatedLayoutBinding;
import app.databinding.AppBarBinding;
import app.databinding.AuthFormBinding3;
import app.databinding.BinderCellBinding;
import app.databinding.BooleanFlagBinding;
import app.databinding.BooleanStatusLayoutBinding;
import app.databinding.BottomNavBinding;
import app.databinding.SwitchBindingImpl;
import app.databinding.AnimationScreenBinding;
import app.databinding.BottomNavBinding2;
import app.databinding.BottomSheetDialogBinding;
import app.databinding.BottomSheetWeaklyTariffsBinding;
import app.databinding.ButtonPanelBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.ChargeCountryItemBinding;
import app.databinding.ChargeCountrySelectionBinding2;
import app.databinding.CardActionsBinding;
import app.databinding.CardInfoBinding;
import app.databinding.CardItemBinding;
import app.databinding.ProgressPagerBinding;
import app.databinding.QrScannerBinding2;
import app.databinding.SettingsItemBinding;
import app.databinding.ColorBadgeBinding;
import app.databinding.CommandBarBinding2;
import app.databinding.CommandBarSecondaryBinding;
import app.databinding.CommonTextBinding2;
import app.databinding.ConstraintOnlyBinding;
import app.databinding.ConstraintTwoTextBinding;
import app.databinding.ContainerBinding;
import app.databinding.ContainerFragmentBinding;
import app.databinding.CurrentLimitDialogBinding;
import app.databinding.DrawableLabelBinding;
import app.databinding.DrawableRowBinding;
import app.databinding.EmptyLayoutBindingImpl;
import app.databinding.EmptyStateBinding;
import app.databinding.ExpandableListBinding;
import app.databinding.FadingViewsBinding;
import app.databinding.FragmentContainerBinding3;
import app.databinding.FragmentContainerBinding4;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.FragmentHostAltBinding;
import app.databinding.FragmentHostBinding;
import app.databinding.FragmentHostBinding2;
import app.databinding.FragmentHostBinding3;
import app.databinding.FragmentHostSecondaryBinding;
import app.databinding.FrameTextBinding2;
import app.databinding.FrameBinding;
import app.databinding.IconButtonBinding;
import app.databinding.IconGridBinding;
import app.databinding.IconRowBinding;
import app.databinding.IconTextPairBinding;
import app.databinding.IconTextRowBinding;
import app.databinding.IconsBindingImpl;
import app.databinding.ImageButtonBindingImpl;
import app.databinding.ImageButtonRowBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.ImageFrameBinding;
import app.databinding.IxreTraBindingImpl;
import app.databinding.IxreTraBinding5;
import app.databinding.ImageItemBinding;
import app.databinding.ImageOverlayBinding;
import app.databinding.ImageStripBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.ImageTextCardBinding;
import app.databinding.ImageTextGridBinding;
import app.databinding.InfoCardsBinding;
import app.databinding.IntegerStatusLayoutBinding;
import app.databinding.ItemBinding;
import app.databinding.ItemImageTextBindingImpl;
import app.databinding.ItemSummaryBinding;
import app.databinding.LabelPairBindingImpl;
import app.databinding.LinearImageTextBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.ListActionsBinding;
import app.databinding.ListItemBinding2;
import app.databinding.LoadingAnimationBinding;
import app.databinding.LoadingIndicatorBinding;
import app.databinding.LottieCardBinding;
import app.databinding.LottieViewBinding;
import app.databinding.MainContainerBinding;
import app.databinding.PermissionCheckboxBindingImpl;
import app.databinding.PermissionCheckboxBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.ProductOptionCellBinding;
import app.databinding.ProfileAccountBinding;
import app.databinding.ProfileBannerBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.ProfileItemBinding3;
import app.databinding.ProfileSectionsBinding;
import app.databinding.ProfileSettingsButtonBinding;
import app.databinding.ProfileToolbarBinding;
import app.databinding.ProfileAccountHistoryBinding;
import app.databinding.ExtendedDetailCardBinding;
import app.databinding.EditAccountBinding;
import app.databinding.RadioGroupBinding2;
import app.databinding.ReceiptsFilterBinding;
import app.databinding.RefreshListBinding;
import app.databinding.RulerBinding;
import app.databinding.RegistrationWelcomeBinding;
import app.databinding.RegistrationHostBinding2;
import app.databinding.OverviewBinding;
import app.databinding.ServiceDescriptionBinding2;
import app.databinding.SelectableOptionsBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleViewBindingImpl;
import app.databinding.SpinnerBinding;
import app.databinding.StationDetailsBinding3;
import app.databinding.StationDetailsBindingImpl;
import app.databinding.StationDetailsPanelBinding;
import app.databinding.SummaryRowBinding;
import app.databinding.SwipeRowBinding;
import app.databinding.TabsBinding;
import app.databinding.TariffActionBinding;
import app.databinding.TextInputFormBinding;
import app.databinding.TextValueBinding;
import app.databinding.ThreeChildLayoutBinding;
import app.databinding.ToggleBinding2;
import app.databinding.ToggleItemBinding;
import app.databinding.FavoritesEmptyStateBinding;
import app.databinding.AlraViaBinding;
import app.databinding.ChargingStatsBinding;
import app.databinding.SwipeItemBinding;
import app.databinding.SearchBinding3;
import app.databinding.SearchResultEntryBinding;
import app.databinding.ListenerCallback;
import app.databinding.SwitchRowBinding2;
import app.databinding.ProfileItemBinding;
import app.databinding.TwoButtonBinding;
import app.databinding.TwoTextBinding;
import app.databinding.V2gParamsBindingImpl;
import app.databinding.V2gSettingsBinding;
import app.databinding.VerticalTextBinding;
import app.databinding.WeaklyTariffsDayFragmentBinding;
import app.databinding.WeaklyTariffsPricingBinding;
import app.databinding.WebViewBinding3;
import app.databinding.WebviewBinding2;
import app.databinding.TextFieldBinding2;
import app.databinding.ReceiptSummaryBinding2;
import app.databinding.AccountSummaryBinding;

import java.util.ArrayList;
import java.util.List;
import app.databinding.AnimationSwipeBinding;
import app.databinding.AppBarScreenBinding;
import app.databinding.BrasaRoToolbarWebBinding;
import app.databinding.ClearableEditBinding;
import app.databinding.ContentBindingImpl;
import app.databinding.CurrentLimitAlertBinding2;
import app.databinding.CurrentLimitAlertBindingImpl;
import app.databinding.FragmentBrasaRoAddBinding;
import app.databinding.IconTextBinding;
import app.databinding.ProfileMainBinding2;
import app.databinding.ReceiptSeparatorBinding;
import app.databinding.ReceiptCellBinding;
import app.databinding.ReceiptsBinding2;
import app.databinding.SettingsRowBinding;
import app.databinding.SettingsRowsBinding;
import app.databinding.StatusBindingImpl;
import app.databinding.TariffInfoBinding;
import app.databinding.ToggleItemBinding2;
import app.databinding.ToggleTextLayoutBinding;
import app.databinding.ProfileEditBinding4;
import app.databinding.ReceiptCellBinding;
import app.databinding.AppBarBindingImpl;
import app.databinding.DialogButtonBinding;
import app.databinding.CurrentLimitAlertDialogBinding;
import app.databinding.ProfileFragmentBinding2;
import app.databinding.ZalbeTixBinding2;
import app.databinding.EvseRecyclerBindingImpl;
import app.databinding.ImageTextRowBinding;
import app.databinding.PanelConnectorBinding;
import app.databinding.PriceCellBinding;
import app.databinding.BrasaRoBinding2;

/**
 * Extends DataBinderMapper and overrides b, c and collectDependencies. Every other member is
 * static, so an instance holds no state of its own, and LAYOUT_IDS is the only table of this class
 * that the lookups read. The first three group methods are public static and can be called
 * directly with a local id. The fourth and fifth are private and are reached only through b.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 upward, and none is 0, because b and c treat the 0 that LAYOUT_IDS.get
     * returns as "not found" and stop there. The value decides which group method sees the layout:
     * group = (id - 1) / 50. For example ACTIVITYAUTHENTICATION (1) gives 0 / 50 = 0 and lands in
     * bindAllFirstGroup. If a value here changes and its case is not moved to the matching switch,
     * b returns null for that layout.
     */
    private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;
    private static final int LAYOUT_ACTIVITYCORESPLASHSCREEN = 2;
    private static final int LAYOUT_ACTIVITYHOMECHARGING = 3;
    private static final int LAYOUT_ACTIVITYLEGALDOCUMENT = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYMAINSCREEN = 6;
    private static final int LAYOUT_ACTIVITYREGISTRATION = 7;
    private static final int LAYOUT_ACTIVITYSEARCH = 8;
    private static final int LAYOUT_ACTIVITYUSERACCOUNTMANAGEMENT = 9;
    private static final int LAYOUT_ADMINCELL = 10;
    private static final int LAYOUT_ADMINFRAGMENT = 11;
    private static final int LAYOUT_APPBARWITHBOTTOMLINE = 12;
    private static final int LAYOUT_BASEHOSTFRAGMENT = 13;
    private static final int LAYOUT_BOTTOMSHEETDIALOG = 14;
    private static final int LAYOUT_BOTTOMSHEETWEAKLYTARIFFS = 15;
    private static final int LAYOUT_CELLCHARGECOUNTRYPLACEHOLDER = 16;
    private static final int LAYOUT_CELLEMPTY = 17;
    private static final int LAYOUT_CELLPRICEPLUS = 18;
    private static final int LAYOUT_CELLPRICESEPARATOR = 19;
    private static final int LAYOUT_CELLPRODUCTOPTION = 20;
    private static final int LAYOUT_CELLTARIFFSACTION = 21;
    private static final int LAYOUT_CELLWEAKLYTARIFFSPRICE = 22;
    private static final int LAYOUT_CELLWEAKLYTARIFFSPRICING = 23;
    private static final int LAYOUT_CHARGEEND = 24;
    private static final int LAYOUT_CHARGEGETSTARTED = 25;
    private static final int LAYOUT_CHARGESTART = 26;
    private static final int LAYOUT_CHARGINGSTATSVIEW = 27;
    private static final int LAYOUT_CHECKBOXVIRTA = 28;
    private static final int LAYOUT_CLEARABLEEDITTEXTWITHICON = 29;
    private static final int LAYOUT_COMMANDBAR = 30;
    private static final int LAYOUT_COMMANDBARSECONDARY = 31;
    private static final int LAYOUT_COUNTRYCODECELL = 32;
    private static final int LAYOUT_COUNTRYCODESELECTORBOTTOMSHEET = 33;
    private static final int LAYOUT_DIALOGAWAITINGCDRDATA = 34;
    private static final int LAYOUT_DIALOGBASIC = 35;
    private static final int LAYOUT_DIALOGCARDADDED = 36;
    private static final int LAYOUT_DIALOGCHARGINGTAGORDERED = 37;
    private static final int LAYOUT_DIALOGCONFIRMNAVIGATETOCUSTOMERPORTAL = 38;
    private static final int LAYOUT_DIALOGCURRENTLIMITALERT = 39;
    private static final int LAYOUT_DIALOGCURRENTLIMITALERTBUTTON = 40;
    private static final int LAYOUT_DIALOGENABLEPLUGANDCHARGEALERT = 41;
    private static final int LAYOUT_DIALOGFORGOTPASSWORD = 42;
    private static final int LAYOUT_DIALOGFRAGMENTPUBLICCHARGING = 43;
    private static final int LAYOUT_DIALOGFRAGMENTREGISTRATIONCLOSE = 44;
    private static final int LAYOUT_DIALOGNOCARDADDED = 45;
    private static final int LAYOUT_DIALOGODOMETER = 46;
    private static final int LAYOUT_DIALOGRATING = 47;
    private static final int LAYOUT_DIALOGSELLERNOTIFICATION = 48;
    private static final int LAYOUT_DIALOGSETUPV2G = 49;
    /**
     * 50 is the top of the first block: (50 - 1) / 50 = 49 / 50 = 0, so this case belongs in
     * bindAllFirstGroup.
     */
    private static final int LAYOUT_DIALOGSPINNER = 50;
    /**
     * 51 opens the second block: (51 - 1) / 50 = 1. bindAllSecondGroup therefore handles ids 51 to
     * 100, starting with this one.
     */
    private static final int LAYOUT_EDITEMAILNEWEMAILFRAGMENT = 51;
    private static final int LAYOUT_EDITEMAILPASSWORDFRAGMENT = 52;
    private static final int LAYOUT_EDITTEXTWITHHIDEICON = 53;
    private static final int LAYOUT_FILTERSETTINGS = 54;
    private static final int LAYOUT_FORGOTTENPASSWORDFRAGMENT = 55;
    private static final int LAYOUT_FRAGMCHARGINGTAGSDETAILS = 56;
    private static final int LAYOUT_FRAGMCHARGINGTAGSLIST = 57;
    private static final int LAYOUT_FRAGMENTACCOUNTMANAGEMENT = 58;
    private static final int LAYOUT_FRAGMENTADDNEWPASSWORD = 59;
    private static final int LAYOUT_FRAGMENTADDOLDPASSWORD = 60;
    private static final int LAYOUT_FRAGMENTADDPAYMENTCARD = 61;
    private static final int LAYOUT_FRAGMENTAUTHENTICATIONFORGOTTENPASSWORD = 62;
    private static final int LAYOUT_FRAGMENTAUTHENTICATIONLOGIN = 63;
    private static final int LAYOUT_FRAGMENTAUTHENTICATIONSELECTACCOUNT = 64;
    private static final int LAYOUT_FRAGMENTCHANGEPASSWORDCONTAINER = 65;
    private static final int LAYOUT_FRAGMENTCHARGINGTAGSADD = 66;
    private static final int LAYOUT_FRAGMENTCHARGINGTAGSADDREGISTER = 67;
    private static final int LAYOUT_FRAGMENTCHARGINGTAGSITEM = 68;
    private static final int LAYOUT_FRAGMENTCHARGINGTAGSLIST = 69;
    private static final int LAYOUT_FRAGMENTCHARGINGTAGSNEWORDER = 70;
    private static final int LAYOUT_FRAGMENTCHARGINGTAGSNEWORDER3DSECURE = 71;
    private static final int LAYOUT_FRAGMENTCOMMONWEB = 72;
    private static final int LAYOUT_FRAGMENTCOUNTRYSELECT = 73;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 74;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNTSUCCESS = 75;
    private static final int LAYOUT_FRAGMENTEDITACCOUNT = 76;
    private static final int LAYOUT_FRAGMENTFAVORITES = 77;
    private static final int LAYOUT_FRAGMENTFAVORITESPRELOADINGITEM = 78;
    private static final int LAYOUT_FRAGMENTFAVOURITECHARGING = 79;
    private static final int LAYOUT_FRAGMENTFORGOTPASSWORDENTEREMAIL = 80;
    private static final int LAYOUT_FRAGMENTHOMECHARGING = 81;
    private static final int LAYOUT_FRAGMENTHOMESETUPFLEETREIMBURSEMENT = 82;
    private static final int LAYOUT_FRAGMENTHOMESETUPSELECTCURRENTLIMIT = 83;
    private static final int LAYOUT_FRAGMENTINVOICELIST = 84;
    private static final int LAYOUT_FRAGMENTLEGALDOCUMENTCHANGEOVERVIEW = 85;
    private static final int LAYOUT_FRAGMENTLEGALDOCUMENTCONTAINER = 86;
    private static final int LAYOUT_FRAGMENTLEGALDOCUMENTVIEWDOC = 87;
    private static final int LAYOUT_FRAGMENTLEGEND = 88;
    private static final int LAYOUT_FRAGMENTMAINMAP = 89;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONSINFO = 90;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS = 91;
    private static final int LAYOUT_FRAGMENTODOMETERSETTINGS = 92;
    private static final int LAYOUT_FRAGMENTPAYMENTADDCARD = 93;
    private static final int LAYOUT_FRAGMENTPLUGANDCHARGEINFO = 94;
    private static final int LAYOUT_FRAGMENTPRIVATE = 95;
    private static final int LAYOUT_FRAGMENTPROFILE = 96;
    private static final int LAYOUT_FRAGMENTPROFILELOGINSECTION = 97;
    private static final int LAYOUT_FRAGMENTPROFILEPRIVACY = 98;
    private static final int LAYOUT_FRAGMENTPROFILEPRIVACYPERMISSIONS = 99;
    /**
     * (100 - 1) / 50 = 1, so 100 is the last id served by bindAllSecondGroup.
     */
    private static final int LAYOUT_FRAGMENTPROFILESCREEN = 100;
    /**
     * (101 - 1) / 50 = 2, so from here up to 150 the cases belong in bindAllThirdGroup.
     */
    private static final int LAYOUT_FRAGMENTPROFILESECTION = 101;
    private static final int LAYOUT_FRAGMENTPROFILESETTINGSFILTERS = 102;
    private static final int LAYOUT_FRAGMENTPROFILETOGGLESECTION = 103;
    private static final int LAYOUT_FRAGMENTPUBLIC = 104;
    private static final int LAYOUT_FRAGMENTRECEIPT = 105;
    private static final int LAYOUT_FRAGMENTRECEIPTSLIST = 106;
    private static final int LAYOUT_FRAGMENTREGISTRATIONADDVOUCHER = 107;
    private static final int LAYOUT_FRAGMENTREGISTRATIONBASICDETAIL = 108;
    private static final int LAYOUT_FRAGMENTREGISTRATIONCOMPLETE = 109;
    private static final int LAYOUT_FRAGMENTREGISTRATIONCONTAINER = 110;
    private static final int LAYOUT_FRAGMENTREGISTRATIONCOUNTRYRESIDENCE = 111;
    private static final int LAYOUT_FRAGMENTREGISTRATIONCOUNTRYSELECTION = 112;
    private static final int LAYOUT_FRAGMENTREGISTRATIONCREATEPASSWORD = 113;
    private static final int LAYOUT_FRAGMENTREGISTRATIONHOST = 114;
    private static final int LAYOUT_FRAGMENTREGISTRATIONOVERVIEW = 115;
    private static final int LAYOUT_FRAGMENTREGISTRATIONSERVICEDESCRIPTION = 116;
    private static final int LAYOUT_FRAGMENTREGISTRATIONWELCOME = 117;
    private static final int LAYOUT_FRAGMENTSCANQR = 118;
    private static final int LAYOUT_FRAGMENTSCANNEDEVSERESULT = 119;
    private static final int LAYOUT_FRAGMENTSTARTVIEWSETTINGS = 120;
    private static final int LAYOUT_FRAGMENTSTATIONDETAIL = 121;
    private static final int LAYOUT_FRAGMENTSTATIONTYPES = 122;
    private static final int LAYOUT_FRAGMENTTOOLBARBASE = 123;
    private static final int LAYOUT_FRAGMENTUNREACHABLEURL = 124;
    private static final int LAYOUT_FRAGMENTUSERACCOUNTMANAGEMENT = 125;
    private static final int LAYOUT_GENERALERRORFRAGMENT = 126;
    private static final int LAYOUT_GETSTARTEDFRAGMENT = 127;
    private static final int LAYOUT_GETSTARTEDITEM = 128;
    private static final int LAYOUT_HOMECHARGERSLISTITEM = 129;
    private static final int LAYOUT_HOMEEDITCHARGERFRAGMENT = 130;
    private static final int LAYOUT_HOMESETUPCHOOSELOCATIONFRAGMENT = 131;
    private static final int LAYOUT_HOMESETUPENTERCODEFRAGMENT = 132;
    private static final int LAYOUT_HOMESETUPENTERCODEMANUALLYFRAGMENT = 133;
    private static final int LAYOUT_HOMESETUPFRAGMENT = 134;
    private static final int LAYOUT_HOMESETUPPERSONALIZECHARGERFRAGMENT = 135;
    private static final int LAYOUT_HOMESETUPPROINSTALLEDFRAGMENT = 136;
    private static final int LAYOUT_HOMESETUPSCANCODEFRAGMENT = 137;
    private static final int LAYOUT_HOMESETUPSUCCESSFRAGMENT = 138;
    private static final int LAYOUT_HORIZONTALRULER = 139;
    private static final int LAYOUT_ICONTITLEBUTTONROW = 140;
    private static final int LAYOUT_INTERMEDIATELOADINGFRAGMENT = 141;
    private static final int LAYOUT_LAUNCHERFRAGMENT = 142;
    private static final int LAYOUT_LAYOUTBANNERORDERTAGS = 143;
    private static final int LAYOUT_LAYOUTBANNERPOSTPAIDMIGRATION = 144;
    private static final int LAYOUT_LAYOUTBANNERPROFILE = 145;
    private static final int LAYOUT_LAYOUTBANNERPUBLIC = 146;
    private static final int LAYOUT_LAYOUTBANNERREENTERPAYMENTCARD = 147;
    private static final int LAYOUT_LAYOUTFEATUREBOTTOMNAVIGATION = 148;
    private static final int LAYOUT_LAYOUTFEATUREPARENT = 149;
    /**
     * 150 is the last id of the third block, since (150 - 1) / 50 = 2.
     */
    private static final int LAYOUT_LAYOUTFEATURETOOLBAR = 150;
    /**
     * (151 - 1) / 50 = 3, so ids 151 to 200 are sent to the private bindAllFourthGroup.
     */
    private static final int LAYOUT_LAYOUTHOMEFAVOURITESINFO = 151;
    private static final int LAYOUT_LAYOUTINFOCARDITEM = 152;
    private static final int LAYOUT_LAYOUTOTPAUTHHOLD = 153;
    private static final int LAYOUT_LAYOUTOTPPAYMENTINFO = 154;
    private static final int LAYOUT_LAYOUTRECEIPTFILTERS = 155;
    private static final int LAYOUT_LAYOUTVIRTACOCASHBACK = 156;
    private static final int LAYOUT_LAYOUTVIRTACOMMANDBAR = 157;
    private static final int LAYOUT_LAYOUTVIRTAIMPACT = 158;
    private static final int LAYOUT_LISTCHARGINGTAGS = 159;
    private static final int LAYOUT_LISTCOUNTRY = 160;
    private static final int LAYOUT_LISTINVOICE = 161;
    private static final int LAYOUT_LISTITEMAUTHENTICATIONACCOUNT = 162;
    private static final int LAYOUT_LISTITEMCARD = 163;
    private static final int LAYOUT_LISTITEMCHARGECOUNTRY = 164;
    private static final int LAYOUT_LISTITEMCHARGETAGNO = 165;
    private static final int LAYOUT_LISTITEMCHARGETAGYES = 166;
    private static final int LAYOUT_LISTITEMCHARGINGTAG = 167;
    private static final int LAYOUT_LISTITEMCOUNTRYRESIDENCE = 168;
    private static final int LAYOUT_LISTITEMLEGALDOCUMENT = 169;
    private static final int LAYOUT_LISTITEMLOCATION = 170;
    private static final int LAYOUT_LISTITEMLOCATIONLOADING = 171;
    private static final int LAYOUT_LISTITEMLOCATIONSOCKET = 172;
    private static final int LAYOUT_LISTITEMNOMORE = 173;
    private static final int LAYOUT_LISTITEMRECEIPT = 174;
    private static final int LAYOUT_LISTITEMRECEIPTPRELOADER = 175;
    private static final int LAYOUT_LISTITEMRECEIPTRANGESEPARATOR = 176;
    private static final int LAYOUT_LOADINGLISTROWRFID = 177;
    private static final int LAYOUT_LOADINGLISTROWSTATION = 178;
    private static final int LAYOUT_LOADINGSERVICEDESCRIPTION = 179;
    private static final int LAYOUT_LOADINGTAGPRICE = 180;
    private static final int LAYOUT_MAINBOTTOMSHEET = 181;
    private static final int LAYOUT_OTPCARDDETAILSFRAGMENT = 182;
    private static final int LAYOUT_PANELCONNECTOREXPANDEDSTATUS = 183;
    private static final int LAYOUT_PANELSTATIONFOOTERRESERVATION = 184;
    private static final int LAYOUT_PANELSTATIONFOOTERV2G = 185;
    private static final int LAYOUT_PANELTHIRDPARTYSTATIONFOOTER = 186;
    private static final int LAYOUT_PANELV2G = 187;
    private static final int LAYOUT_PERMISSIONCHECKBOX = 188;
    private static final int LAYOUT_PHONENUMBERVIEW = 189;
    private static final int LAYOUT_PREPAIDCUSTOMERMANAGECARDSINFOFRAGMENT = 190;
    private static final int LAYOUT_PREPAIDORPOSTPAIDCUSTOMERMANAGECARDSFRAGMENT = 191;
    private static final int LAYOUT_PRIVACYANDABOUTITEM = 192;
    private static final int LAYOUT_PROFILEACCOUNTDEVICES = 193;
    private static final int LAYOUT_PROFILEACCOUNTHISTORY = 194;
    private static final int LAYOUT_PROFILEACCOUNTHISTORYLISTITEMDATE = 195;
    private static final int LAYOUT_PROFILEACCOUNTHISTORYLISTITEMGENERAL = 196;
    private static final int LAYOUT_PROFILEACCOUNTHISTORYSUMMARYITEM = 197;
    private static final int LAYOUT_PROFILEACCOUNTHISTORYSUMMARYITEMPLACEHOLDER = 198;
    private static final int LAYOUT_ROUNDEDBUTTON = 199;
    /**
     * (200 - 1) / 50 = 3, so 200 is the last id the fourth group handles.
     */
    private static final int LAYOUT_SEARCHRESULTITEM = 200;
    /**
     * (201 - 1) / 50 = 4, so ids from 201 on reach bindAllFifthGroup.
     */
    private static final int LAYOUT_SELECTABLEOPTIONVIEW = 201;
    private static final int LAYOUT_SETTINGSFRAGMENT = 202;
    private static final int LAYOUT_SETTINGSHEADER = 203;
    private static final int LAYOUT_SETTINGSROW = 204;
    private static final int LAYOUT_SETTINGSROWSTATIONDETAIL = 205;
    private static final int LAYOUT_SOLIDLOADINGDIALOGFRAGMENT = 206;
    private static final int LAYOUT_STATIONDETAILALERT = 207;
    private static final int LAYOUT_STATIONDETAILHEADERINFOROW = 208;
    private static final int LAYOUT_STATIONDIALOGCONNECTORITEM = 209;
    private static final int LAYOUT_STATIONDIALOGEVSEITEM = 210;
    private static final int LAYOUT_STATIONLISTLABEL = 211;
    private static final int LAYOUT_STATIONNAMEANDADDRESS = 212;
    private static final int LAYOUT_SUMMARYPRICINGROW = 213;
    private static final int LAYOUT_SUMMARYPRICINGSEPARATOR = 214;
    private static final int LAYOUT_V2GPARAM = 215;
    private static final int LAYOUT_V2GSETUPINFOFRAGMENT = 216;
    private static final int LAYOUT_VIEWCHARGINGTAGSTOOLBAR = 217;
    private static final int LAYOUT_VIEWRECEIPTSFILTERSTOOLBAR = 218;
    private static final int LAYOUT_VIEWRECEIPTSTOOLBAR = 219;
    private static final int LAYOUT_VIEWWEAKLYTARIFFSDAYOFWEEKCUSTOM = 220;
    private static final int LAYOUT_VIEWWEAKLYTARIFFSDAYSELECTOR = 221;
    private static final int LAYOUT_VIEWWEAKLYTARIFFSPRICING = 222;
    private static final int LAYOUT_WEAKLYTARIFFSDAYFRAGMENT = 223;
    /**
     * 224 follows the weakly-tariffs ids rather than the alphabetical run of names above. (224 -
     * 1) / 50 = 4, so its case is in bindAllFifthGroup.
     */
    private static final int LAYOUT_LISTITEMEVSETIME = 224;
    /**
     * (225 - 1) / 50 = 4, so this id is also handled in the fifth group.
     */
    private static final int LAYOUT_BOTTOMSHEETOTPPAYMENTINFO = 225;
    /**
     * 246 leaves a gap after 225 but still lies in the fifth block: (246 - 1) / 50 = 4. An id of
     * 251 or more would give quotient 5, which no case in b's switch matches, so b would return
     * null.
     */
    private static final int LAYOUT_TOGGLE = 246;

    /**
     * Keys are R.layout resource ids and values are the local ids above. SparseIntArray.get
     * returns 0 for a key that was never put, and b and c treat that as an unknown layout. The
     * constructor argument is only the starting capacity; the array grows as puts are made. The
     * field is public and not final in content, so any put into it from elsewhere changes what b
     * and c dispatch.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(223);

    static {
        // Runs once when the class is initialised, before any lookup. Each put pairs one layout
        // resource with one local id. A layout that is not put here is never bound by this mapper,
        // even if a case for it exists below. SparseIntArray keeps its keys sorted, so the order
        // of these puts has no effect. Putting the same resource id twice keeps only the later
        // value.
        LAYOUT_IDS.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
        LAYOUT_IDS.put(R.layout.activity_core_splash_screen, LAYOUT_ACTIVITYCORESPLASHSCREEN);
        LAYOUT_IDS.put(R.layout.activity_home_charging, LAYOUT_ACTIVITYHOMECHARGING);
        LAYOUT_IDS.put(R.layout.activity_legal_document, LAYOUT_ACTIVITYLEGALDOCUMENT);
        LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        LAYOUT_IDS.put(R.layout.activity_main_screen, LAYOUT_ACTIVITYMAINSCREEN);
        LAYOUT_IDS.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
        LAYOUT_IDS.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        LAYOUT_IDS.put(R.layout.activity_user_account_management, LAYOUT_ACTIVITYUSERACCOUNTMANAGEMENT);
        LAYOUT_IDS.put(R.layout.admin_cell, LAYOUT_ADMINCELL);
        LAYOUT_IDS.put(R.layout.admin_fragment, LAYOUT_ADMINFRAGMENT);
        LAYOUT_IDS.put(R.layout.appbar_with_bottom_line, LAYOUT_APPBARWITHBOTTOMLINE);
        LAYOUT_IDS.put(R.layout.base_host_fragment, LAYOUT_BASEHOSTFRAGMENT);
        LAYOUT_IDS.put(R.layout.bottom_sheet_dialog, LAYOUT_BOTTOMSHEETDIALOG);
        LAYOUT_IDS.put(R.layout.bottom_sheet_weakly_tariffs, LAYOUT_BOTTOMSHEETWEAKLYTARIFFS);
        LAYOUT_IDS.put(R.layout.cell_charge_country_placeholder, LAYOUT_CELLCHARGECOUNTRYPLACEHOLDER);
        LAYOUT_IDS.put(R.layout.cell_empty, LAYOUT_CELLEMPTY);
        LAYOUT_IDS.put(R.layout.cell_price_plus, LAYOUT_CELLPRICEPLUS);
        LAYOUT_IDS.put(R.layout.cell_price_separator, LAYOUT_CELLPRICESEPARATOR);
        LAYOUT_IDS.put(R.layout.cell_product_option, LAYOUT_CELLPRODUCTOPTION);
        LAYOUT_IDS.put(R.layout.cell_tariffs_action, LAYOUT_CELLTARIFFSACTION);
        LAYOUT_IDS.put(R.layout.cell_weakly_tariffs_price, LAYOUT_CELLWEAKLYTARIFFSPRICE);
        LAYOUT_IDS.put(R.layout.cell_weakly_tariffs_pricing, LAYOUT_CELLWEAKLYTARIFFSPRICING);
        LAYOUT_IDS.put(R.layout.charge_end, LAYOUT_CHARGEEND);
        LAYOUT_IDS.put(R.layout.charge_get_started, LAYOUT_CHARGEGETSTARTED);
        LAYOUT_IDS.put(R.layout.charge_start, LAYOUT_CHARGESTART);
        LAYOUT_IDS.put(R.layout.charging_stats_view, LAYOUT_CHARGINGSTATSVIEW);
        // The constant LAYOUT_CHECKBOXVIRTA carries checkbox_melranex, so search by the resource
        // name rather than the constant when tracing this layout. It is one of the five layouts
        // that c also binds from a multi-root array.
        LAYOUT_IDS.put(R.layout.checkbox_melranex, LAYOUT_CHECKBOXVIRTA);
        LAYOUT_IDS.put(R.layout.clearable_edit_text_with_icon, LAYOUT_CLEARABLEEDITTEXTWITHICON);
        LAYOUT_IDS.put(R.layout.command_bar, LAYOUT_COMMANDBAR);
        LAYOUT_IDS.put(R.layout.command_bar_secondary, LAYOUT_COMMANDBARSECONDARY);
        LAYOUT_IDS.put(R.layout.country_code_cell, LAYOUT_COUNTRYCODECELL);
        LAYOUT_IDS.put(R.layout.country_code_selector_bottom_sheet, LAYOUT_COUNTRYCODESELECTORBOTTOMSHEET);
        LAYOUT_IDS.put(R.layout.dialog_awaiting_cdr_data, LAYOUT_DIALOGAWAITINGCDRDATA);
        LAYOUT_IDS.put(R.layout.dialog_basic, LAYOUT_DIALOGBASIC);
        LAYOUT_IDS.put(R.layout.dialog_card_added, LAYOUT_DIALOGCARDADDED);
        LAYOUT_IDS.put(R.layout.dialog_charging_tag_ordered, LAYOUT_DIALOGCHARGINGTAGORDERED);
        LAYOUT_IDS.put(R.layout.dialog_confirm_navigate_to_customer_portal, LAYOUT_DIALOGCONFIRMNAVIGATETOCUSTOMERPORTAL);
        LAYOUT_IDS.put(R.layout.dialog_current_limit_alert, LAYOUT_DIALOGCURRENTLIMITALERT);
        LAYOUT_IDS.put(R.layout.dialog_current_limit_alert_button, LAYOUT_DIALOGCURRENTLIMITALERTBUTTON);
        LAYOUT_IDS.put(R.layout.dialog_enable_plug_and_charge_alert, LAYOUT_DIALOGENABLEPLUGANDCHARGEALERT);
        LAYOUT_IDS.put(R.layout.dialog_fragment_public_charging, LAYOUT_DIALOGFRAGMENTPUBLICCHARGING);
        LAYOUT_IDS.put(R.layout.dialog_fragment_registration_close, LAYOUT_DIALOGFRAGMENTREGISTRATIONCLOSE);
        LAYOUT_IDS.put(R.layout.dialog_no_card_added, LAYOUT_DIALOGNOCARDADDED);
        LAYOUT_IDS.put(R.layout.dialog_odometer, LAYOUT_DIALOGODOMETER);
        LAYOUT_IDS.put(R.layout.dialog_seller_notification, LAYOUT_DIALOGSELLERNOTIFICATION);
        LAYOUT_IDS.put(R.layout.dialog_spinner, LAYOUT_DIALOGSPINNER);
        LAYOUT_IDS.put(R.layout.edit_email_new_email_fragment, LAYOUT_EDITEMAILNEWEMAILFRAGMENT);
        LAYOUT_IDS.put(R.layout.edit_email_password_fragment, LAYOUT_EDITEMAILPASSWORDFRAGMENT);
        LAYOUT_IDS.put(R.layout.forgotten_password_fragment, LAYOUT_FORGOTTENPASSWORDFRAGMENT);
        LAYOUT_IDS.put(R.layout.fragm_charging_tags_details, LAYOUT_FRAGMCHARGINGTAGSDETAILS);
        LAYOUT_IDS.put(R.layout.fragm_charging_tags_list, LAYOUT_FRAGMCHARGINGTAGSLIST);
        LAYOUT_IDS.put(R.layout.fragment_account_management, LAYOUT_FRAGMENTACCOUNTMANAGEMENT);
        LAYOUT_IDS.put(R.layout.fragment_add_new_password, LAYOUT_FRAGMENTADDNEWPASSWORD);
        LAYOUT_IDS.put(R.layout.fragment_add_old_password, LAYOUT_FRAGMENTADDOLDPASSWORD);
        LAYOUT_IDS.put(R.layout.fragment_add_payment_card, LAYOUT_FRAGMENTADDPAYMENTCARD);
        LAYOUT_IDS.put(R.layout.fragment_authentication_forgotten_password, LAYOUT_FRAGMENTAUTHENTICATIONFORGOTTENPASSWORD);
        LAYOUT_IDS.put(R.layout.fragment_authentication_login, LAYOUT_FRAGMENTAUTHENTICATIONLOGIN);
        LAYOUT_IDS.put(R.layout.fragment_authentication_select_account, LAYOUT_FRAGMENTAUTHENTICATIONSELECTACCOUNT);
        LAYOUT_IDS.put(R.layout.fragment_change_password_container, LAYOUT_FRAGMENTCHANGEPASSWORDCONTAINER);
        LAYOUT_IDS.put(R.layout.fragment_charging_tags_add, LAYOUT_FRAGMENTCHARGINGTAGSADD);
        LAYOUT_IDS.put(R.layout.fragment_charging_tags_add_register, LAYOUT_FRAGMENTCHARGINGTAGSADDREGISTER);
        LAYOUT_IDS.put(R.layout.fragment_charging_tags_item, LAYOUT_FRAGMENTCHARGINGTAGSITEM);
        LAYOUT_IDS.put(R.layout.fragment_charging_tags_list, LAYOUT_FRAGMENTCHARGINGTAGSLIST);
        LAYOUT_IDS.put(R.layout.fragment_charging_tags_new_order, LAYOUT_FRAGMENTCHARGINGTAGSNEWORDER);
        LAYOUT_IDS.put(R.layout.fragment_charging_tags_new_order_3d_secure, LAYOUT_FRAGMENTCHARGINGTAGSNEWORDER3DSECURE);
        LAYOUT_IDS.put(R.layout.fragment_common_web, LAYOUT_FRAGMENTCOMMONWEB);
        LAYOUT_IDS.put(R.layout.fragment_country_select, LAYOUT_FRAGMENTCOUNTRYSELECT);
        LAYOUT_IDS.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
        LAYOUT_IDS.put(R.layout.fragment_delete_account_success, LAYOUT_FRAGMENTDELETEACCOUNTSUCCESS);
        LAYOUT_IDS.put(R.layout.fragment_edit_account, LAYOUT_FRAGMENTEDITACCOUNT);
        LAYOUT_IDS.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        LAYOUT_IDS.put(R.layout.fragment_favorites_preloading_item, LAYOUT_FRAGMENTFAVORITESPRELOADINGITEM);
        LAYOUT_IDS.put(R.layout.fragment_favourite_charging, LAYOUT_FRAGMENTFAVOURITECHARGING);
        LAYOUT_IDS.put(R.layout.fragment_forgot_password_enter_email, LAYOUT_FRAGMENTFORGOTPASSWORDENTEREMAIL);
        LAYOUT_IDS.put(R.layout.fragment_home_charging, LAYOUT_FRAGMENTHOMECHARGING);
        LAYOUT_IDS.put(R.layout.fragment_home_setup_fleet_reimbursement, LAYOUT_FRAGMENTHOMESETUPFLEETREIMBURSEMENT);
        LAYOUT_IDS.put(R.layout.fragment_home_setup_select_current_limit, LAYOUT_FRAGMENTHOMESETUPSELECTCURRENTLIMIT);
        LAYOUT_IDS.put(R.layout.fragment_invoice_list, LAYOUT_FRAGMENTINVOICELIST);
        LAYOUT_IDS.put(R.layout.fragment_legal_document_change_overview, LAYOUT_FRAGMENTLEGALDOCUMENTCHANGEOVERVIEW);
        LAYOUT_IDS.put(R.layout.fragment_legal_document_container, LAYOUT_FRAGMENTLEGALDOCUMENTCONTAINER);
        LAYOUT_IDS.put(R.layout.fragment_legal_document_view_doc, LAYOUT_FRAGMENTLEGALDOCUMENTVIEWDOC);
        LAYOUT_IDS.put(R.layout.fragment_main_map, LAYOUT_FRAGMENTMAINMAP);
        LAYOUT_IDS.put(R.layout.fragment_notifications_info, LAYOUT_FRAGMENTNOTIFICATIONSINFO);
        LAYOUT_IDS.put(R.layout.fragment_payment_add_card, LAYOUT_FRAGMENTPAYMENTADDCARD);
        LAYOUT_IDS.put(R.layout.fragment_plug_and_charge_info, LAYOUT_FRAGMENTPLUGANDCHARGEINFO);
        LAYOUT_IDS.put(R.layout.fragment_private, LAYOUT_FRAGMENTPRIVATE);
        LAYOUT_IDS.put(R.layout.fragment_profile_login_section, LAYOUT_FRAGMENTPROFILELOGINSECTION);
        LAYOUT_IDS.put(R.layout.fragment_profile_privacy, LAYOUT_FRAGMENTPROFILEPRIVACY);
        LAYOUT_IDS.put(R.layout.fragment_profile_privacy_permissions, LAYOUT_FRAGMENTPROFILEPRIVACYPERMISSIONS);
        LAYOUT_IDS.put(R.layout.fragment_profile_screen, LAYOUT_FRAGMENTPROFILESCREEN);
        LAYOUT_IDS.put(R.layout.fragment_profile_section, LAYOUT_FRAGMENTPROFILESECTION);
        LAYOUT_IDS.put(R.layout.fragment_public, LAYOUT_FRAGMENTPUBLIC);
        LAYOUT_IDS.put(R.layout.fragment_receipt, LAYOUT_FRAGMENTRECEIPT);
        LAYOUT_IDS.put(R.layout.fragment_receipts_list, LAYOUT_FRAGMENTRECEIPTSLIST);
        LAYOUT_IDS.put(R.layout.fragment_registration_add_voucher, LAYOUT_FRAGMENTREGISTRATIONADDVOUCHER);
        LAYOUT_IDS.put(R.layout.fragment_registration_basic_detail, LAYOUT_FRAGMENTREGISTRATIONBASICDETAIL);
        LAYOUT_IDS.put(R.layout.fragment_registration_complete, LAYOUT_FRAGMENTREGISTRATIONCOMPLETE);
        LAYOUT_IDS.put(R.layout.fragment_registration_container, LAYOUT_FRAGMENTREGISTRATIONCONTAINER);
        LAYOUT_IDS.put(R.layout.fragment_registration_country_residence, LAYOUT_FRAGMENTREGISTRATIONCOUNTRYRESIDENCE);
        LAYOUT_IDS.put(R.layout.fragment_registration_country_selection, LAYOUT_FRAGMENTREGISTRATIONCOUNTRYSELECTION);
        LAYOUT_IDS.put(R.layout.fragment_registration_create_password, LAYOUT_FRAGMENTREGISTRATIONCREATEPASSWORD);
        LAYOUT_IDS.put(R.layout.fragment_registration_host, LAYOUT_FRAGMENTREGISTRATIONHOST);
        LAYOUT_IDS.put(R.layout.fragment_registration_overview, LAYOUT_FRAGMENTREGISTRATIONOVERVIEW);
        LAYOUT_IDS.put(R.layout.fragment_registration_welcome, LAYOUT_FRAGMENTREGISTRATIONWELCOME);
        LAYOUT_IDS.put(R.layout.fragment_registration_service_description, LAYOUT_FRAGMENTREGISTRATIONSERVICEDESCRIPTION);
        LAYOUT_IDS.put(R.layout.fragment_scan_qr, LAYOUT_FRAGMENTSCANQR);
        LAYOUT_IDS.put(R.layout.fragment_scanned_evse_result, LAYOUT_FRAGMENTSCANNEDEVSERESULT);
        LAYOUT_IDS.put(R.layout.fragment_start_view_settings, LAYOUT_FRAGMENTSTARTVIEWSETTINGS);
        LAYOUT_IDS.put(R.layout.fragment_toolbar_base, LAYOUT_FRAGMENTTOOLBARBASE);
        LAYOUT_IDS.put(R.layout.fragment_unreachable_url, LAYOUT_FRAGMENTUNREACHABLEURL);
        LAYOUT_IDS.put(R.layout.fragment_user_account_management, LAYOUT_FRAGMENTUSERACCOUNTMANAGEMENT);
        LAYOUT_IDS.put(R.layout.general_error_fragment, LAYOUT_GENERALERRORFRAGMENT);
        LAYOUT_IDS.put(R.layout.get_started_fragment, LAYOUT_GETSTARTEDFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_chargers_list_item, LAYOUT_HOMECHARGERSLISTITEM);
        LAYOUT_IDS.put(R.layout.home_edit_charger_fragment, LAYOUT_HOMEEDITCHARGERFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_setup_choose_location_fragment, LAYOUT_HOMESETUPCHOOSELOCATIONFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_setup_enter_code_fragment, LAYOUT_HOMESETUPENTERCODEFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_setup_enter_code_manually_fragment, LAYOUT_HOMESETUPENTERCODEMANUALLYFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_setup_fragment, LAYOUT_HOMESETUPFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_setup_personalize_charger_fragment, LAYOUT_HOMESETUPPERSONALIZECHARGERFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_setup_pro_installed_fragment, LAYOUT_HOMESETUPPROINSTALLEDFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_setup_scan_code_fragment, LAYOUT_HOMESETUPSCANCODEFRAGMENT);
        LAYOUT_IDS.put(R.layout.home_setup_success_fragment, LAYOUT_HOMESETUPSUCCESSFRAGMENT);
        LAYOUT_IDS.put(R.layout.horizontal_ruler, LAYOUT_HORIZONTALRULER);
        LAYOUT_IDS.put(R.layout.icon_title_button_row, LAYOUT_ICONTITLEBUTTONROW);
        LAYOUT_IDS.put(R.layout.intermediate_loading_fragment, LAYOUT_INTERMEDIATELOADINGFRAGMENT);
        LAYOUT_IDS.put(R.layout.launcher_fragment, LAYOUT_LAUNCHERFRAGMENT);
        LAYOUT_IDS.put(R.layout.layout_banner_order_tags, LAYOUT_LAYOUTBANNERORDERTAGS);
        LAYOUT_IDS.put(R.layout.layout_banner_postpaid_migration, LAYOUT_LAYOUTBANNERPOSTPAIDMIGRATION);
        LAYOUT_IDS.put(R.layout.layout_banner_public, LAYOUT_LAYOUTBANNERPUBLIC);
        LAYOUT_IDS.put(R.layout.layout_banner_reenter_payment_card, LAYOUT_LAYOUTBANNERREENTERPAYMENTCARD);
        LAYOUT_IDS.put(R.layout.layout_feature_bottom_navigation, LAYOUT_LAYOUTFEATUREBOTTOMNAVIGATION);
        LAYOUT_IDS.put(R.layout.layout_feature_parent, LAYOUT_LAYOUTFEATUREPARENT);
        LAYOUT_IDS.put(R.layout.layout_feature_toolbar, LAYOUT_LAYOUTFEATURETOOLBAR);
        LAYOUT_IDS.put(R.layout.layout_home_favourites_info, LAYOUT_LAYOUTHOMEFAVOURITESINFO);
        LAYOUT_IDS.put(R.layout.layout_info_card_item, LAYOUT_LAYOUTINFOCARDITEM);
        LAYOUT_IDS.put(R.layout.layout_otp_auth_hold, LAYOUT_LAYOUTOTPAUTHHOLD);
        LAYOUT_IDS.put(R.layout.layout_otp_payment_info, LAYOUT_LAYOUTOTPPAYMENTINFO);
        LAYOUT_IDS.put(R.layout.layout_receipt_filters, LAYOUT_LAYOUTRECEIPTFILTERS);
        // The three layout_melranex_* resources map to the constants spelled with VIRTA. Their
        // local ids 156, 157 and 158 each give (id - 1) / 50 = 3, which puts their cases in
        // bindAllFourthGroup.
        LAYOUT_IDS.put(R.layout.layout_melranex_co_cashback, LAYOUT_LAYOUTVIRTACOCASHBACK);
        LAYOUT_IDS.put(R.layout.layout_melranex_command_bar, LAYOUT_LAYOUTVIRTACOMMANDBAR);
        LAYOUT_IDS.put(R.layout.layout_melranex_impact, LAYOUT_LAYOUTVIRTAIMPACT);
        LAYOUT_IDS.put(R.layout.list_charging_tags, LAYOUT_LISTCHARGINGTAGS);
        LAYOUT_IDS.put(R.layout.list_country, LAYOUT_LISTCOUNTRY);
        LAYOUT_IDS.put(R.layout.list_invoice, LAYOUT_LISTINVOICE);
        LAYOUT_IDS.put(R.layout.list_item_authentication_account, LAYOUT_LISTITEMAUTHENTICATIONACCOUNT);
        LAYOUT_IDS.put(R.layout.list_item_card, LAYOUT_LISTITEMCARD);
        LAYOUT_IDS.put(R.layout.list_item_charge_country, LAYOUT_LISTITEMCHARGECOUNTRY);
        LAYOUT_IDS.put(R.layout.list_item_charge_tag_no, LAYOUT_LISTITEMCHARGETAGNO);
        LAYOUT_IDS.put(R.layout.list_item_charge_tag_yes, LAYOUT_LISTITEMCHARGETAGYES);
        LAYOUT_IDS.put(R.layout.list_item_charging_tag, LAYOUT_LISTITEMCHARGINGTAG);
        LAYOUT_IDS.put(R.layout.list_item_country_residence, LAYOUT_LISTITEMCOUNTRYRESIDENCE);
        LAYOUT_IDS.put(R.layout.list_item_legal_document, LAYOUT_LISTITEMLEGALDOCUMENT);
        LAYOUT_IDS.put(R.layout.list_item_location, LAYOUT_LISTITEMLOCATION);
        LAYOUT_IDS.put(R.layout.list_item_location_loading, LAYOUT_LISTITEMLOCATIONLOADING);
        LAYOUT_IDS.put(R.layout.list_item_location_socket, LAYOUT_LISTITEMLOCATIONSOCKET);
        LAYOUT_IDS.put(R.layout.list_item_no_more, LAYOUT_LISTITEMNOMORE);
        LAYOUT_IDS.put(R.layout.list_item_receipt, LAYOUT_LISTITEMRECEIPT);
        LAYOUT_IDS.put(R.layout.list_item_receipt_preloader, LAYOUT_LISTITEMRECEIPTPRELOADER);
        LAYOUT_IDS.put(R.layout.list_item_receipt_range_separator, LAYOUT_LISTITEMRECEIPTRANGESEPARATOR);
        LAYOUT_IDS.put(R.layout.loading_list_row_rfid, LAYOUT_LOADINGLISTROWRFID);
        LAYOUT_IDS.put(R.layout.loading_list_row_station, LAYOUT_LOADINGLISTROWSTATION);
        LAYOUT_IDS.put(R.layout.loading_service_description, LAYOUT_LOADINGSERVICEDESCRIPTION);
        LAYOUT_IDS.put(R.layout.loading_tag_price, LAYOUT_LOADINGTAGPRICE);
        LAYOUT_IDS.put(R.layout.main_bottom_sheet, LAYOUT_MAINBOTTOMSHEET);
        LAYOUT_IDS.put(R.layout.otp_card_details_fragment, LAYOUT_OTPCARDDETAILSFRAGMENT);
        LAYOUT_IDS.put(R.layout.panel_connector_expanded_status, LAYOUT_PANELCONNECTOREXPANDEDSTATUS);
        // panel_station_footer_v2g (185) is put here, while panel_station_footer_reservation (184)
        // is put near the end of the block. Only the key and value matter, not where the put sits.
        LAYOUT_IDS.put(R.layout.panel_station_footer_v2g, LAYOUT_PANELSTATIONFOOTERV2G);
        LAYOUT_IDS.put(R.layout.panel_third_party_station_footer, LAYOUT_PANELTHIRDPARTYSTATIONFOOTER);
        LAYOUT_IDS.put(R.layout.panel_v2g, LAYOUT_PANELV2G);
        LAYOUT_IDS.put(R.layout.permission_checkbox, LAYOUT_PERMISSIONCHECKBOX);
        // phone_number_view (189) is also one of the five multi-root layouts handled in c.
        LAYOUT_IDS.put(R.layout.phone_number_view, LAYOUT_PHONENUMBERVIEW);
        LAYOUT_IDS.put(R.layout.prepaid_customer_manage_cards_info_fragment, LAYOUT_PREPAIDCUSTOMERMANAGECARDSINFOFRAGMENT);
        LAYOUT_IDS.put(R.layout.prepaid_or_postpaid_customer_manage_cards_fragment, LAYOUT_PREPAIDORPOSTPAIDCUSTOMERMANAGECARDSFRAGMENT);
        LAYOUT_IDS.put(R.layout.privacy_and_about_item, LAYOUT_PRIVACYANDABOUTITEM);
        LAYOUT_IDS.put(R.layout.profile_account_devices, LAYOUT_PROFILEACCOUNTDEVICES);
        LAYOUT_IDS.put(R.layout.profile_account_history, LAYOUT_PROFILEACCOUNTHISTORY);
        LAYOUT_IDS.put(R.layout.profile_account_history_list_item_date, LAYOUT_PROFILEACCOUNTHISTORYLISTITEMDATE);
        LAYOUT_IDS.put(R.layout.profile_account_history_list_item_general, LAYOUT_PROFILEACCOUNTHISTORYLISTITEMGENERAL);
        LAYOUT_IDS.put(R.layout.profile_account_history_summary_item, LAYOUT_PROFILEACCOUNTHISTORYSUMMARYITEM);
        LAYOUT_IDS.put(R.layout.profile_account_history_summary_item_placeholder, LAYOUT_PROFILEACCOUNTHISTORYSUMMARYITEMPLACEHOLDER);
        LAYOUT_IDS.put(R.layout.rounded_button, LAYOUT_ROUNDEDBUTTON);
        LAYOUT_IDS.put(R.layout.search_result_item, LAYOUT_SEARCHRESULTITEM);
        LAYOUT_IDS.put(R.layout.selectable_option_view, LAYOUT_SELECTABLEOPTIONVIEW);
        LAYOUT_IDS.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
        LAYOUT_IDS.put(R.layout.settings_header, LAYOUT_SETTINGSHEADER);
        LAYOUT_IDS.put(R.layout.settings_row, LAYOUT_SETTINGSROW);
        LAYOUT_IDS.put(R.layout.solid_loading_dialog_fragment, LAYOUT_SOLIDLOADINGDIALOGFRAGMENT);
        LAYOUT_IDS.put(R.layout.station_detail_alert, LAYOUT_STATIONDETAILALERT);
        LAYOUT_IDS.put(R.layout.station_detail_header_info_row, LAYOUT_STATIONDETAILHEADERINFOROW);
        LAYOUT_IDS.put(R.layout.station_dialog_connector_item, LAYOUT_STATIONDIALOGCONNECTORITEM);
        LAYOUT_IDS.put(R.layout.station_dialog_evse_item, LAYOUT_STATIONDIALOGEVSEITEM);
        LAYOUT_IDS.put(R.layout.station_list_label, LAYOUT_STATIONLISTLABEL);
        LAYOUT_IDS.put(R.layout.station_name_and_address, LAYOUT_STATIONNAMEANDADDRESS);
        LAYOUT_IDS.put(R.layout.summary_pricing_row, LAYOUT_SUMMARYPRICINGROW);
        LAYOUT_IDS.put(R.layout.summary_pricing_separator, LAYOUT_SUMMARYPRICINGSEPARATOR);
        LAYOUT_IDS.put(R.layout.v2g_param, LAYOUT_V2GPARAM);
        LAYOUT_IDS.put(R.layout.v2g_setup_info_fragment, LAYOUT_V2GSETUPINFOFRAGMENT);
        LAYOUT_IDS.put(R.layout.view_charging_tags_toolbar, LAYOUT_VIEWCHARGINGTAGSTOOLBAR);
        LAYOUT_IDS.put(R.layout.view_receipts_filters_toolbar, LAYOUT_VIEWRECEIPTSFILTERSTOOLBAR);
        LAYOUT_IDS.put(R.layout.view_receipts_toolbar, LAYOUT_VIEWRECEIPTSTOOLBAR);
        LAYOUT_IDS.put(R.layout.view_weakly_tariffs_day_of_week_custom, LAYOUT_VIEWWEAKLYTARIFFSDAYOFWEEKCUSTOM);
        LAYOUT_IDS.put(R.layout.view_weakly_tariffs_day_selector, LAYOUT_VIEWWEAKLYTARIFFSDAYSELECTOR);
        LAYOUT_IDS.put(R.layout.view_weakly_tariffs_pricing, LAYOUT_VIEWWEAKLYTARIFFSPRICING);
        LAYOUT_IDS.put(R.layout.weakly_tariffs_day_fragment, LAYOUT_WEAKLYTARIFFSDAYFRAGMENT);
        // The puts from here on are out of alphabetical order relative to the list above. Because
        // SparseIntArray sorts by key, they behave the same wherever they are placed in this
        // block.
        LAYOUT_IDS.put(R.layout.list_item_evse_time, LAYOUT_LISTITEMEVSETIME);
        LAYOUT_IDS.put(R.layout.fragment_notifications_settings, LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS);
        LAYOUT_IDS.put(R.layout.fragment_profile_toggle_section, LAYOUT_FRAGMENTPROFILETOGGLESECTION);
        LAYOUT_IDS.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        LAYOUT_IDS.put(R.layout.get_started_item, LAYOUT_GETSTARTEDITEM);
        LAYOUT_IDS.put(R.layout.layout_banner_profile, LAYOUT_LAYOUTBANNERPROFILE);
        LAYOUT_IDS.put(R.layout.dialog_forgot_password, LAYOUT_DIALOGFORGOTPASSWORD);
        LAYOUT_IDS.put(R.layout.fragment_legend, LAYOUT_FRAGMENTLEGEND);
        LAYOUT_IDS.put(R.layout.fragment_odometer_settings, LAYOUT_FRAGMENTODOMETERSETTINGS);
        LAYOUT_IDS.put(R.layout.fragment_station_detail, LAYOUT_FRAGMENTSTATIONDETAIL);
        LAYOUT_IDS.put(R.layout.fragment_station_types, LAYOUT_FRAGMENTSTATIONTYPES);
        LAYOUT_IDS.put(R.layout.panel_station_footer_reservation, LAYOUT_PANELSTATIONFOOTERRESERVATION);
        LAYOUT_IDS.put(R.layout.settings_row_station_detail, LAYOUT_SETTINGSROWSTATIONDETAIL);
        LAYOUT_IDS.put(R.layout.dialog_setup_v2g, LAYOUT_DIALOGSETUPV2G);
        // bottom_sheet_otp_payment_info maps to 225. Its case builds a class from the databinding
        // package rather than app.databinding.
        LAYOUT_IDS.put(R.layout.bottom_sheet_otp_payment_info, LAYOUT_BOTTOMSHEETOTPPAYMENTINFO);
        LAYOUT_IDS.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
        // toggle resolves to 246, which b routes to bindAllFifthGroup. There the case builds a
        // ProfileBannerBinding from root.
        LAYOUT_IDS.put(R.layout.toggle, LAYOUT_TOGGLE);
        LAYOUT_IDS.put(R.layout.filter_settings, LAYOUT_FILTERSETTINGS);
        // fragment_profile_settings_filters (102) is the last put, but its id places it in the
        // third group: (102 - 1) / 50 = 2.
        LAYOUT_IDS.put(R.layout.fragment_profile_settings_filters, LAYOUT_FRAGMENTPROFILESETTINGSFILTERS);
    }

    /**
     * Serves local ids 1 to 50, which b sends here when (id - 1) / 50 is 0. Each case compares the
     * tag with the single literal "layout/<name>_0" for its layout. A match returns a new binding;
     * any other value throws IllegalArgumentException. An id with no case falls past the switch to
     * the final return null. b never passes a null tag, but a direct caller may;
     * "...".equals(null) is false, so a null tag also throws.
     */
    public static ViewDataBinding bindAllFirstGroup(View root, int layoutId, Object tag) {
        switch (layoutId) {
            // Only one tag string is accepted per layout. Any other value, including the same name
            // with a different numeric suffix, is rejected. AdminCellBinding's one-argument
            // constructor receives root and this method sets nothing more.
            case LAYOUT_ADMINCELL: {
                // String.equals returns false for a tag that is not a String, so a non-string tag
                // takes the throw path rather than failing with a cast error.
                if ("layout/admin_cell_0".equals(tag)) {
                    return new AdminCellBinding(root);
                }
                // The message is built by HashUtils.concat from a prefix naming admin_cell and the
                // received tag. Every case follows this pattern, so a copied case needs its layout
                // name changed in both the tag literal and the message.
                throw new IllegalArgumentException(HashUtils.concat("The tag for admin_cell is invalid. Received: ", tag));
            }
            case LAYOUT_ADMINFRAGMENT: {
                if ("layout/admin_fragment_0".equals(tag)) {
                    return new AdminFragmentBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for admin_fragment is invalid. Received: ", tag));
            }
            // appbar_with_bottom_line is bound by AppBarBindingImpl, while layout_feature_toolbar
            // in the third group uses AppBarBinding. These are separate classes, so editing one
            // case does not affect the other.
            case LAYOUT_APPBARWITHBOTTOMLINE: {
                if ("layout/appbar_with_bottom_line_0".equals(tag)) {
                    return new AppBarBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for appbar_with_bottom_line is invalid. Received: ", tag));
            }
            // country_code_selector_bottom_sheet (33) is bound by PhoneWidgetBinding. The class
            // chosen here, not the layout name, decides which fields callers can reach.
            case LAYOUT_COUNTRYCODESELECTORBOTTOMSHEET: {
                if ("layout/country_code_selector_bottom_sheet_0".equals(tag)) {
                    return new PhoneWidgetBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for country_code_selector_bottom_sheet is invalid. Received: ", tag));
            }
            // charge_end (24), charge_get_started (25) and charge_start (26) are bound by
            // SwipeRowBinding, OtpAuthHoldBinding and FullItemBindingImpl respectively, each built
            // from root alone.
            case LAYOUT_CHARGEEND: {
                if ("layout/charge_end_0".equals(tag)) {
                    return new SwipeRowBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for charge_end is invalid. Received: ", tag));
            }
            case LAYOUT_CHARGEGETSTARTED: {
                if ("layout/charge_get_started_0".equals(tag)) {
                    // OtpAuthHoldBinding is written with its full package instead of through an
                    // import. Note that layout_otp_auth_hold in the fourth group is bound by
                    // TextValueBinding, not by this class.
                    return new app.databinding.OtpAuthHoldBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for charge_get_started is invalid. Received: ", tag));
            }
            case LAYOUT_CHARGESTART: {
                if ("layout/charge_start_0".equals(tag)) {
                    return new app.databinding.FullItemBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for charge_start is invalid. Received: ", tag));
            }
            // charging_stats_view maps to AccountToggleBinding, and main_bottom_sheet in the
            // fourth group maps to ChargingStatsBinding. Class names here do not follow the layout
            // names, so find the case rather than guessing from the class.
            case LAYOUT_CHARGINGSTATSVIEW: {
                if ("layout/charging_stats_view_0".equals(tag)) {
                    return new AccountToggleBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for charging_stats_view is invalid. Received: ", tag));
            }
            // cell_weakly_tariffs_price (22) and cell_weakly_tariffs_pricing (23) use
            // PriceCellBinding and WeaklyTariffsPricingBinding. view_weakly_tariffs_pricing in the
            // fifth group is a different layout and uses ExpandableListBinding.
            case LAYOUT_CELLWEAKLYTARIFFSPRICE: {
                if ("layout/cell_weakly_tariffs_price_0".equals(tag)) {
                    return new PriceCellBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_weakly_tariffs_price is invalid. Received: ", tag));
            }
            case LAYOUT_CELLWEAKLYTARIFFSPRICING: {
                if ("layout/cell_weakly_tariffs_pricing_0".equals(tag)) {
                    return new WeaklyTariffsPricingBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_weakly_tariffs_pricing is invalid. Received: ", tag));
            }
            // dialog_basic (35) is bound by NavigationButtonsBinding, built from root alone.
            case LAYOUT_DIALOGBASIC: {
                if ("layout/dialog_basic_0".equals(tag)) {
                    return new NavigationButtonsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_basic is invalid. Received: ", tag));
            }
            // dialog_current_limit_alert (39) and dialog_current_limit_alert_button (40) map to
            // CurrentLimitAlertDialogBinding and DialogButtonBinding, two classes with separate
            // constructors.
            case LAYOUT_DIALOGCURRENTLIMITALERT: {
                if ("layout/dialog_current_limit_alert_0".equals(tag)) {
                    return new CurrentLimitAlertDialogBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_current_limit_alert is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGCURRENTLIMITALERTBUTTON: {
                if ("layout/dialog_current_limit_alert_button_0".equals(tag)) {
                    return new DialogButtonBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_current_limit_alert_button is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGFRAGMENTREGISTRATIONCLOSE: {
                if ("layout/dialog_fragment_registration_close_0".equals(tag)) {
                    return new CloseConfirmationBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_fragment_registration_close is invalid. Received: ", tag));
            }
            // This layout is wired here rather than in a one-argument constructor. The single slot
            // is cast to FragmentContainerView and passed to the three-argument constructor. Then
            // the flag field, the view tag, the root tag and the first invalidation are set, in
            // that order. Other hand-wired cases follow variants of these steps; the slot count,
            // casts, field names and the way the root is tagged change.
            case LAYOUT_ACTIVITYAUTHENTICATION: {
                if ("layout/activity_authentication_0".equals(tag)) {
                    // The call asks for one slot, and only element 0 is read. If slot 0 of the
                    // returned array is not a FragmentContainerView, the cast throws
                    // ClassCastException before any binding exists.
                    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.q(root, 1, null, null)[0];
                    FragmentHostAltBinding binding = new FragmentHostAltBinding(null, root, fragmentContainer);
                    // -1L sets all 64 bits of the flag field. This class names the field
                    // mDirtyFlags while others use dirtyFlags, so the assignment must use the name
                    // declared by the class being built or it will not compile.
                    binding.mDirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(root);
                    // invalidateAll comes last, after the flag field and both tags are set, so the
                    // binding is fully configured before it is first invalidated.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_authentication is invalid. Received: ", tag));
            }
            // activity_core_splash_screen (2) uses the same wiring as activity_authentication but
            // with FragmentHostSecondaryBinding. The two stay separate cases because each tag
            // string names its own layout.
            case LAYOUT_ACTIVITYCORESPLASHSCREEN: {
                if ("layout/activity_core_splash_screen_0".equals(tag)) {
                    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.q(root, 1, null, null)[0];
                    FragmentHostSecondaryBinding binding = new FragmentHostSecondaryBinding(null, root, fragmentContainer);
                    binding.mDirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_core_splash_screen is invalid. Received: ", tag));
            }
            // activity_home_charging (3) and activity_legal_document (4) are built by the
            // one-argument constructors of FragmentHostBinding2 and FragmentHostBinding3.
            // Activities 1, 2, 7 and 8 are instead wired here slot by slot.
            case LAYOUT_ACTIVITYHOMECHARGING: {
                if ("layout/activity_home_charging_0".equals(tag)) {
                    return new FragmentHostBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_home_charging is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYLEGALDOCUMENT: {
                if ("layout/activity_legal_document_0".equals(tag)) {
                    return new FragmentHostBinding3(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_legal_document is invalid. Received: ", tag));
            }
            // activity_main (5) is bound by MainContainerBinding and activity_main_screen (6) by
            // BottomNavBinding2.
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainContainerBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_main is invalid. Received: ", tag));
            }
            case LAYOUT_ACTIVITYMAINSCREEN: {
                if ("layout/activity_main_screen_0".equals(tag)) {
                    return new BottomNavBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_main_screen is invalid. Received: ", tag));
            }
            // FragmentContainerBinding3 names its flag field dirtyFlags, not mDirtyFlags as in the
            // two activities above. Copy the field name from the class when editing.
            case LAYOUT_ACTIVITYREGISTRATION: {
                if ("layout/activity_registration_0".equals(tag)) {
                    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.q(root, 1, null, null)[0];
                    FragmentContainerBinding3 binding = new FragmentContainerBinding3(null, root, fragmentContainer);
                    binding.dirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_registration is invalid. Received: ", tag));
            }
            // The most involved case in this group. Sixteen slots are requested with
            // SearchBinding3.VIEW_IDS. Nine of them go to the constructor, a callback is attached,
            // and eight views have their tags cleared in a loop before the root is tagged.
            case LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    // Slots 0 to 15 are available in the returned array. The constructor reads 0,
                    // 1, 2, 4, 5, 6, 11, 14 and 15; slots 3, 7 to 10, 12 and 13 are not touched by
                    // this case.
                    Object[] views = ViewDataBinding.q(root, 16, null, SearchBinding3.VIEW_IDS);
                    // Arguments follow SearchBinding3's constructor, not slot order: 1 and 14 are
                    // ImageButtons, 2 is the edit text, 5 and 4 are ConstraintLayouts, 6 is the
                    // recycler, 11 a FrameLayout, 0 the root ConstraintLayout and 15 a plain View.
                    // Swapping two arguments of the same type would compile but bind the wrong
                    // views.
                    SearchBinding3 binding = new SearchBinding3(null, root, (ImageButton) views[1], (ImageButton) views[14],
                            (AppCompatEditText) views[2], (ConstraintLayout) views[5], (ConstraintLayout) views[4],
                            (CommonRecyclerView) views[6], (FrameLayout) views[11], (ConstraintLayout) views[0],
                            (View) views[15]);
                    // ListenerCallback takes the binding itself, so it can only be built after the
                    // constructor returns. It is stored in handler before invalidateAll runs.
                    binding.handler = new ListenerCallback(binding, 0);
                    binding.dirtyFlags = -1L;
                    // Each listed slot is cast to View and its tag set to null; the list is 0, 1,
                    // 2, 4, 5, 6, 14 and 15. A null in any listed slot would throw
                    // NullPointerException at this point.
                    for (int i : new int[] {0, 1, 2, 4, 5, 6, 14, 15}) {
                        ((View) views[i]).setTag(null);
                    }
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_search is invalid. Received: ", tag));
            }
            // activity_user_account_management (9) is built through FragmentContainerBinding4's
            // one-argument constructor, unlike activity_registration which is wired by hand.
            case LAYOUT_ACTIVITYUSERACCOUNTMANAGEMENT: {
                if ("layout/activity_user_account_management_0".equals(tag)) {
                    return new FragmentContainerBinding4(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for activity_user_account_management is invalid. Received: ", tag));
            }
            // base_host_fragment (13) uses ContainerFragmentBinding with the one-slot
            // FragmentContainerView wiring and the dirtyFlags spelling.
            case LAYOUT_BASEHOSTFRAGMENT: {
                if ("layout/base_host_fragment_0".equals(tag)) {
                    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.q(root, 1, null, null)[0];
                    ContainerFragmentBinding binding = new ContainerFragmentBinding(null, root, fragmentContainer);
                    binding.dirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for base_host_fragment is invalid. Received: ", tag));
            }
            // bottom_sheet_dialog (14) and bottom_sheet_weakly_tariffs (15) each build their own
            // binding class from root.
            case LAYOUT_BOTTOMSHEETDIALOG: {
                if ("layout/bottom_sheet_dialog_0".equals(tag)) {
                    return new BottomSheetDialogBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for bottom_sheet_dialog is invalid. Received: ", tag));
            }
            case LAYOUT_BOTTOMSHEETWEAKLYTARIFFS: {
                if ("layout/bottom_sheet_weakly_tariffs_0".equals(tag)) {
                    return new BottomSheetWeaklyTariffsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for bottom_sheet_weakly_tariffs is invalid. Received: ", tag));
            }
            // cell_charge_country_placeholder (16) is bound by ImageItemBinding, and cell_empty
            // (17) just below by BinderCellBinding.
            case LAYOUT_CELLCHARGECOUNTRYPLACEHOLDER: {
                if ("layout/cell_charge_country_placeholder_0".equals(tag)) {
                    return new ImageItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_charge_country_placeholder is invalid. Received: ", tag));
            }
            case LAYOUT_CELLEMPTY: {
                if ("layout/cell_empty_0".equals(tag)) {
                    return new BinderCellBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_empty is invalid. Received: ", tag));
            }
            // cell_price_plus (18) and cell_price_separator (19) use FrameBinding and
            // ImageFrameBinding, two distinct classes.
            case LAYOUT_CELLPRICEPLUS: {
                if ("layout/cell_price_plus_0".equals(tag)) {
                    return new FrameBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_price_plus is invalid. Received: ", tag));
            }
            case LAYOUT_CELLPRICESEPARATOR: {
                if ("layout/cell_price_separator_0".equals(tag)) {
                    return new ImageFrameBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_price_separator is invalid. Received: ", tag));
            }
            // The single slot is a CommonText rather than a container view. The untag step reads
            // the view back through binding.firstView and casts it to CommonText, so if
            // firstView's declared type changes, that cast must change too.
            case LAYOUT_CELLPRODUCTOPTION: {
                if ("layout/cell_product_option_0".equals(tag)) {
                    CommonText optionText = (CommonText) ViewDataBinding.q(root, 1, null, null)[0];
                    ProductOptionCellBinding binding = new ProductOptionCellBinding(null, root, optionText);
                    binding.dirtyFlags = -1L;
                    ((CommonText) binding.firstView).setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_product_option is invalid. Received: ", tag));
            }
            case LAYOUT_CELLTARIFFSACTION: {
                if ("layout/cell_tariffs_action_0".equals(tag)) {
                    return new TariffActionBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for cell_tariffs_action is invalid. Received: ", tag));
            }
            // clearable_edit_text_with_icon (29) uses TextFieldBinding2, not the
            // ClearableEditBinding that fragment_charging_tags_add_register uses in the second
            // group.
            case LAYOUT_CLEARABLEEDITTEXTWITHICON: {
                if ("layout/clearable_edit_text_with_icon_0".equals(tag)) {
                    return new TextFieldBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for clearable_edit_text_with_icon is invalid. Received: ", tag));
            }
            // The multi-root constructor is reused here with a one-element array holding root. c
            // builds the same LottieViewBinding from the caller's full array when this layout
            // comes with several roots.
            case LAYOUT_CHECKBOXVIRTA: {
                if ("layout/checkbox_melranex_0".equals(tag)) {
                    return new LottieViewBinding(new View[]{root});
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for checkbox_melranex is invalid. Received: ", tag));
            }
            // Two slots: 0 is a CommonFrameLayout and 1 a CommonText. They are passed in that
            // order, and the binding's frame and text fields are untagged afterwards.
            case LAYOUT_COMMANDBAR: {
                if ("layout/command_bar_0".equals(tag)) {
                    Object[] views = ViewDataBinding.q(root, 2, null, null);
                    CommonFrameLayout container = (CommonFrameLayout) views[0];
                    CommonText label = (CommonText) views[1];
                    ButtonStateBinding binding = new ButtonStateBinding(null, root, container, label);
                    binding.dirtyFlags = -1L;
                    binding.frame.setTag(null);
                    binding.text.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for command_bar is invalid. Received: ", tag));
            }
            // Three slots in constructor order: 0 the ConstraintLayout, 1 the AppCompatTextView, 2
            // the AppCompatImageView. ActionItemBinding uses mDirtyFlags, and its rootLayout,
            // titleView and iconView fields are all untagged before setRootTag.
            case LAYOUT_COMMANDBARSECONDARY: {
                if ("layout/command_bar_secondary_0".equals(tag)) {
                    Object[] views = ViewDataBinding.q(root, 3, null, null);
                    ConstraintLayout container = (ConstraintLayout) views[0];
                    AppCompatTextView titleText = (AppCompatTextView) views[1];
                    AppCompatImageView iconImage = (AppCompatImageView) views[2];
                    ActionItemBinding binding = new ActionItemBinding(null, root, container, titleText, iconImage);
                    binding.mDirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.titleView.setTag(null);
                    binding.iconView.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for command_bar_secondary is invalid. Received: ", tag));
            }
            // dialog_awaiting_cdr_data (34) uses CurrentLimitDialogBinding, a class distinct from
            // the three used for the current-limit and related alert dialogs.
            case LAYOUT_DIALOGAWAITINGCDRDATA: {
                if ("layout/dialog_awaiting_cdr_data_0".equals(tag)) {
                    return new CurrentLimitDialogBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_awaiting_cdr_data is invalid. Received: ", tag));
            }
            // dialog_card_added (36), dialog_charging_tag_ordered (37) and dialog_no_card_added
            // (45) use ImageCardBinding2, ImageTextCardBinding and CardActionsBinding.
            case LAYOUT_DIALOGCARDADDED: {
                if ("layout/dialog_card_added_0".equals(tag)) {
                    return new ImageCardBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_card_added is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGCHARGINGTAGORDERED: {
                if ("layout/dialog_charging_tag_ordered_0".equals(tag)) {
                    return new ImageTextCardBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_charging_tag_ordered is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGNOCARDADDED: {
                if ("layout/dialog_no_card_added_0".equals(tag)) {
                    return new CardActionsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_no_card_added is invalid. Received: ", tag));
            }
            // dialog_odometer (46) uses ThreeChildLayoutBinding, while fragment_odometer_settings
            // in the second group uses SettingsRowBinding.
            case LAYOUT_DIALOGODOMETER: {
                if ("layout/dialog_odometer_0".equals(tag)) {
                    return new ThreeChildLayoutBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_odometer is invalid. Received: ", tag));
            }
            // ZalbeTixBinding2 binds dialog_seller_notification (48), built from root alone.
            case LAYOUT_DIALOGSELLERNOTIFICATION: {
                if ("layout/dialog_seller_notification_0".equals(tag)) {
                    return new ZalbeTixBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_seller_notification is invalid. Received: ", tag));
            }
            // dialog_setup_v2g (49) uses V2gSettingsBinding. Its put is among the late additions
            // to the static block, which does not change its group.
            case LAYOUT_DIALOGSETUPV2G: {
                if ("layout/dialog_setup_v2g_0".equals(tag)) {
                    return new V2gSettingsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_setup_v2g is invalid. Received: ", tag));
            }
            // dialog_spinner is id 50, the highest id this method serves, and uses SpinnerBinding.
            case LAYOUT_DIALOGSPINNER: {
                if ("layout/dialog_spinner_0".equals(tag)) {
                    return new SpinnerBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_spinner is invalid. Received: ", tag));
            }
            // dialog_confirm_navigate_to_customer_portal (38) and
            // dialog_enable_plug_and_charge_alert (41) use two different classes,
            // CurrentLimitAlertBinding2 and CurrentLimitAlertBindingImpl. Neither is the
            // CurrentLimitAlertDialogBinding used for dialog_current_limit_alert.
            case LAYOUT_DIALOGCONFIRMNAVIGATETOCUSTOMERPORTAL: {
                if ("layout/dialog_confirm_navigate_to_customer_portal_0".equals(tag)) {
                    return new CurrentLimitAlertBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_confirm_navigate_to_customer_portal is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGENABLEPLUGANDCHARGEALERT: {
                if ("layout/dialog_enable_plug_and_charge_alert_0".equals(tag)) {
                    return new CurrentLimitAlertBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_enable_plug_and_charge_alert is invalid. Received: ", tag));
            }
            // dialog_forgot_password (42) uses TariffInfoBinding, and
            // dialog_fragment_public_charging (43) below uses AnimationSwipeBinding.
            case LAYOUT_DIALOGFORGOTPASSWORD: {
                if ("layout/dialog_forgot_password_0".equals(tag)) {
                    return new TariffInfoBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_forgot_password is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGFRAGMENTPUBLICCHARGING: {
                if ("layout/dialog_fragment_public_charging_0".equals(tag)) {
                    return new AnimationSwipeBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_fragment_public_charging is invalid. Received: ", tag));
            }
            // SummaryButtonsBinding is written with its full package name; dialog_rating's id of
            // 47 keeps it in this first group.
            case LAYOUT_DIALOGRATING: {
                if ("layout/dialog_rating_0".equals(tag)) {
                    return new app.databinding.SummaryButtonsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for dialog_rating is invalid. Received: ", tag));
            }
            // country_code_cell (32) is the last case in this switch but not the highest id. Case
            // order inside a switch has no effect on which case matches.
            case LAYOUT_COUNTRYCODECELL: {
                if ("layout/country_code_cell_0".equals(tag)) {
                    return new app.databinding.CountryCodeItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for country_code_cell is invalid. Received: ", tag));
            }
        }
        // Reached when layoutId matches no case here, for example when an id outside 1 to 50 is
        // passed directly. b returns this null to its own caller unchanged.
        return null;
    }

    /**
     * Handles ids 51 to 100 under the same rule as the first group: one exact tag string per case,
     * an IllegalArgumentException naming the received tag on mismatch, and null for an id with no
     * case. Like the first and third groups, it is public static.
     */
    public static ViewDataBinding bindAllSecondGroup(View root, int layoutId, Object tag) {
        switch (layoutId) {
            // AccountFragmentBinding is written with its full package. fragment_account_management
            // is id 58, and (58 - 1) / 50 = 1 places it here.
            case LAYOUT_FRAGMENTACCOUNTMANAGEMENT: {
                if ("layout/fragment_account_management_0".equals(tag)) {
                    return new app.databinding.AccountFragmentBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_account_management is invalid. Received: ", tag));
            }
            // fragment_private (95) binds to IxreTraBinding2 by full name. IxreTraBindingImpl and
            // IxreTraBinding5 serve two home-setup layouts in the third group.
            case LAYOUT_FRAGMENTPRIVATE: {
                if ("layout/fragment_private_0".equals(tag)) {
                    return new app.databinding.IxreTraBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_private is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTEDITACCOUNT: {
                if ("layout/fragment_edit_account_0".equals(tag)) {
                    return new EditAccountBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_edit_account is invalid. Received: ", tag));
            }
            // fragment_profile (96) uses ProfileFragmentBinding. Its put comes late in the static
            // block, which has no effect on routing.
            case LAYOUT_FRAGMENTPROFILE: {
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new ProfileFragmentBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile is invalid. Received: ", tag));
            }
            // fragment_authentication_forgotten_password (62) uses AuthFormBinding2.
            // fragment_authentication_login (63) uses AuthFormBinding3, and
            // forgotten_password_fragment (55) uses AuthFormBinding.
            case LAYOUT_FRAGMENTAUTHENTICATIONFORGOTTENPASSWORD: {
                if ("layout/fragment_authentication_forgotten_password_0".equals(tag)) {
                    return new AuthFormBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_authentication_forgotten_password is invalid. Received: ", tag));
            }
            // fragment_delete_account (74) uses DeleteAccountBinding2 from root.
            // fragment_delete_account_success (75) is wired by hand below with
            // DeleteAccountBinding4.
            case LAYOUT_FRAGMENTDELETEACCOUNT: {
                if ("layout/fragment_delete_account_0".equals(tag)) {
                    return new DeleteAccountBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_delete_account is invalid. Received: ", tag));
            }
            // fragment_add_old_password (60) and fragment_add_new_password (59) map to
            // OldPasswordBinding2 and NewPasswordBinding2.
            case LAYOUT_FRAGMENTADDOLDPASSWORD: {
                if ("layout/fragment_add_old_password_0".equals(tag)) {
                    return new OldPasswordBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_add_old_password is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTADDNEWPASSWORD: {
                if ("layout/fragment_add_new_password_0".equals(tag)) {
                    return new NewPasswordBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_add_new_password is invalid. Received: ", tag));
            }
            // edit_email_password_fragment (52) and edit_email_new_email_fragment (51) are bound
            // by ProfileEditBinding and CommandBarBinding. These are not the ProfileEditBinding3
            // or CommandBarBinding2 used elsewhere.
            case LAYOUT_EDITEMAILPASSWORDFRAGMENT: {
                if ("layout/edit_email_password_fragment_0".equals(tag)) {
                    return new ProfileEditBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for edit_email_password_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_EDITEMAILNEWEMAILFRAGMENT: {
                if ("layout/edit_email_new_email_fragment_0".equals(tag)) {
                    return new CommandBarBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for edit_email_new_email_fragment is invalid. Received: ", tag));
            }
            // fragment_home_setup_select_current_limit (83) is built by ProgressSliderBindingImpl
            // from root.
            case LAYOUT_FRAGMENTHOMESETUPSELECTCURRENTLIMIT: {
                if ("layout/fragment_home_setup_select_current_limit_0".equals(tag)) {
                    return new ProgressSliderBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_home_setup_select_current_limit is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS: {
                if ("layout/fragment_notifications_settings_0".equals(tag)) {
                    return new NotificationSettingsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_notifications_settings is invalid. Received: ", tag));
            }
            // fragment_charging_tags_list (69) uses BrasaRoFragmentBinding, while
            // fragm_charging_tags_list (57) uses RefreshListBinding. The two resource names differ
            // only by fragm versus fragment.
            case LAYOUT_FRAGMENTCHARGINGTAGSLIST: {
                if ("layout/fragment_charging_tags_list_0".equals(tag)) {
                    return new BrasaRoFragmentBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_charging_tags_list is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTCHANGEPASSWORDCONTAINER: {
                if ("layout/fragment_change_password_container_0".equals(tag)) {
                    return new ChangePasswordBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_change_password_container is invalid. Received: ", tag));
            }
            // Seven slots are requested with DeleteAccountBinding4.sViewsWithIds, but only slots
            // 2, 1 and 0 reach the constructor. The casts on slots 3 to 6 still run, so a type
            // change at any of those slots makes this case throw ClassCastException even though
            // the binding never receives them.
            case LAYOUT_FRAGMENTDELETEACCOUNTSUCCESS: {
                if ("layout/fragment_delete_account_success_0".equals(tag)) {
                    Object viewsWithIds = DeleteAccountBinding4.sViewsWithIds;
                    Object[] views = ViewDataBinding.q(root, 7, null, DeleteAccountBinding4.sViewsWithIds);
                    Button actionButton = (Button) views[2];
                    CommonImageView iconImage = (CommonImageView) views[1];
                    CommonLinearLayout rootLayout = (CommonLinearLayout) views[0];
                    CommonText titleText = (CommonText) views[3];
                    TextView descriptionText = (TextView) views[5];
                    CommonText subtitleText = (CommonText) views[4];
                    CommonText footerText = (CommonText) views[6];
                    // Constructor order is the Button from slot 2, the CommonImageView from slot 1
                    // and the CommonLinearLayout from slot 0. The three untag lines that follow go
                    // through confirmButton, spinner and contentLayout.
                    DeleteAccountBinding4 binding = new DeleteAccountBinding4(null, root, actionButton, iconImage, rootLayout);
                    binding.mDirtyFlags = -1L;
                    binding.confirmButton.setTag(null);
                    binding.spinner.setTag(null);
                    binding.contentLayout.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_delete_account_success is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTNOTIFICATIONSINFO: {
                if ("layout/fragment_notifications_info_0".equals(tag)) {
                    return new NotificationInfoBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_notifications_info is invalid. Received: ", tag));
            }
            // fragm_charging_tags_details (56) is bound by EmptyStateBinding built from root.
            case LAYOUT_FRAGMCHARGINGTAGSDETAILS: {
                if ("layout/fragm_charging_tags_details_0".equals(tag)) {
                    return new EmptyStateBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragm_charging_tags_details is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMCHARGINGTAGSLIST: {
                if ("layout/fragm_charging_tags_list_0".equals(tag)) {
                    return new RefreshListBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragm_charging_tags_list is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTAUTHENTICATIONLOGIN: {
                if ("layout/fragment_authentication_login_0".equals(tag)) {
                    return new AuthFormBinding3(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_authentication_login is invalid. Received: ", tag));
            }
            // fragment_authentication_select_account (64) uses ListItemBinding2, and
            // fragment_country_select (73) below uses ProfileAccountBinding.
            case LAYOUT_FRAGMENTAUTHENTICATIONSELECTACCOUNT: {
                if ("layout/fragment_authentication_select_account_0".equals(tag)) {
                    return new ListItemBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_authentication_select_account is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTCOUNTRYSELECT: {
                if ("layout/fragment_country_select_0".equals(tag)) {
                    return new ProfileAccountBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_country_select is invalid. Received: ", tag));
            }
            // fragment_favorites (77), its preloading item (78) and fragment_favourite_charging
            // (79) use FavoritesEmptyStateBinding, FadingViewsBinding and ConstraintOnlyBinding.
            case LAYOUT_FRAGMENTFAVORITES: {
                if ("layout/fragment_favorites_0".equals(tag)) {
                    return new FavoritesEmptyStateBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_favorites is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTFAVORITESPRELOADINGITEM: {
                if ("layout/fragment_favorites_preloading_item_0".equals(tag)) {
                    return new FadingViewsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_favorites_preloading_item is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTFAVOURITECHARGING: {
                if ("layout/fragment_favourite_charging_0".equals(tag)) {
                    return new ConstraintOnlyBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_favourite_charging is invalid. Received: ", tag));
            }
            // fragment_home_charging (81) uses ContainerBinding, which is not the
            // ContainerFragmentBinding wired by hand for base_host_fragment in the first group.
            case LAYOUT_FRAGMENTHOMECHARGING: {
                if ("layout/fragment_home_charging_0".equals(tag)) {
                    return new ContainerBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_home_charging is invalid. Received: ", tag));
            }
            // The only case in this group that passes an included sub-binding to its constructor.
            // It later reads a sub-binding back from the binding and attaches it when present.
            case LAYOUT_FRAGMENTHOMESETUPFLEETREIMBURSEMENT: {
                if ("layout/fragment_home_setup_fleet_reimbursement_0".equals(tag)) {
                    Object includes = ProfileEditBinding3.sIncludes;
                    // Count 17 covers indices 0 to 16. sIncludes is passed, and index 2 comes back
                    // as a FrameTextBinding2 and not a view.
                    Object[] views = ViewDataBinding.q(root, 17, ProfileEditBinding3.sIncludes, ProfileEditBinding3.viewIndices);
                    // Slot-to-argument mapping, from the casts below: 16 save button, 2 include, 6
                    // info button; 12, 1 and 11 the three ProfileEditText fields; 0 root layout, 3
                    // refresh layout, 8 form layout, 10 form title, 14 amount label, 9
                    // description, 4 scroll view, 13 divider. Slots 5, 7 and 15 are cast but not
                    // passed.
                    Button saveButton = (Button) views[16];
                    FrameTextBinding2 includedLayout = (FrameTextBinding2) views[2];
                    ImageButton infoButton = (ImageButton) views[6];
                    ProfileEditText amountEditText = (ProfileEditText) views[12];
                    ProfileEditText reimbursementEditText = (ProfileEditText) views[1];
                    ProfileEditText currencyEditText = (ProfileEditText) views[11];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) views[3];
                    ConstraintLayout formLayout = (ConstraintLayout) views[8];
                    ConstraintLayout headerLayout = (ConstraintLayout) views[5];
                    NestedScrollView scrollView = (NestedScrollView) views[4];
                    TextView formTitleText = (TextView) views[10];
                    TextView amountLabel = (TextView) views[14];
                    TextView currencyLabel = (TextView) views[15];
                    TextView headerText = (TextView) views[7];
                    TextView descriptionText = (TextView) views[9];
                    View divider = (View) views[13];
                    // Fourteen arguments follow null and root: save button, include, info button,
                    // the three edit texts, root layout, refresh layout, form layout, form title,
                    // amount label, description, scroll view and divider. They must stay in the
                    // constructor's order.
                    ProfileEditBinding3 binding = new ProfileEditBinding3(null, root, saveButton, includedLayout, infoButton,
                            amountEditText, reimbursementEditText, currencyEditText, rootLayout, refreshLayout, formLayout,
                            formTitleText, amountLabel, descriptionText, scrollView, divider);
                    binding.dirtyFlags = -1L;
                    // inputLayout is read from the binding after construction rather than reusing
                    // the local includedLayout. setContainedBinding is called only when the field
                    // is non-null, so a null field skips the call instead of passing null.
                    ViewDataBinding included = binding.inputLayout;
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    // Only ibanInput and firstContainer are untagged here, far fewer than the
                    // fourteen views passed to the constructor.
                    binding.ibanInput.setTag(null);
                    binding.firstContainer.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_home_setup_fleet_reimbursement is invalid. Received: ", tag));
            }
            // fragment_invoice_list (84) uses InvoiceFragmentBinding2, and list_invoice in the
            // fourth group uses ItemSummaryBinding.
            case LAYOUT_FRAGMENTINVOICELIST: {
                if ("layout/fragment_invoice_list_0".equals(tag)) {
                    return new InvoiceFragmentBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_invoice_list is invalid. Received: ", tag));
            }
            // fragment_legal_document_change_overview (85) and fragment_legal_document_container
            // (86) use ButtonTextBinding and ListActionsBinding.
            case LAYOUT_FRAGMENTLEGALDOCUMENTCHANGEOVERVIEW: {
                if ("layout/fragment_legal_document_change_overview_0".equals(tag)) {
                    return new ButtonTextBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_legal_document_change_overview is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTLEGALDOCUMENTCONTAINER: {
                if ("layout/fragment_legal_document_container_0".equals(tag)) {
                    return new ListActionsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_legal_document_container is invalid. Received: ", tag));
            }
            // fragment_legal_document_view_doc uses WebViewBinding3 from root, while
            // fragment_common_web below is wired by hand with WebviewBinding2.
            case LAYOUT_FRAGMENTLEGALDOCUMENTVIEWDOC: {
                if ("layout/fragment_legal_document_view_doc_0".equals(tag)) {
                    return new WebViewBinding3(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_legal_document_view_doc is invalid. Received: ", tag));
            }
            // fragment_payment_add_card (93) uses PaymentLoadingBinding.
            case LAYOUT_FRAGMENTPAYMENTADDCARD: {
                if ("layout/fragment_payment_add_card_0".equals(tag)) {
                    return new PaymentLoadingBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_payment_add_card is invalid. Received: ", tag));
            }
            // fragment_plug_and_charge_info (94) uses InfoCardsBinding from root.
            case LAYOUT_FRAGMENTPLUGANDCHARGEINFO: {
                if ("layout/fragment_plug_and_charge_info_0".equals(tag)) {
                    return new InfoCardsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_plug_and_charge_info is invalid. Received: ", tag));
            }
            // A single CommonText slot is wired into CommonTextBinding2. The view field is text
            // and the flag field is mDirtyFlags.
            case LAYOUT_FRAGMENTPROFILELOGINSECTION: {
                if ("layout/fragment_profile_login_section_0".equals(tag)) {
                    CommonText loginText = (CommonText) ViewDataBinding.q(root, 1, null, null)[0];
                    CommonTextBinding2 binding = new CommonTextBinding2(null, root, loginText);
                    binding.mDirtyFlags = -1L;
                    binding.text.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_login_section is invalid. Received: ", tag));
            }
            // fragment_add_payment_card (61) uses BrasaRoToolbarWebBinding, while
            // fragment_payment_add_card (93) uses PaymentLoadingBinding. The resource names differ
            // only in word order, so check which one a caller inflates.
            case LAYOUT_FRAGMENTADDPAYMENTCARD: {
                if ("layout/fragment_add_payment_card_0".equals(tag)) {
                    return new BrasaRoToolbarWebBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_add_payment_card is invalid. Received: ", tag));
            }
            // fragment_charging_tags_add (66) and fragment_charging_tags_add_register (67) use
            // FragmentBrasaRoAddBinding and ClearableEditBinding.
            case LAYOUT_FRAGMENTCHARGINGTAGSADD: {
                if ("layout/fragment_charging_tags_add_0".equals(tag)) {
                    return new FragmentBrasaRoAddBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_charging_tags_add is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTCHARGINGTAGSADDREGISTER: {
                if ("layout/fragment_charging_tags_add_register_0".equals(tag)) {
                    return new ClearableEditBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_charging_tags_add_register is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTCHARGINGTAGSITEM: {
                if ("layout/fragment_charging_tags_item_0".equals(tag)) {
                    return new BrasaRoBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_charging_tags_item is invalid. Received: ", tag));
            }
            // fragment_forgot_password_enter_email (80) uses AppBarScreenBinding from root.
            case LAYOUT_FRAGMENTFORGOTPASSWORDENTEREMAIL: {
                if ("layout/fragment_forgot_password_enter_email_0".equals(tag)) {
                    return new AppBarScreenBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_forgot_password_enter_email is invalid. Received: ", tag));
            }
            // fragment_legend uses SettingsRowsBinding and fragment_odometer_settings uses
            // SettingsRowBinding. The class names differ by one letter, so check the exact name
            // before editing either case.
            case LAYOUT_FRAGMENTLEGEND: {
                if ("layout/fragment_legend_0".equals(tag)) {
                    return new SettingsRowsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_legend is invalid. Received: ", tag));
            }
            // fragment_main_map (89) is built by AnimationScreenBinding from root.
            case LAYOUT_FRAGMENTMAINMAP: {
                if ("layout/fragment_main_map_0".equals(tag)) {
                    return new AnimationScreenBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_main_map is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTODOMETERSETTINGS: {
                if ("layout/fragment_odometer_settings_0".equals(tag)) {
                    return new SettingsRowBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_odometer_settings is invalid. Received: ", tag));
            }
            // fragment_profile_screen (100) is the highest id served here and uses
            // ContentBindingImpl built from root.
            case LAYOUT_FRAGMENTPROFILESCREEN: {
                if ("layout/fragment_profile_screen_0".equals(tag)) {
                    return new ContentBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_screen is invalid. Received: ", tag));
            }
            // fragment_profile_privacy (98) and fragment_profile_privacy_permissions (99) use
            // PrivacyAndAboutBinding and LegalPermissionBinding, both written with full package
            // names.
            case LAYOUT_FRAGMENTPROFILEPRIVACY: {
                if ("layout/fragment_profile_privacy_0".equals(tag)) {
                    return new app.databinding.PrivacyAndAboutBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_privacy is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTPROFILEPRIVACYPERMISSIONS: {
                if ("layout/fragment_profile_privacy_permissions_0".equals(tag)) {
                    return new app.databinding.LegalPermissionBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_privacy_permissions is invalid. Received: ", tag));
            }
            case LAYOUT_FORGOTTENPASSWORDFRAGMENT: {
                if ("layout/forgotten_password_fragment_0".equals(tag)) {
                    return new app.databinding.AuthFormBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for forgotten_password_fragment is invalid. Received: ", tag));
            }
            // filter_settings is id 54, so its case is in this group even though its put is near
            // the end of the static block. SettingsRowBindingImpl is written with its full
            // package.
            case LAYOUT_FILTERSETTINGS: {
                if ("layout/filter_settings_0".equals(tag)) {
                    return new app.databinding.SettingsRowBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for filter_settings is invalid. Received: ", tag));
            }
            // fragment_charging_tags_new_order (70) and its 3d_secure variant (71) use
            // BrasaRoOrderBinding and MelranexWebviewLayoutBinding, both by full name.
            case LAYOUT_FRAGMENTCHARGINGTAGSNEWORDER: {
                if ("layout/fragment_charging_tags_new_order_0".equals(tag)) {
                    return new app.databinding.BrasaRoOrderBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_charging_tags_new_order is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTCHARGINGTAGSNEWORDER3DSECURE: {
                if ("layout/fragment_charging_tags_new_order_3d_secure_0".equals(tag)) {
                    return new app.databinding.MelranexWebviewLayoutBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_charging_tags_new_order_3d_secure is invalid. Received: ", tag));
            }
            // fragment_common_web (72) is wired by hand around one slot. WebviewBinding2 uses the
            // mDirtyFlags spelling, and its webView field is untagged before setRootTag.
            case LAYOUT_FRAGMENTCOMMONWEB: {
                if ("layout/fragment_common_web_0".equals(tag)) {
                    // Single-view layout: index 0 must be a MelranexWebview.
                    MelranexWebview webview = (MelranexWebview) ViewDataBinding.q(root, 1, null, null)[0];
                    WebviewBinding2 binding = new WebviewBinding2(null, root, webview);
                    binding.mDirtyFlags = -1L;
                    binding.webView.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_common_web is invalid. Received: ", tag));
            }
        }
        // Null for any id without a case here, such as an id outside 51 to 100 passed directly.
        return null;
    }

    /**
     * Serves ids 101 to 150 under the same tag rule. Its hand-wired cases cover single container
     * views, the banner and profile layouts with several slots, and the bottom navigation. Each of
     * them calls setRootTag(root) rather than tagging the root under a fixed key.
     */
    public static ViewDataBinding bindAllThirdGroup(View root, int layoutId, Object tag) {
        switch (layoutId) {
            // fragment_registration_add_voucher (107) uses ProfileEditBinding4, which is distinct
            // from the ProfileEditBinding3 used for fleet reimbursement in the second group.
            case LAYOUT_FRAGMENTREGISTRATIONADDVOUCHER: {
                if ("layout/fragment_registration_add_voucher_0".equals(tag)) {
                    return new ProfileEditBinding4(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_add_voucher is invalid. Received: ", tag));
            }
            // fragment_registration_basic_detail (108) uses BasicDetailBindingImpl, written with
            // its full package.
            case LAYOUT_FRAGMENTREGISTRATIONBASICDETAIL: {
                if ("layout/fragment_registration_basic_detail_0".equals(tag)) {
                    return new app.databinding.BasicDetailBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_basic_detail is invalid. Received: ", tag));
            }
            // home_chargers_list_item (129) binds to ProfileSectionsBinding2 by full name.
            // settings_fragment in the fifth group uses ProfileSectionsBinding, a different class.
            case LAYOUT_HOMECHARGERSLISTITEM: {
                if ("layout/home_chargers_list_item_0".equals(tag)) {
                    return new app.databinding.ProfileSectionsBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_chargers_list_item is invalid. Received: ", tag));
            }
            // fragment_registration_service_description (116), overview (115) and container (110)
            // use ServiceDescriptionBinding2, OverviewBinding and RegistrationHostBinding2.
            case LAYOUT_FRAGMENTREGISTRATIONSERVICEDESCRIPTION: {
                if ("layout/fragment_registration_service_description_0".equals(tag)) {
                    return new ServiceDescriptionBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_service_description is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTREGISTRATIONOVERVIEW: {
                if ("layout/fragment_registration_overview_0".equals(tag)) {
                    return new OverviewBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_overview is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTREGISTRATIONCONTAINER: {
                if ("layout/fragment_registration_container_0".equals(tag)) {
                    return new RegistrationHostBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_container is invalid. Received: ", tag));
            }
            // fragment_profile_section (101), the lowest id of this block, uses AccountRowBinding.
            case LAYOUT_FRAGMENTPROFILESECTION: {
                if ("layout/fragment_profile_section_0".equals(tag)) {
                    return new AccountRowBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_section is invalid. Received: ", tag));
            }
            // get_started_item (128) uses SettingsRowBinding4, while get_started_fragment (127)
            // further down uses GetStartedBinding.
            case LAYOUT_GETSTARTEDITEM: {
                if ("layout/get_started_item_0".equals(tag)) {
                    return new SettingsRowBinding4(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for get_started_item is invalid. Received: ", tag));
            }
            // Five slots are requested with StringFieldBinding.sViewsWithIds; slot 4 is neither
            // cast nor passed.
            case LAYOUT_LAYOUTBANNERPROFILE: {
                if ("layout/layout_banner_profile_0".equals(tag)) {
                    Object[] views = ViewDataBinding.q(root, 5, null, StringFieldBinding.sViewsWithIds);
                    // Arguments are slot 0 as ConstraintLayout, then TextViews from slots 2, 1 and
                    // 3 in that order. All three TextView parameters share a type, so their order
                    // here is the only thing that ties each view to its field.
                    StringFieldBinding binding = new StringFieldBinding(null, root, (ConstraintLayout) views[0], (TextView) views[2],
                            (TextView) views[1], (TextView) views[3]);
                    binding.mDirtyFlags = -1L;
                    // i < 4 covers slots 0, 1, 2 and 3, exactly the four passed to the
                    // constructor; slot 4 keeps its tag.
                    for (int i = 0; i < 4; i++) {
                        ((View) views[i]).setTag(null);
                    }
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_banner_profile is invalid. Received: ", tag));
            }
            // fragment_registration_create_password (113) uses CreatePasswordFormBinding, and
            // fragment_registration_country_residence (111) below uses
            // CountryResidenceFragmentBinding.
            case LAYOUT_FRAGMENTREGISTRATIONCREATEPASSWORD: {
                if ("layout/fragment_registration_create_password_0".equals(tag)) {
                    return new CreatePasswordFormBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_create_password is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTREGISTRATIONCOUNTRYRESIDENCE: {
                if ("layout/fragment_registration_country_residence_0".equals(tag)) {
                    return new CountryResidenceFragmentBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_country_residence is invalid. Received: ", tag));
            }
            // fragment_registration_country_selection (112) uses ChargeCountrySelectionBinding2,
            // and list_item_charge_country in the fourth group uses ChargeCountryItemBinding.
            case LAYOUT_FRAGMENTREGISTRATIONCOUNTRYSELECTION: {
                if ("layout/fragment_registration_country_selection_0".equals(tag)) {
                    return new ChargeCountrySelectionBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_country_selection is invalid. Received: ", tag));
            }
            // fragment_receipt (105) and fragment_receipts_list (106) use ReceiptSummaryBinding2
            // and ReceiptsBinding2.
            case LAYOUT_FRAGMENTRECEIPT: {
                if ("layout/fragment_receipt_0".equals(tag)) {
                    return new ReceiptSummaryBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_receipt is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTRECEIPTSLIST: {
                if ("layout/fragment_receipts_list_0".equals(tag)) {
                    return new ReceiptsBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_receipts_list is invalid. Received: ", tag));
            }
            // fragment_public (104) is bound by AlraViaBinding built from root.
            case LAYOUT_FRAGMENTPUBLIC: {
                if ("layout/fragment_public_0".equals(tag)) {
                    return new AlraViaBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_public is invalid. Received: ", tag));
            }
            // fragment_profile_toggle_section (103) uses SwitchRowBindingImpl from root.
            // settings_row in the fifth group uses SwitchRowBinding2, wired by hand.
            case LAYOUT_FRAGMENTPROFILETOGGLESECTION: {
                if ("layout/fragment_profile_toggle_section_0".equals(tag)) {
                    return new SwitchRowBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_toggle_section is invalid. Received: ", tag));
            }
            // fragment_registration_welcome (117) uses RegistrationWelcomeBinding, and
            // get_started_fragment (127) uses GetStartedBinding.
            case LAYOUT_FRAGMENTREGISTRATIONWELCOME: {
                if ("layout/fragment_registration_welcome_0".equals(tag)) {
                    return new RegistrationWelcomeBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_welcome is invalid. Received: ", tag));
            }
            case LAYOUT_GETSTARTEDFRAGMENT: {
                if ("layout/get_started_fragment_0".equals(tag)) {
                    return new GetStartedBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for get_started_fragment is invalid. Received: ", tag));
            }
            // home_setup_fragment (134) uses ProgressPagerBinding, and
            // fragment_registration_complete (109) below uses ActionButtonsBinding.
            case LAYOUT_HOMESETUPFRAGMENT: {
                if ("layout/home_setup_fragment_0".equals(tag)) {
                    return new ProgressPagerBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_setup_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTREGISTRATIONCOMPLETE: {
                if ("layout/fragment_registration_complete_0".equals(tag)) {
                    return new ActionButtonsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_complete is invalid. Received: ", tag));
            }
            // fragment_registration_host (114) is the third-group copy of the one-slot
            // FragmentContainerView wiring, here with FragmentContainerBindingImpl and the
            // dirtyFlags field. activity_registration in the first group uses
            // FragmentContainerBinding3 for the same shape.
            case LAYOUT_FRAGMENTREGISTRATIONHOST: {
                if ("layout/fragment_registration_host_0".equals(tag)) {
                    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.q(root, 1, null, null)[0];
                    FragmentContainerBindingImpl binding = new FragmentContainerBindingImpl(null, root, fragmentContainer);
                    binding.dirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_registration_host is invalid. Received: ", tag));
            }
            // fragment_scanned_evse_result (119) uses ScannedEvseResultBinding by full name, and
            // fragment_scan_qr (118) uses QrScannerBinding2.
            case LAYOUT_FRAGMENTSCANNEDEVSERESULT: {
                if ("layout/fragment_scanned_evse_result_0".equals(tag)) {
                    return new app.databinding.ScannedEvseResultBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_scanned_evse_result is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSCANQR: {
                if ("layout/fragment_scan_qr_0".equals(tag)) {
                    return new QrScannerBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_scan_qr is invalid. Received: ", tag));
            }
            // fragment_start_view_settings (120) and fragment_toolbar_base (123) use
            // RadioGroupBinding2 and ProfileToolbarBinding.
            case LAYOUT_FRAGMENTSTARTVIEWSETTINGS: {
                if ("layout/fragment_start_view_settings_0".equals(tag)) {
                    return new RadioGroupBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_start_view_settings is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTTOOLBARBASE: {
                if ("layout/fragment_toolbar_base_0".equals(tag)) {
                    return new ProfileToolbarBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_toolbar_base is invalid. Received: ", tag));
            }
            // fragment_unreachable_url (124) uses LottieCardBinding, and
            // fragment_user_account_management (125) uses ProfileSettingsButtonBinding.
            case LAYOUT_FRAGMENTUNREACHABLEURL: {
                if ("layout/fragment_unreachable_url_0".equals(tag)) {
                    return new LottieCardBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_unreachable_url is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTUSERACCOUNTMANAGEMENT: {
                if ("layout/fragment_user_account_management_0".equals(tag)) {
                    return new ProfileSettingsButtonBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_user_account_management is invalid. Received: ", tag));
            }
            // general_error_fragment (126) uses FragmentHostBinding with mDirtyFlags.
            // activity_home_charging and activity_legal_document use FragmentHostBinding2 and
            // FragmentHostBinding3 through one-argument constructors instead.
            case LAYOUT_GENERALERRORFRAGMENT: {
                if ("layout/general_error_fragment_0".equals(tag)) {
                    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.q(root, 1, null, null)[0];
                    FragmentHostBinding binding = new FragmentHostBinding(null, root, fragmentContainer);
                    binding.mDirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for general_error_fragment is invalid. Received: ", tag));
            }
            // home_edit_charger_fragment (130) uses ProfileFragmentBinding2, which is not the
            // ProfileFragmentBinding of fragment_profile.
            case LAYOUT_HOMEEDITCHARGERFRAGMENT: {
                if ("layout/home_edit_charger_fragment_0".equals(tag)) {
                    return new ProfileFragmentBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_edit_charger_fragment is invalid. Received: ", tag));
            }
            // home_setup_choose_location_fragment (131) and toggle (246) both build a
            // ProfileBannerBinding from root, so a change to that class's constructor affects both
            // cases.
            case LAYOUT_HOMESETUPCHOOSELOCATIONFRAGMENT: {
                if ("layout/home_setup_choose_location_fragment_0".equals(tag)) {
                    return new ProfileBannerBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_setup_choose_location_fragment is invalid. Received: ", tag));
            }
            // home_setup_enter_code_fragment (132) uses SelectableOptionsBinding, while
            // selectable_option_view in the fifth group uses IconTextRowBinding.
            case LAYOUT_HOMESETUPENTERCODEFRAGMENT: {
                if ("layout/home_setup_enter_code_fragment_0".equals(tag)) {
                    return new SelectableOptionsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_setup_enter_code_fragment is invalid. Received: ", tag));
            }
            // home_setup_enter_code_manually_fragment (133) and home_setup_scan_code_fragment
            // (137) use IxreTraBindingImpl and IxreTraBinding5.
            case LAYOUT_HOMESETUPENTERCODEMANUALLYFRAGMENT: {
                if ("layout/home_setup_enter_code_manually_fragment_0".equals(tag)) {
                    return new IxreTraBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_setup_enter_code_manually_fragment is invalid. Received: ", tag));
            }
            // home_setup_personalize_charger_fragment (135) uses ProfileFragmentBindingImpl, the
            // third ProfileFragment-named class in this file besides ProfileFragmentBinding and
            // ProfileFragmentBinding2.
            case LAYOUT_HOMESETUPPERSONALIZECHARGERFRAGMENT: {
                if ("layout/home_setup_personalize_charger_fragment_0".equals(tag)) {
                    return new ProfileFragmentBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_setup_personalize_charger_fragment is invalid. Received: ", tag));
            }
            // home_setup_pro_installed_fragment (136) uses CommandBarSecondaryBinding, while
            // command_bar_secondary in the first group is wired by hand with ActionItemBinding.
            case LAYOUT_HOMESETUPPROINSTALLEDFRAGMENT: {
                if ("layout/home_setup_pro_installed_fragment_0".equals(tag)) {
                    return new CommandBarSecondaryBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_setup_pro_installed_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_HOMESETUPSCANCODEFRAGMENT: {
                if ("layout/home_setup_scan_code_fragment_0".equals(tag)) {
                    return new IxreTraBinding5(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_setup_scan_code_fragment is invalid. Received: ", tag));
            }
            // home_setup_success_fragment (138) uses ActionCardBindingImpl built from root.
            case LAYOUT_HOMESETUPSUCCESSFRAGMENT: {
                if ("layout/home_setup_success_fragment_0".equals(tag)) {
                    return new ActionCardBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for home_setup_success_fragment is invalid. Received: ", tag));
            }
            // horizontal_ruler (139) uses ColorBadgeBinding, while list_item_card in the fourth
            // group uses RulerBinding.
            case LAYOUT_HORIZONTALRULER: {
                if ("layout/horizontal_ruler_0".equals(tag)) {
                    return new ColorBadgeBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for horizontal_ruler is invalid. Received: ", tag));
            }
            // icon_title_button_row (140) uses StationDetailsBindingImpl. list_item_location uses
            // StationDetailsBinding3 and fragment_station_detail uses StationDetailsPanelBinding,
            // three separate classes.
            case LAYOUT_ICONTITLEBUTTONROW: {
                if ("layout/icon_title_button_row_0".equals(tag)) {
                    return new StationDetailsBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for icon_title_button_row is invalid. Received: ", tag));
            }
            // intermediate_loading_fragment (141) uses LoadingAnimationBinding from root.
            case LAYOUT_INTERMEDIATELOADINGFRAGMENT: {
                if ("layout/intermediate_loading_fragment_0".equals(tag)) {
                    return new LoadingAnimationBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for intermediate_loading_fragment is invalid. Received: ", tag));
            }
            // Two slots are requested with ImageOverlayBinding.viewIds. Slot 1 is the ImageView
            // and slot 0 the ConstraintLayout, and the constructor takes the image first.
            case LAYOUT_LAUNCHERFRAGMENT: {
                if ("layout/launcher_fragment_0".equals(tag)) {
                    Object viewsWithIds = ImageOverlayBinding.viewIds;
                    Object[] views = ViewDataBinding.q(root, 2, null, ImageOverlayBinding.viewIds);
                    ImageView logoImage = (ImageView) views[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    ImageOverlayBinding binding = new ImageOverlayBinding(null, root, logoImage, rootLayout);
                    binding.dirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for launcher_fragment is invalid. Received: ", tag));
            }
            // Seven slots; the constructor receives slots 6, 4, 5 and 0, while slots 1, 2 and 3
            // are only cast. BooleanStatusLayoutBinding's constructor starts with root and ends
            // with null, unlike the null-first form of most hand-wired cases, so argument
            // positions cannot be copied from neighbouring cases.
            case LAYOUT_LAYOUTBANNERORDERTAGS: {
                if ("layout/layout_banner_order_tags_0".equals(tag)) {
                    Object viewsWithIds = BooleanStatusLayoutBinding.sViewsWithIds;
                    Object[] views = ViewDataBinding.q(root, 7, null, BooleanStatusLayoutBinding.sViewsWithIds);
                    ImageView closeImage = (ImageView) views[6];
                    TextView titleText = (TextView) views[4];
                    TextView actionText = (TextView) views[5];
                    ImageView bannerImage = (ImageView) views[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    TextView subtitleText = (TextView) views[3];
                    TextView labelText = (TextView) views[2];
                    BooleanStatusLayoutBinding binding = new BooleanStatusLayoutBinding(root, closeImage, titleText, actionText,
                            rootLayout, null);
                    binding.dirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_banner_order_tags is invalid. Received: ", tag));
            }
            // ToggleItemBinding gets root, the ImageView from slot 6, TextViews from slots 3, 4
            // and 5, the ConstraintLayout from slot 0, and a trailing null. Slots 1 and 2 are not
            // read.
            case LAYOUT_LAYOUTBANNERPOSTPAIDMIGRATION: {
                if ("layout/layout_banner_postpaid_migration_0".equals(tag)) {
                    Object[] views = ViewDataBinding.q(root, 7, null, ToggleItemBinding.sViewsWithIds);
                    ToggleItemBinding binding = new ToggleItemBinding(root, (ImageView) views[6], (TextView) views[3],
                            (TextView) views[4], (TextView) views[5], (ConstraintLayout) views[0], null);
                    // No view tag is cleared in this case; only the flag field, the root tag and
                    // the invalidation are set.
                    binding.dirtyFlags = -1L;
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_banner_postpaid_migration is invalid. Received: ", tag));
            }
            // SwipeItemBinding takes null and root, then slots 6 (ImageView), 3 (TextView), 1
            // (ImageView), 2 (TextView), 4 (TextView), 0 (SwipeConstraintLayout) and 5 (TextView).
            // The root slot must be a SwipeConstraintLayout for the cast to succeed.
            case LAYOUT_LAYOUTBANNERPUBLIC: {
                if ("layout/layout_banner_public_0".equals(tag)) {
                    Object[] views = ViewDataBinding.q(root, 7, null, SwipeItemBinding.sViewsWithIds);
                    SwipeItemBinding binding = new SwipeItemBinding(null, root, (ImageView) views[6], (TextView) views[3],
                            (ImageView) views[1], (TextView) views[2], (TextView) views[4], (SwipeConstraintLayout) views[0],
                            (TextView) views[5]);
                    binding.mDirtyFlags = -1L;
                    // The loop bound 6 clears slots 0 through 5.
                    for (int i = 0; i < 6; i++) {
                        ((View) views[i]).setTag(null);
                    }
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_banner_public is invalid. Received: ", tag));
            }
            // ProfileItemBinding gets root, then slot 6 (ImageView), TextViews from slots 1, 4 and
            // 5, slot 0 (ConstraintLayout), and a trailing null. Slots 2 and 3 are not read.
            case LAYOUT_LAYOUTBANNERREENTERPAYMENTCARD: {
                if ("layout/layout_banner_reenter_payment_card_0".equals(tag)) {
                    Object[] views = ViewDataBinding.q(root, 7, null, ProfileItemBinding.IDS);
                    ProfileItemBinding binding = new ProfileItemBinding(root, (ImageView) views[6], (TextView) views[1],
                            (TextView) views[4], (TextView) views[5], (ConstraintLayout) views[0], null);
                    binding.dirtyFlags = -1L;
                    // primaryText is the only view field untagged in this case.
                    binding.primaryText.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_banner_reenter_payment_card is invalid. Received: ", tag));
            }
            // The single slot is a BottomNavigationView wrapped by SwitchBindingImpl. Its
            // navigationView field is untagged, and mDirtyFlags is the flag field.
            case LAYOUT_LAYOUTFEATUREBOTTOMNAVIGATION: {
                if ("layout/layout_feature_bottom_navigation_0".equals(tag)) {
                    BottomNavigationView bottomNavigation = (BottomNavigationView) ViewDataBinding.q(root, 1, null, null)[0];
                    SwitchBindingImpl binding = new SwitchBindingImpl(null, root, bottomNavigation);
                    binding.mDirtyFlags = -1L;
                    binding.navigationView.setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_feature_bottom_navigation is invalid. Received: ", tag));
            }
            // layout_feature_toolbar (150), the last id of this block, uses AppBarBinding built
            // from root.
            case LAYOUT_LAYOUTFEATURETOOLBAR: {
                if ("layout/layout_feature_toolbar_0".equals(tag)) {
                    return new AppBarBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_feature_toolbar is invalid. Received: ", tag));
            }
            // fragment_station_detail is 121 and fragment_station_types 122. Both are in this
            // group by id, although their puts appear late in the static block.
            case LAYOUT_FRAGMENTSTATIONDETAIL: {
                if ("layout/fragment_station_detail_0".equals(tag)) {
                    return new StationDetailsPanelBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_station_detail is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTSTATIONTYPES: {
                if ("layout/fragment_station_types_0".equals(tag)) {
                    return new StatusBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_station_types is invalid. Received: ", tag));
            }
            // layout_feature_parent (149) uses ProfileMainBinding2 from root.
            case LAYOUT_LAYOUTFEATUREPARENT: {
                if ("layout/layout_feature_parent_0".equals(tag)) {
                    return new ProfileMainBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_feature_parent is invalid. Received: ", tag));
            }
            // fragment_profile_settings_filters (102) uses ProfileSettingsBinding by full name.
            case LAYOUT_FRAGMENTPROFILESETTINGSFILTERS: {
                if ("layout/fragment_profile_settings_filters_0".equals(tag)) {
                    return new app.databinding.ProfileSettingsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_profile_settings_filters is invalid. Received: ", tag));
            }
        }
        // Null for any id with no case here, such as one outside 101 to 150.
        return null;
    }

    /**
     * Private and reached only from b, for ids 151 to 200. Its hand-wired cases store the binding
     * on the root with root.setTag(2131362384, binding) instead of calling setRootTag. The same
     * key appears in every such case in this group and the fifth.
     */
    private static ViewDataBinding bindAllFourthGroup(View root, int layoutId, Object tag) {
        switch (layoutId) {
            // profile_account_devices (193) uses ProfileFragmentBinding3 by full name. That class
            // is separate from ProfileFragmentBinding and ProfileFragmentBinding2.
            case LAYOUT_PROFILEACCOUNTDEVICES: {
                if ("layout/profile_account_devices_0".equals(tag)) {
                    return new app.databinding.ProfileFragmentBinding3(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for profile_account_devices is invalid. Received: ", tag));
            }
            // list_item_country_residence (168) uses CountryResidenceBinding, distinct from the
            // CountryResidenceFragmentBinding of the registration fragment.
            case LAYOUT_LISTITEMCOUNTRYRESIDENCE: {
                if ("layout/list_item_country_residence_0".equals(tag)) {
                    return new CountryResidenceBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_country_residence is invalid. Received: ", tag));
            }
            // list_item_receipt (174) uses ReceiptCellBinding. The range separator at 176 is wired
            // by hand further down with ReceiptSeparatorBinding.
            case LAYOUT_LISTITEMRECEIPT: {
                if ("layout/list_item_receipt_0".equals(tag)) {
                    return new ReceiptCellBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_receipt is invalid. Received: ", tag));
            }
            case LAYOUT_LISTITEMCHARGECOUNTRY: {
                if ("layout/list_item_charge_country_0".equals(tag)) {
                    return new ChargeCountryItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_charge_country is invalid. Received: ", tag));
            }
            // otp_card_details_fragment (182) uses PaymentOtpBindingImpl. layout_otp_auth_hold
            // (153) below uses TextValueBinding, and layout_otp_payment_info (154) uses
            // ImageTextBinding.
            case LAYOUT_OTPCARDDETAILSFRAGMENT: {
                if ("layout/otp_card_details_fragment_0".equals(tag)) {
                    return new PaymentOtpBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for otp_card_details_fragment is invalid. Received: ", tag));
            }
            // layout_home_favourites_info (151), the first id of this block, uses
            // ImageButtonRowBinding.
            case LAYOUT_LAYOUTHOMEFAVOURITESINFO: {
                if ("layout/layout_home_favourites_info_0".equals(tag)) {
                    return new ImageButtonRowBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_home_favourites_info is invalid. Received: ", tag));
            }
            // layout_info_card_item (152) uses TwoTextBinding, and layout_receipt_filters (155)
            // uses ReceiptsFilterBinding.
            case LAYOUT_LAYOUTINFOCARDITEM: {
                if ("layout/layout_info_card_item_0".equals(tag)) {
                    return new TwoTextBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_info_card_item is invalid. Received: ", tag));
            }
            case LAYOUT_LAYOUTOTPAUTHHOLD: {
                if ("layout/layout_otp_auth_hold_0".equals(tag)) {
                    return new TextValueBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_otp_auth_hold is invalid. Received: ", tag));
            }
            case LAYOUT_LAYOUTOTPPAYMENTINFO: {
                if ("layout/layout_otp_payment_info_0".equals(tag)) {
                    return new ImageTextBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_otp_payment_info is invalid. Received: ", tag));
            }
            case LAYOUT_LAYOUTRECEIPTFILTERS: {
                if ("layout/layout_receipt_filters_0".equals(tag)) {
                    return new ReceiptsFilterBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_receipt_filters is invalid. Received: ", tag));
            }
            // Eight slots are requested with ButtonPanelBinding.VIEW_IDS. The constructor receives
            // the Buttons from slots 6 and 7, the ConstraintLayout from slot 0 and the TextView
            // from slot 5. Slots 1 to 4 are cast but not passed, so a type change there still
            // throws ClassCastException.
            case LAYOUT_LAYOUTVIRTACOCASHBACK: {
                if ("layout/layout_melranex_co_cashback_0".equals(tag)) {
                    Object viewsWithIds = ButtonPanelBinding.VIEW_IDS;
                    Object[] views = ViewDataBinding.q(root, 8, null, ButtonPanelBinding.VIEW_IDS);
                    Button continueButton = (Button) views[6];
                    Button closeButton = (Button) views[7];
                    ImageView cashbackImage = (ImageView) views[2];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    ScrollView scrollView = (ScrollView) views[1];
                    TextView titleText = (TextView) views[4];
                    TextView descriptionText = (TextView) views[3];
                    TextView footerText = (TextView) views[5];
                    ButtonPanelBinding binding = new ButtonPanelBinding(null, root, continueButton, closeButton, rootLayout,
                            footerText);
                    binding.dirtyFlags = -1L;
                    // panel is the only field untagged. The root is then tagged under the fixed
                    // key rather than through setRootTag.
                    binding.panel.setTag(null);
                    // tags the root view with its binding
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_melranex_co_cashback is invalid. Received: ", tag));
            }
            // layout_melranex_command_bar is one of the multi-root layouts. This single-root path
            // wraps root in a one-element array, and c passes the caller's whole array to the same
            // SingleTextBinding constructor.
            case LAYOUT_LAYOUTVIRTACOMMANDBAR: {
                if ("layout/layout_melranex_command_bar_0".equals(tag)) {
                    return new SingleTextBinding(new View[]{root});
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_melranex_command_bar is invalid. Received: ", tag));
            }
            // list_country (160) uses LinearImageTextBinding, and list_invoice (161) below uses
            // ItemSummaryBinding.
            case LAYOUT_LISTCOUNTRY: {
                if ("layout/list_country_0".equals(tag)) {
                    return new LinearImageTextBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_country is invalid. Received: ", tag));
            }
            case LAYOUT_LISTINVOICE: {
                if ("layout/list_invoice_0".equals(tag)) {
                    return new ItemSummaryBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_invoice is invalid. Received: ", tag));
            }
            // list_item_authentication_account (162) uses ItemImageTextBindingImpl, and
            // list_item_card (163) uses RulerBinding.
            case LAYOUT_LISTITEMAUTHENTICATIONACCOUNT: {
                if ("layout/list_item_authentication_account_0".equals(tag)) {
                    return new ItemImageTextBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_authentication_account is invalid. Received: ", tag));
            }
            case LAYOUT_LISTITEMCARD: {
                if ("layout/list_item_card_0".equals(tag)) {
                    return new RulerBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_card is invalid. Received: ", tag));
            }
            // list_item_charge_tag_no (165) and list_item_charge_tag_yes (166) use
            // SingleViewBindingImpl and IconGridBinding, and list_item_charging_tag (167) uses
            // ImageTextGridBinding.
            case LAYOUT_LISTITEMCHARGETAGNO: {
                if ("layout/list_item_charge_tag_no_0".equals(tag)) {
                    return new SingleViewBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_charge_tag_no is invalid. Received: ", tag));
            }
            case LAYOUT_LISTITEMCHARGETAGYES: {
                if ("layout/list_item_charge_tag_yes_0".equals(tag)) {
                    return new IconGridBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_charge_tag_yes is invalid. Received: ", tag));
            }
            case LAYOUT_LISTITEMCHARGINGTAG: {
                if ("layout/list_item_charging_tag_0".equals(tag)) {
                    return new ImageTextGridBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_charging_tag is invalid. Received: ", tag));
            }
            // list_item_legal_document uses PermissionCheckboxBinding, privacy_and_about_item uses
            // PermissionCheckboxBindingImpl, and permission_checkbox uses CheckboxItemBinding. The
            // names are similar, so check which class each case names.
            case LAYOUT_LISTITEMLEGALDOCUMENT: {
                if ("layout/list_item_legal_document_0".equals(tag)) {
                    return new PermissionCheckboxBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_legal_document is invalid. Received: ", tag));
            }
            // list_item_location (170) and list_item_location_loading (171) use
            // StationDetailsBinding3 and IntegerStatusLayoutBinding.
            case LAYOUT_LISTITEMLOCATION: {
                if ("layout/list_item_location_0".equals(tag)) {
                    return new StationDetailsBinding3(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_location is invalid. Received: ", tag));
            }
            case LAYOUT_LISTITEMLOCATIONLOADING: {
                if ("layout/list_item_location_loading_0".equals(tag)) {
                    return new IntegerStatusLayoutBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_location_loading is invalid. Received: ", tag));
            }
            // list_item_location_socket (172) builds a CardItemBinding, and list_item_evse_time
            // (224) in the fifth group builds the same class. Both layouts have to provide what
            // that one constructor expects.
            case LAYOUT_LISTITEMLOCATIONSOCKET: {
                if ("layout/list_item_location_socket_0".equals(tag)) {
                    return new CardItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_location_socket is invalid. Received: ", tag));
            }
            // list_item_no_more (173) and list_item_receipt_preloader (175) use
            // LinearLayoutBinding and ImageStripBinding.
            case LAYOUT_LISTITEMNOMORE: {
                if ("layout/list_item_no_more_0".equals(tag)) {
                    return new LinearLayoutBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_no_more is invalid. Received: ", tag));
            }
            case LAYOUT_LISTITEMRECEIPTPRELOADER: {
                if ("layout/list_item_receipt_preloader_0".equals(tag)) {
                    return new ImageStripBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_receipt_preloader is invalid. Received: ", tag));
            }
            // loading_list_row_rfid (177) uses LoadingIndicatorBinding. loading_list_row_station
            // (178), just below, is wired by hand.
            case LAYOUT_LOADINGLISTROWRFID: {
                if ("layout/loading_list_row_rfid_0".equals(tag)) {
                    return new LoadingIndicatorBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for loading_list_row_rfid is invalid. Received: ", tag));
            }
            // Three slots are requested with AnimatedLayoutBinding.VIEW_IDS. Slots 1 and 2 are
            // ImageViews that are cast but not passed; only the ConstraintLayout in slot 0 reaches
            // the constructor.
            case LAYOUT_LOADINGLISTROWSTATION: {
                if ("layout/loading_list_row_station_0".equals(tag)) {
                    Object viewsWithIds = AnimatedLayoutBinding.VIEW_IDS;
                    Object[] views = ViewDataBinding.q(root, 3, null, AnimatedLayoutBinding.VIEW_IDS);
                    ImageView iconPlaceholder = (ImageView) views[1];
                    ImageView textPlaceholder = (ImageView) views[2];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    AnimatedLayoutBinding binding = new AnimatedLayoutBinding(null, root, rootLayout);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) binding.contentView).setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for loading_list_row_station is invalid. Received: ", tag));
            }
            // loading_service_description (179) and loading_tag_price (180) use IconsBindingImpl
            // and ProfileCardBinding.
            case LAYOUT_LOADINGSERVICEDESCRIPTION: {
                if ("layout/loading_service_description_0".equals(tag)) {
                    return new IconsBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for loading_service_description is invalid. Received: ", tag));
            }
            case LAYOUT_LOADINGTAGPRICE: {
                if ("layout/loading_tag_price_0".equals(tag)) {
                    return new ProfileCardBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for loading_tag_price is invalid. Received: ", tag));
            }
            // main_bottom_sheet (181) is bound by ChargingStatsBinding built from root.
            case LAYOUT_MAINBOTTOMSHEET: {
                if ("layout/main_bottom_sheet_0".equals(tag)) {
                    return new ChargingStatsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for main_bottom_sheet is invalid. Received: ", tag));
            }
            // Two slots are requested with BooleanFlagBinding.sViewsWithIds. The CommonImageView
            // in slot 1 is cast, but only the ConstraintLayout in slot 0 goes to the constructor
            // and is untagged through rootLayout.
            case LAYOUT_PANELSTATIONFOOTERV2G: {
                if ("layout/panel_station_footer_v2g_0".equals(tag)) {
                    Object viewsWithIds = BooleanFlagBinding.sViewsWithIds;
                    Object[] views = ViewDataBinding.q(root, 2, null, BooleanFlagBinding.sViewsWithIds);
                    CommonImageView v2gIcon = (CommonImageView) views[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    BooleanFlagBinding binding = new BooleanFlagBinding(null, root, rootLayout);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for panel_station_footer_v2g is invalid. Received: ", tag));
            }
            // panel_connector_expanded_status (183) uses ImageTextRowBinding, and panel_v2g (187)
            // uses V2gParamsBindingImpl.
            case LAYOUT_PANELCONNECTOREXPANDEDSTATUS: {
                if ("layout/panel_connector_expanded_status_0".equals(tag)) {
                    return new ImageTextRowBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for panel_connector_expanded_status is invalid. Received: ", tag));
            }
            case LAYOUT_PANELV2G: {
                if ("layout/panel_v2g_0".equals(tag)) {
                    return new V2gParamsBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for panel_v2g is invalid. Received: ", tag));
            }
            case LAYOUT_PERMISSIONCHECKBOX: {
                if ("layout/permission_checkbox_0".equals(tag)) {
                    return new CheckboxItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for permission_checkbox is invalid. Received: ", tag));
            }
            // Three slots: 0 ConstraintLayout, then TextViews 2 and 1, passed in the order root
            // layout, slot 2, slot 1. The two TextView parameters sit side by side, so swapping
            // them would compile and bind each to the other's field.
            case LAYOUT_PREPAIDCUSTOMERMANAGECARDSINFOFRAGMENT: {
                if ("layout/prepaid_customer_manage_cards_info_fragment_0".equals(tag)) {
                    Object viewsWithIds = ConstraintTwoTextBinding.viewIdsMap;
                    Object[] views = ViewDataBinding.q(root, 3, null, ConstraintTwoTextBinding.viewIdsMap);
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    TextView descriptionText = (TextView) views[2];
                    TextView titleText = (TextView) views[1];
                    ConstraintTwoTextBinding binding = new ConstraintTwoTextBinding(null, root, rootLayout, descriptionText,
                            titleText);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for prepaid_customer_manage_cards_info_fragment is invalid. Received: ", tag));
            }
            // prepaid_or_postpaid_customer_manage_cards_fragment (191) uses PrepaidPaymentBinding
            // built from root.
            case LAYOUT_PREPAIDORPOSTPAIDCUSTOMERMANAGECARDSFRAGMENT: {
                if ("layout/prepaid_or_postpaid_customer_manage_cards_fragment_0".equals(tag)) {
                    return new PrepaidPaymentBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for prepaid_or_postpaid_customer_manage_cards_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_PRIVACYANDABOUTITEM: {
                if ("layout/privacy_and_about_item_0".equals(tag)) {
                    return new PermissionCheckboxBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for privacy_and_about_item is invalid. Received: ", tag));
            }
            // profile_account_history (194) and its list and summary items (195 to 198) use
            // ProfileAccountHistoryBinding, LabelPairBindingImpl, ExtendedDetailCardBinding,
            // IconTextPairBinding and IconRowBinding.
            case LAYOUT_PROFILEACCOUNTHISTORY: {
                if ("layout/profile_account_history_0".equals(tag)) {
                    return new ProfileAccountHistoryBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for profile_account_history is invalid. Received: ", tag));
            }
            case LAYOUT_PROFILEACCOUNTHISTORYLISTITEMGENERAL: {
                if ("layout/profile_account_history_list_item_general_0".equals(tag)) {
                    return new ExtendedDetailCardBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for profile_account_history_list_item_general is invalid. Received: ", tag));
            }
            case LAYOUT_PROFILEACCOUNTHISTORYLISTITEMDATE: {
                if ("layout/profile_account_history_list_item_date_0".equals(tag)) {
                    return new LabelPairBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for profile_account_history_list_item_date is invalid. Received: ", tag));
            }
            case LAYOUT_PROFILEACCOUNTHISTORYSUMMARYITEM: {
                if ("layout/profile_account_history_summary_item_0".equals(tag)) {
                    return new IconTextPairBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for profile_account_history_summary_item is invalid. Received: ", tag));
            }
            case LAYOUT_PROFILEACCOUNTHISTORYSUMMARYITEMPLACEHOLDER: {
                if ("layout/profile_account_history_summary_item_placeholder_0".equals(tag)) {
                    return new IconRowBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for profile_account_history_summary_item_placeholder is invalid. Received: ", tag));
            }
            // rounded_button's single slot is a Button wrapped by DrawableLabelBinding. The button
            // field is untagged, and the root is tagged under the fixed key.
            case LAYOUT_ROUNDEDBUTTON: {
                if ("layout/rounded_button_0".equals(tag)) {
                    Button roundedButton = (Button) ViewDataBinding.q(root, 1, null, null)[0];
                    DrawableLabelBinding binding = new DrawableLabelBinding(null, root, roundedButton);
                    binding.dirtyFlags = -1L;
                    binding.button.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for rounded_button is invalid. Received: ", tag));
            }
            // search_result_item (200), the highest id of this block, uses
            // SearchResultEntryBinding. activity_search in the first group uses SearchBinding3.
            case LAYOUT_SEARCHRESULTITEM: {
                if ("layout/search_result_item_0".equals(tag)) {
                    return new SearchResultEntryBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for search_result_item is invalid. Received: ", tag));
            }
            // Nine slots, using CommandBarBinding2.includes and viewsWithIds. Only slots 1, 0 and
            // 8 reach the constructor; slots 2 to 7 are cast but not passed, so their types must
            // still match the casts.
            case LAYOUT_LAYOUTVIRTAIMPACT: {
                if ("layout/layout_melranex_impact_0".equals(tag)) {
                    Object includes = CommandBarBinding2.includes;
                    // Count 9 covers indices 0 to 8. The include table is passed, and index 1 comes
                    // back as the command bar's FrameTextBinding2.
                    Object[] views = ViewDataBinding.q(root, 9, CommandBarBinding2.includes, CommandBarBinding2.viewsWithIds);
                    FrameTextBinding2 includedLayout = (FrameTextBinding2) views[1];
                    ImageView impactImage = (ImageView) views[4];
                    ImageView infoImage = (ImageView) views[7];
                    ConstraintLayout contentLayout = (ConstraintLayout) views[3];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    ScrollView scrollView = (ScrollView) views[2];
                    TextView titleText = (TextView) views[6];
                    TextView valueText = (TextView) views[5];
                    TextView footerText = (TextView) views[8];
                    // Constructor order: the included FrameTextBinding2 from slot 1, the root
                    // ConstraintLayout from slot 0, then the footer TextView from slot 8.
                    CommandBarBinding2 binding = new CommandBarBinding2(null, root, includedLayout, rootLayout, footerText);
                    binding.dirtyFlags = -1L;
                    // The included binding is read back from the field viewModel, not from the
                    // local includedLayout, and attached only if non-null.
                    ViewDataBinding included = binding.viewModel;
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    binding.container.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for layout_melranex_impact is invalid. Received: ", tag));
            }
            case LAYOUT_LISTITEMRECEIPTRANGESEPARATOR: {
                if ("layout/list_item_receipt_range_separator_0".equals(tag)) {
                    TextView rangeText = (TextView) ViewDataBinding.q(root, 1, null, null)[0];
                    // One TextView slot. The untag step reaches it through binding.firstView cast
                    // back to TextView, the same pattern used for cell_product_option.
                    ReceiptSeparatorBinding binding = new ReceiptSeparatorBinding(null, root, rangeText);
                    binding.dirtyFlags = -1L;
                    ((TextView) binding.firstView).setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_receipt_range_separator is invalid. Received: ", tag));
            }
            // panel_station_footer_reservation (184) uses ToggleTextLayoutBinding from root. The
            // third-party footer (186) below is wired by hand.
            case LAYOUT_PANELSTATIONFOOTERRESERVATION: {
                if ("layout/panel_station_footer_reservation_0".equals(tag)) {
                    return new ToggleTextLayoutBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for panel_station_footer_reservation is invalid. Received: ", tag));
            }
            // One LinearLayout slot is wrapped by ToggleBinding2. Its view field is mContainer
            // while the flag field is dirtyFlags, so the two prefixes are mixed within one class.
            case LAYOUT_PANELTHIRDPARTYSTATIONFOOTER: {
                if ("layout/panel_third_party_station_footer_0".equals(tag)) {
                    LinearLayout footerLayout = (LinearLayout) ViewDataBinding.q(root, 1, null, null)[0];
                    ToggleBinding2 binding = new ToggleBinding2(null, root, footerLayout);
                    binding.dirtyFlags = -1L;
                    binding.mContainer.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for panel_third_party_station_footer is invalid. Received: ", tag));
            }
            // phone_number_view also goes through the array constructor here. c handles multi-root
            // inflation of the same layout with TextInputFormBinding(roots).
            case LAYOUT_PHONENUMBERVIEW: {
                if ("layout/phone_number_view_0".equals(tag)) {
                    Object viewsWithIds = TextInputFormBinding.viewsWithIds;
                    return new TextInputFormBinding(new View[]{root});
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for phone_number_view is invalid. Received: ", tag));
            }
            // list_charging_tags (159) is listed last in this switch but sits early in the block.
            // ChargingTagItemBinding is written with its full package.
            case LAYOUT_LISTCHARGINGTAGS: {
                if ("layout/list_charging_tags_0".equals(tag)) {
                    return new app.databinding.ChargingTagItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_charging_tags is invalid. Received: ", tag));
            }
        }
        // Null for any id with no case here, such as one outside 151 to 200.
        return null;
    }

    /**
     * Private and reached from b for ids 201 to 250; with the current constants that means 201 to
     * 225 and 246. Like the fourth group, its hand-wired cases tag the root under the fixed key.
     */
    private static ViewDataBinding bindAllFifthGroup(View root, int layoutId, Object tag) {
        switch (layoutId) {
            // 246 reaches this switch because (246 - 1) / 50 = 4, the same quotient as every id
            // from 201 to 250.
            case LAYOUT_TOGGLE: {
                // The home-charger editor's location map shares the setup location map's binding.
                if ("layout/toggle_0".equals(tag)) {
                    return new ProfileBannerBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for toggle is invalid. Received: ", tag));
            }
            // The only binding class here taken from the databinding package instead of
            // app.databinding. It is written in full because no import covers it.
            case LAYOUT_BOTTOMSHEETOTPPAYMENTINFO: {
                if ("layout/bottom_sheet_otp_payment_info_0".equals(tag)) {
                    return new databinding.BottomSheetOtpPaymentInfoBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for bottom_sheet_otp_payment_info is invalid. Received: ", tag));
            }
            // Seven slots are requested with SwitchRowBinding2.viewIds. The FrameLayout in slot 6
            // is cast but not passed; the other six go to the constructor and each is untagged
            // afterwards.
            case LAYOUT_SETTINGSROW: {
                if ("layout/settings_row_0".equals(tag)) {
                    Object viewsWithIds = app.databinding.SwitchRowBinding2.viewIds;
                    Object[] views = ViewDataBinding.q(root, 7, null, app.databinding.SwitchRowBinding2.viewIds);
                    FrameLayout actionFrame = (FrameLayout) views[6];
                    Switch toggleSwitch = (Switch) views[4];
                    AppCompatTextView valueText = (AppCompatTextView) views[5];
                    ImageView iconImage = (ImageView) views[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    TextView titleText = (TextView) views[2];
                    TextView subtitleText = (TextView) views[3];
                    // Order is slot 4 Switch, 5 AppCompatTextView, 1 ImageView, 0
                    // ConstraintLayout, then 2 and 3 TextViews. The six setTag lines below go
                    // through toggleSwitch, valueText, iconView, rootLayout, titleText and
                    // subtitleText.
                    app.databinding.SwitchRowBinding2 binding = new app.databinding.SwitchRowBinding2(null, root, toggleSwitch, valueText, iconImage,
                            rootLayout, titleText, subtitleText);
                    // The checked listener takes the binding, so it is built after the constructor
                    // returns. The second argument differs from the one used for activity_search.
                    binding.checkedListener = new app.databinding.ListenerCallback(binding, 13);
                    // checkedListener is already assigned at this point, so it is in place before
                    // the binding is first invalidated.
                    binding.dirtyFlags = -1L;
                    binding.toggleSwitch.setTag(null);
                    binding.valueText.setTag(null);
                    binding.iconView.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    binding.subtitleText.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for settings_row is invalid. Received: ", tag));
            }
            // The second layout bound by CardItemBinding, alongside list_item_location_socket in
            // the fourth group.
            case LAYOUT_LISTITEMEVSETIME: {
                if ("layout/list_item_evse_time_0".equals(tag)) {
                    return new CardItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for list_item_evse_time is invalid. Received: ", tag));
            }
            // Nine slots; eight reach the constructor, and slot 8, an ImageView, is cast but not
            // passed.
            case LAYOUT_SOLIDLOADINGDIALOGFRAGMENT: {
                if ("layout/solid_loading_dialog_fragment_0".equals(tag)) {
                    Object viewsWithIds = DialogBinding2.sViewsWithIds;
                    // Count 9 covers indices 0 to 8. Index 7 is a plain View, and index 4 must be
                    // a MelranexAnimationView.
                    Object[] views = ViewDataBinding.q(root, 9, null, DialogBinding2.sViewsWithIds);
                    View overlay = (View) views[7];
                    ImageView iconImage = (ImageView) views[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    Button actionButton = (Button) views[6];
                    ImageView statusImage = (ImageView) views[5];
                    ImageView closeImage = (ImageView) views[8];
                    MelranexAnimationView loadingAnimation = (MelranexAnimationView) views[4];
                    TextView messageText = (TextView) views[3];
                    TextView titleText = (TextView) views[2];
                    // Argument order: slot 7 View, 1 ImageView, 0 ConstraintLayout, 6 Button, 5
                    // ImageView, 4 MelranexAnimationView, then 3 and 2 TextViews. Slots 1 and 5
                    // are both ImageViews and slots 3 and 2 both TextViews, so swapping either
                    // pair compiles.
                    DialogBinding2 binding = new DialogBinding2(null, root, overlay, iconImage, rootLayout, actionButton,
                            statusImage, loadingAnimation, messageText, titleText);
                    binding.mDirtyFlags = -1L;
                    // Seven fields are untagged although eight views were passed. Which slot each
                    // field holds is set by DialogBinding2's constructor, so check that
                    // constructor before adding or removing a line here.
                    binding.actionButton.setTag(null);
                    binding.container.setTag(null);
                    binding.icon.setTag(null);
                    binding.logo.setTag(null);
                    binding.animationView.setTag(null);
                    binding.titleText.setTag(null);
                    binding.subtitleText.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for solid_loading_dialog_fragment is invalid. Received: ", tag));
            }
            // selectable_option_view (201) uses IconTextRowBinding, and settings_fragment (202)
            // uses ProfileSectionsBinding.
            case LAYOUT_SELECTABLEOPTIONVIEW: {
                if ("layout/selectable_option_view_0".equals(tag)) {
                    return new IconTextRowBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for selectable_option_view is invalid. Received: ", tag));
            }
            case LAYOUT_SETTINGSFRAGMENT: {
                if ("layout/settings_fragment_0".equals(tag)) {
                    return new ProfileSectionsBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for settings_fragment is invalid. Received: ", tag));
            }
            // Four slots, and no view-id table is passed, unlike most multi-slot cases.
            case LAYOUT_SETTINGSHEADER: {
                if ("layout/settings_header_0".equals(tag)) {
                    Object[] views = ViewDataBinding.q(root, 4, null, null);
                    ImageView arrowImage = (ImageView) views[2];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    ImageView iconImage = (ImageView) views[1];
                    TextView titleText = (TextView) views[3];
                    // DrawableRowBinding takes the slot 2 ImageView, slot 0 ConstraintLayout, slot
                    // 1 ImageView and slot 3 TextView; the two ImageViews could be swapped without
                    // a compile error. The fields untagged next are statusImage, statusLayout,
                    // actionImage and statusText.
                    DrawableRowBinding binding = new DrawableRowBinding(null, root, arrowImage, rootLayout, iconImage, titleText);
                    binding.dirtyFlags = -1L;
                    binding.statusImage.setTag(null);
                    binding.statusLayout.setTag(null);
                    binding.actionImage.setTag(null);
                    binding.statusText.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for settings_header is invalid. Received: ", tag));
            }
            // station_detail_alert (207) and station_dialog_connector_item (209) use ItemBinding
            // and PanelConnectorBinding.
            case LAYOUT_STATIONDETAILALERT: {
                if ("layout/station_detail_alert_0".equals(tag)) {
                    return new ItemBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for station_detail_alert is invalid. Received: ", tag));
            }
            case LAYOUT_STATIONDIALOGCONNECTORITEM: {
                if ("layout/station_dialog_connector_item_0".equals(tag)) {
                    return new PanelConnectorBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for station_dialog_connector_item is invalid. Received: ", tag));
            }
            // The single slot is a CommonRecyclerView wrapped by EvseRecyclerBindingImpl.
            case LAYOUT_STATIONDIALOGEVSEITEM: {
                if ("layout/station_dialog_evse_item_0".equals(tag)) {
                    CommonRecyclerView connectorList = (CommonRecyclerView) ViewDataBinding.q(root, 1, null, null)[0];
                    EvseRecyclerBindingImpl binding = new EvseRecyclerBindingImpl(null, root, connectorList);
                    // This class takes its flags through setMDirtyFlags rather than a field
                    // assignment, the only case here that does so; the value is still -1L.
                    binding.setMDirtyFlags(-1L);
                    binding.list.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for station_dialog_evse_item is invalid. Received: ", tag));
            }
            // station_list_label (211) and station_name_and_address (212) use VerticalTextBinding
            // and ProfileItemBinding3.
            case LAYOUT_STATIONLISTLABEL: {
                if ("layout/station_list_label_0".equals(tag)) {
                    return new VerticalTextBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for station_list_label is invalid. Received: ", tag));
            }
            case LAYOUT_STATIONNAMEANDADDRESS: {
                if ("layout/station_name_and_address_0".equals(tag)) {
                    return new ProfileItemBinding3(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for station_name_and_address is invalid. Received: ", tag));
            }
            // summary_pricing_row (213) and summary_pricing_separator (214) use
            // AccountSummaryBinding and EmptyLayoutBindingImpl.
            case LAYOUT_SUMMARYPRICINGROW: {
                if ("layout/summary_pricing_row_0".equals(tag)) {
                    return new AccountSummaryBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for summary_pricing_row is invalid. Received: ", tag));
            }
            case LAYOUT_SUMMARYPRICINGSEPARATOR: {
                if ("layout/summary_pricing_separator_0".equals(tag)) {
                    return new EmptyLayoutBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for summary_pricing_separator is invalid. Received: ", tag));
            }
            // v2g_param (215) uses ImageTextBinding2, and v2g_setup_info_fragment (216) uses
            // SingleTextBinding2.
            case LAYOUT_V2GPARAM: {
                if ("layout/v2g_param_0".equals(tag)) {
                    return new ImageTextBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for v2g_param is invalid. Received: ", tag));
            }
            case LAYOUT_V2GSETUPINFOFRAGMENT: {
                if ("layout/v2g_setup_info_fragment_0".equals(tag)) {
                    return new SingleTextBinding2(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for v2g_setup_info_fragment is invalid. Received: ", tag));
            }
            // view_charging_tags_toolbar, view_receipts_filters_toolbar and view_receipts_toolbar
            // (217 to 219) use TwoButtonBinding, SummaryRowBinding and ImageButtonBindingImpl.
            case LAYOUT_VIEWCHARGINGTAGSTOOLBAR: {
                if ("layout/view_charging_tags_toolbar_0".equals(tag)) {
                    return new TwoButtonBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for view_charging_tags_toolbar is invalid. Received: ", tag));
            }
            case LAYOUT_VIEWRECEIPTSFILTERSTOOLBAR: {
                if ("layout/view_receipts_filters_toolbar_0".equals(tag)) {
                    return new SummaryRowBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for view_receipts_filters_toolbar is invalid. Received: ", tag));
            }
            case LAYOUT_VIEWRECEIPTSTOOLBAR: {
                if ("layout/view_receipts_toolbar_0".equals(tag)) {
                    return new ImageButtonBindingImpl(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for view_receipts_toolbar is invalid. Received: ", tag));
            }
            // view_weakly_tariffs_day_of_week_custom (220) uses CardInfoBinding built from root.
            case LAYOUT_VIEWWEAKLYTARIFFSDAYOFWEEKCUSTOM: {
                if ("layout/view_weakly_tariffs_day_of_week_custom_0".equals(tag)) {
                    return new CardInfoBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for view_weakly_tariffs_day_of_week_custom is invalid. Received: ", tag));
            }
            // Another multi-root layout: this path wraps root in a one-element array, and c builds
            // TabsBinding from the caller's whole array.
            case LAYOUT_VIEWWEAKLYTARIFFSDAYSELECTOR: {
                if ("layout/view_weakly_tariffs_day_selector_0".equals(tag)) {
                    Object viewsWithIds = TabsBinding.sViewsWithIds;
                    return new TabsBinding(new View[]{root});
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for view_weakly_tariffs_day_selector is invalid. Received: ", tag));
            }
            // weakly_tariffs_day_fragment (223) uses WeaklyTariffsDayFragmentBinding from root.
            case LAYOUT_WEAKLYTARIFFSDAYFRAGMENT: {
                if ("layout/weakly_tariffs_day_fragment_0".equals(tag)) {
                    return new WeaklyTariffsDayFragmentBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for weakly_tariffs_day_fragment is invalid. Received: ", tag));
            }
            // Five slots are requested with ToggleItemBinding2.sViewsWithIds; slot 4, an
            // ImageView, is cast but not passed.
            case LAYOUT_SETTINGSROWSTATIONDETAIL: {
                if ("layout/settings_row_station_detail_0".equals(tag)) {
                    Object viewsWithIds = ToggleItemBinding2.sViewsWithIds;
                    Object[] views = ViewDataBinding.q(root, 5, null, ToggleItemBinding2.sViewsWithIds);
                    ImageView iconImage = (ImageView) views[1];
                    ImageView arrowImage = (ImageView) views[4];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    TextView titleText = (TextView) views[2];
                    TextView valueText = (TextView) views[3];
                    // Arguments are the slot 1 ImageView, slot 0 ConstraintLayout, then slot 2 and
                    // 3 TextViews. icon, container, titleView and subtitleView are the four fields
                    // untagged next.
                    ToggleItemBinding2 binding = new ToggleItemBinding2(null, root, iconImage, rootLayout, titleText, valueText);
                    binding.mDirtyFlags = -1L;
                    binding.icon.setTag(null);
                    binding.container.setTag(null);
                    binding.titleView.setTag(null);
                    binding.subtitleView.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for settings_row_station_detail is invalid. Received: ", tag));
            }
            case LAYOUT_STATIONDETAILHEADERINFOROW: {
                if ("layout/station_detail_header_info_row_0".equals(tag)) {
                    Object includes = IconTextBinding.INCLUDES;
                    // Count 4 covers indices 0 to 3. INCLUDES is passed but VIEWS_WITH_IDS is
                    // null, and index 3 comes back as an IconButtonBinding.
                    Object[] views = ViewDataBinding.q(root, 4, IconTextBinding.INCLUDES, null);
                    // Slot 3 holds the included IconButtonBinding. The constructor receives it
                    // first, then the slot 1 ImageView, slot 0 ConstraintLayout and slot 2
                    // TextView.
                    IconButtonBinding includedLayout = (IconButtonBinding) views[3];
                    ImageView iconImage = (ImageView) views[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                    TextView infoText = (TextView) views[2];
                    IconTextBinding binding = new IconTextBinding(null, root, includedLayout, iconImage, rootLayout, infoText);
                    binding.dirtyFlags = -1L;
                    // The included binding is read back through the mstatusImage field and cast to
                    // IconButtonBinding before the null check, so a field holding another binding
                    // type would throw ClassCastException here.
                    ViewDataBinding included = (IconButtonBinding) binding.mstatusImage;
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    // Three views are untagged: mstatusImageNew, rateLayout (cast to
                    // ConstraintLayout) and mstatusTitle.
                    binding.mstatusImageNew.setTag(null);
                    ((ConstraintLayout) binding.rateLayout).setTag(null);
                    binding.mstatusTitle.setTag(null);
                    root.setTag(2131362384, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for station_detail_header_info_row is invalid. Received: ", tag));
            }
            // Another multi-root layout handled through the array constructor; c passes the
            // caller's full array to ExpandableListBinding.
            case LAYOUT_VIEWWEAKLYTARIFFSPRICING: {
                if ("layout/view_weakly_tariffs_pricing_0".equals(tag)) {
                    Object viewsWithIds = ExpandableListBinding.viewIds;
                    return new ExpandableListBinding(new View[]{root});
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for view_weakly_tariffs_pricing is invalid. Received: ", tag));
            }
        }
        // Null for any id with no case here; b reaches this method only when the quotient is 4.
        return null;
    }

    /**
     * Builds a new list on each call, holding eight mapper instances: the androidx base adapters
     * mapper and seven mappers from other fi.melranex packages. The initial capacity of 8 matches
     * that count, so the list does not resize. The list keeps the order of the add calls; how the
     * caller uses that order is up to the caller.
     */
    @Override
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(8);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new fi.melranex.cobranding.DataBinderMapperImpl());
        dependencies.add(new fi.melranex.core.analytics.DataBinderMapperImpl());
        dependencies.add(new fi.melranex.core.data.DataBinderMapperImpl());
        dependencies.add(new fi.melranex.core.navigation.DataBinderMapperImpl());
        dependencies.add(new fi.melranex.core.ui.DataBinderMapperImpl());
        dependencies.add(new fi.melranex.data.DataBinderMapperImpl());
        dependencies.add(new fi.melranex.shared.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Single-root entry point. It turns the resource id into a local id and returns null when the
     * layout is not in LAYOUT_IDS. It throws RuntimeException when the root has no tag. Otherwise
     * it passes root, the local id and the tag to the group method chosen by (local id - 1) / 50.
     * Exceptions from the group methods, such as the tag-mismatch IllegalArgumentException or a
     * ClassCastException from a slot cast, propagate out unchanged.
     */
    @Override
    public final ViewDataBinding b(View root, int layoutId) {
        // SparseIntArray.get yields 0 for a resource id that was never put, and the next check
        // treats 0 as unknown.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known, so an unknown layout returns null even
            // when its root has no tag.
            final Object tag = root.getTag();
            // A null tag is rejected here before dispatch, so on this path the group methods
            // always receive a non-null tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // internal ids are split into groups of 50 layouts
            switch ((localizedLayoutId - 1) / 50) {
                // Worked routing: settings_row has local id 204, and (204 - 1) / 50 = 203 / 50 =
                // 4, so case 4 calls bindAllFifthGroup. activity_main is 5, and (5 - 1) / 50 = 0,
                // so case 0 applies. A quotient above 4 matches no case and falls through to
                // return null.
                case 0:
                    return bindAllFirstGroup(root, localizedLayoutId, tag);
                case 1:
                    return bindAllSecondGroup(root, localizedLayoutId, tag);
                case 2:
                    return bindAllThirdGroup(root, localizedLayoutId, tag);
                case 3:
                    return bindAllFourthGroup(root, localizedLayoutId, tag);
                case 4:
                    return bindAllFifthGroup(root, localizedLayoutId, tag);
            }
        }
        // Reached for unknown layouts and for local ids whose quotient has no case. A group
        // method's own null is returned by the case above and never reaches this line.
        return null;
    }

    /**
     * Multi-root entry point. Only the five layouts in its switch are bound, each through a
     * constructor that takes the whole roots array. The tag is read from roots[0] alone; the other
     * roots' tags are not checked. A known layout outside these five falls through to null, as
     * does an empty array.
     */
    @Override
    public final ViewDataBinding c(View[] roots, int layoutId) {
        // An empty array returns null before LAYOUT_IDS is consulted, so roots[0] below is never
        // read when the array is empty.
        if (roots.length == 0) {
            return null;
        }
        // Same resource-to-local lookup as in b, with 0 meaning the layout was never registered.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = roots[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Unlike b, there is no split into groups here; the local id is matched directly
            // against five constants.
            switch (localizedLayoutId) {
                // LAYOUT_CHECKBOXVIRTA is 28, so in b the same layout goes through
                // bindAllFirstGroup with a one-element array. Here the caller's array is passed as
                // is.
                case LAYOUT_CHECKBOXVIRTA: {
                    if ("layout/checkbox_melranex_0".equals(tag)) {
                        return new LottieViewBinding(roots);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for checkbox_melranex is invalid. Received: ", tag));
                }
                // Local id 157, which b routes to bindAllFourthGroup. Here SingleTextBinding
                // receives all the roots.
                case LAYOUT_LAYOUTVIRTACOMMANDBAR: {
                    if ("layout/layout_melranex_command_bar_0".equals(tag)) {
                        return new SingleTextBinding(roots);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for layout_melranex_command_bar is invalid. Received: ", tag));
                }
                // phone_number_view (189). Both entry points build TextInputFormBinding, from a
                // one-element array in b and from the caller's array here.
                case LAYOUT_PHONENUMBERVIEW: {
                    if ("layout/phone_number_view_0".equals(tag)) {
                        return new TextInputFormBinding(roots);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for phone_number_view is invalid. Received: ", tag));
                }
                // view_weakly_tariffs_day_selector (221), which b handles in bindAllFifthGroup
                // with a one-element array.
                case LAYOUT_VIEWWEAKLYTARIFFSDAYSELECTOR: {
                    if ("layout/view_weakly_tariffs_day_selector_0".equals(tag)) {
                        return new TabsBinding(roots);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for view_weakly_tariffs_day_selector is invalid. Received: ", tag));
                }
                // view_weakly_tariffs_pricing (222), also a fifth-group id in b; here
                // ExpandableListBinding gets every root.
                case LAYOUT_VIEWWEAKLYTARIFFSPRICING: {
                    if ("layout/view_weakly_tariffs_pricing_0".equals(tag)) {
                        return new ExpandableListBinding(roots);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for view_weakly_tariffs_pricing is invalid. Received: ", tag));
                }
            }
        }
        // Null for unknown layouts and for known layouts that have no array-constructor case here.
        return null;
    }
}
