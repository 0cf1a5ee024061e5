/*
 * Rebuilds many unrelated app and library models from a Parcel through one Parcelable.Creator, and
 * the integer given at construction selects which model. createFromParcel reads each model's
 * fields in a fixed sequence and passes them by position to its constructor, so each branch's read
 * order is the wire format and must match how that model writes itself. newArray uses the same
 * integer to allocate a typed array of nulls. Some branches hand nested values to other creators,
 * or to constructors that take the Parcel, and these keep reading from the current parcel
 * position.
 */
package app.displayable

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import fi.melranex.features.profile.model.StyledSpan
import fi.melranex.features.profile.receipts.ReceiptsListUiContract.ReceiptCell
import fi.melranex.features.profile.receipts.ReceiptsListUiContract.ReceiptPlaceholderCell
import fi.melranex.features.profile.receipts.ReceiptsListUiContract.ReceiptSeparatorCell
import fi.melranex.features.alravia.stationdetails.fragment.StationPlaceholderCell
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.OperativeStatusDisplayable
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultEntryTypes
import fi.melranex.features.search.model.SearchResultItemTypes
import fi.melranex.features.tariffs.weakly.cells.MinimumFeeCell
import fi.melranex.features.tariffs.weakly.cells.PlusCell
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.SeparatorCell
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.features.tariffs.weakly.ui.LocalTimeRange
import fi.melranex.features.widget.phone.CountryCodeCell
import fi.melranex.refactor.navigation.CommonDialogArgs
import fi.melranex.refactor.navigation.ErrorWithHelpDialogArgs
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel
import fi.melranex.refactor.registration.RegistrationUiContract.CountryResidenceUiModel
import fi.melranex.refactor.registration.RegistrationUiContract.ServiceDescriptionUiModel
import fi.melranex.refactor.registration.chargecountryselection.ChargeCountryPlaceholderCell
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTixButtonAction
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.Emp
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import fi.melranex.sharedlogic.refactored.domain.models.Receipt
import fi.melranex.ui.common.dialog.SolidLoadingArgs
import app.constant.PriceNames
import java.time.DayOfWeek
import java.time.LocalTime
import zendesk.belvedere.BelvedereUi.UiConfig
import zendesk.belvedere.MediaIntent
import zendesk.belvedere.MediaResult

/**
 * Shared creator for many parcelable types; [type] picks the type to create.
 * Any value not listed creates a [MediaResult].
 */
@Suppress("UNCHECKED_CAST")
class DisplayableCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Kotlin evaluates constructor arguments left to right, so each read call takes the next value
     * in the parcel. Swapping two arguments of the same type mixes up their fields without any
     * error. Swapping arguments of different types shifts every read after them.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            // Reads the text, then a count n, then n serialized values in index order. Each value
            // is cast to Pair, so a non-Pair entry throws ClassCastException; the pair's type
            // arguments are erased and not checked. A count of 2 means exactly two
            // readSerializable calls.
            0 -> {
                StyledSpan(
                    parcel.readString(), Array<Pair<Class<*>, Any>>(parcel.readInt()) { parcel.readSerializable() as Pair<Class<*>, Any> }
                )
            }
            // Six strings come first, then the receipt type as an enum name. A null name throws
            // NullPointerException at the !! and an unknown name throws IllegalArgumentException
            // from valueOf. The final int maps to true whenever it is nonzero.
            1 -> {
                ReceiptCell(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Receipt.Type.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }
            // Placeholder cells carry only a single int, so exactly one int is consumed.
            2 -> {
                ReceiptPlaceholderCell(parcel.readInt())
            }
            3 -> {
                ReceiptSeparatorCell(parcel.readInt(), parcel.readString())
            }
            4 -> {
                StationPlaceholderCell(parcel.readInt())
            }
            // Starts with a connector count n, then n connectors, each read inline from this same
            // parcel by the connector creator. Next comes a nullable boolean stored as a presence
            // flag followed by a value. The ints [0] give null and consume one int, while [1, 0]
            // give false and consume two.
            5 -> {
                EvseDisplayable(
                    MutableList(parcel.readInt()) { ConnectorDisplayable.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }
            // Both CharSequence fields go through TextUtils.CHAR_SEQUENCE_CREATOR, the reader
            // paired with TextUtils.writeToParcel. This keeps the spans it supports instead of
            // flattening them to plain strings.
            6 -> {
                OperativeStatusDisplayable(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }
            // Both enum names must be non-null and valid, or the read throws. The location and the
            // station are read with this class's class loader and can come back null if null was
            // written.
            7 -> {
                SearchResultEntry(
                    SearchResultItemTypes.valueOf(parcel.readString()!!),
                    SearchResultEntryTypes.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<LatLng>(SearchResultEntry::class.java.classLoader),
                    parcel.readParcelable<StationResponse>(SearchResultEntry::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }
            // The wrapped PriceCell is read inline by its own creator, with no type marker before
            // it, so its fields follow directly in the parcel.
            8 -> {
                MinimumFeeCell(
                    PriceCell.CREATOR.createFromParcel(parcel)
                )
            }
            // The shared PlusCell instance is returned as it is. The int read only moves the
            // parcel position past the one int stored for this entry.
            9 -> {
                PlusCell.also {
                    parcel.readInt()
                }
            }
            // The price name enum comes first, then four CharSequences, then a time range read
            // inline by its creator, then two flags.
            10 -> {
                PriceCell(
                    PriceNames.valueOf(parcel.readString()!!),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    LocalTimeRange.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }
            // Same as the PlusCell branch: the shared SeparatorCell is returned and one int is
            // consumed to keep the position aligned.
            11 -> {
                SeparatorCell.also {
                    parcel.readInt()
                }
            }
            // Three ints and then a flag, where any nonzero flag value means true.
            12 -> {
                TariffsActionCell(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) true else false
                )
            }
            // Reads the day as a DayOfWeek name, then a time range, then a count n followed by n
            // parcelables read with this class's loader. The !! throws NullPointerException if any
            // entry was written as null.
            13 -> {
                TariffsCell(
                    DayOfWeek.valueOf(parcel.readString()!!),
                    LocalTimeRange.CREATOR.createFromParcel(parcel),
                    MutableList(parcel.readInt()) { parcel.readParcelable(TariffsCell::class.java.classLoader)!! },
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )
            }
            // Reads two serialized LocalTime values in order. A null or non-LocalTime value throws
            // at the cast.
            14 -> {
                LocalTimeRange(
                    parcel.readSerializable() as LocalTime,
                    parcel.readSerializable() as LocalTime
                )
            }
            15 -> {
                CountryCodeCell(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }
            // Four string and optional-int pairs come first, then a final optional int. Each
            // optional int is a presence flag followed by a value; both ways the test is written
            // mean the same thing. For example, ints [1, 7] give 7, while [0] gives null and the
            // value int is never read.
            16 -> {
                CommonDialogArgs(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }
            // Three strings are read in a row.
            17 -> {
                ErrorWithHelpDialogArgs(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            // Two strings, an int, a flag, then two more strings.
            18 -> {
                ChargeCountryUiModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }
            19 -> {
                CountryResidenceUiModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }
            // Four strings, a flag, a string, and then two more flags.
            20 -> {
                ServiceDescriptionUiModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }
            21 -> {
                ChargeCountryPlaceholderCell(parcel.readInt())
            }
            // Two flags-and-ints groups precede two longs. createStringArrayList returns null when
            // a null list was written, so that field may be null. The button action is read with
            // this class's loader and may also be null.
            22 -> {
                ZalbeTix(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readParcelable<ZalbeTixButtonAction>(ZalbeTix::class.java.classLoader)
                )
            }
            // An int, two strings, three flags, and then a trailing int.
            23 -> {
                Emp(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }
            // Reads a count n and then n Emp values, each read inline by Emp's creator with no
            // per-item marker. List(n) builds them in parcel order.
            24 -> {
                EmpsWrapper(
                    List(parcel.readInt()) { Emp.CREATOR.createFromParcel(parcel) }
                )
            }
            // Both nullable booleans use a presence flag before the value, and a zero flag gives
            // null without reading the value. For example, the ints [1, 0, 0, 1] give false for
            // the first field and null for the second, and the final 1 then becomes the last flag,
            // true.
            25 -> {
                Card(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readInt() != 0
                )
            }
            // Mixes strings, optional ints stored as a flag followed by a value, and a long. Every
            // optional int consumes either one int or two, depending on its flag.
            26 -> {
                SolidLoadingArgs(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0
                )
            }
            // Belvedere's classes read themselves through their Parcel constructors, starting at
            // the current position.
            27 -> {
                UiConfig(parcel)
            }
            28 -> {
                MediaIntent(parcel)
            }
            else -> MediaResult(parcel)
        }
    }

    /**
     * Uses the same type numbers as createFromParcel. The array's runtime element type is the
     * specific class, so storing any other type in it throws ArrayStoreException despite the
     * Array<Any?> cast.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> {
                arrayOfNulls<StyledSpan>(size)
            }
            1 -> {
                arrayOfNulls<ReceiptCell>(size)
            }
            2 -> {
                arrayOfNulls<ReceiptPlaceholderCell>(size)
            }
            3 -> {
                arrayOfNulls<ReceiptSeparatorCell>(size)
            }
            4 -> {
                arrayOfNulls<StationPlaceholderCell>(size)
            }
            5 -> {
                arrayOfNulls<EvseDisplayable>(size)
            }
            6 -> {
                arrayOfNulls<OperativeStatusDisplayable>(size)
            }
            7 -> {
                arrayOfNulls<SearchResultEntry>(size)
            }
            8 -> {
                arrayOfNulls<MinimumFeeCell>(size)
            }
            9 -> {
                arrayOfNulls<PlusCell>(size)
            }
            10 -> {
                arrayOfNulls<PriceCell>(size)
            }
            11 -> {
                arrayOfNulls<SeparatorCell>(size)
            }
            12 -> {
                arrayOfNulls<TariffsActionCell>(size)
            }
            13 -> {
                arrayOfNulls<TariffsCell>(size)
            }
            14 -> {
                arrayOfNulls<LocalTimeRange>(size)
            }
            15 -> {
                arrayOfNulls<CountryCodeCell>(size)
            }
            16 -> {
                arrayOfNulls<CommonDialogArgs>(size)
            }
            17 -> {
                arrayOfNulls<ErrorWithHelpDialogArgs>(size)
            }
            18 -> {
                arrayOfNulls<ChargeCountryUiModel>(size)
            }
            19 -> {
                arrayOfNulls<CountryResidenceUiModel>(size)
            }
            20 -> {
                arrayOfNulls<ServiceDescriptionUiModel>(size)
            }
            21 -> {
                arrayOfNulls<ChargeCountryPlaceholderCell>(size)
            }
            22 -> {
                arrayOfNulls<ZalbeTix>(size)
            }
            23 -> {
                arrayOfNulls<Emp>(size)
            }
            24 -> {
                arrayOfNulls<EmpsWrapper>(size)
            }
            25 -> {
                arrayOfNulls<Card>(size)
            }
            26 -> {
                arrayOfNulls<SolidLoadingArgs>(size)
            }
            27 -> {
                arrayOfNulls<UiConfig>(size)
            }
            28 -> {
                arrayOfNulls<MediaIntent>(size)
            }

            else -> arrayOfNulls<MediaResult>(size)

        } as Array<Any?>

    }
}
