package at.privatra.sdk.token

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * BCCard contains information about a bluecard that was registered on the device
 */
public data class BCCard(
    /** The card id */
    public var id: String,
    /** A human readable reference of the card */
    public var reference: String,
    /** card state of the card. refer to [BCCardState] for details */
    public var state: BCCardState,
    /** country of the card */
    public var country: String?,
    /** internal name of the card */
    public var name: String?,
    /** url to the logo of the card. */
    public var logoUrl: String?,
    /** hex color of the card */
    public var backgroundColor: String?,
    /** display name of the card */
    public var displayName: String?,
    /** url to header logo of the card */
    public var logoHeaderUrl: String?,
    /** url of the registration onboarding portal */
    public var onboardingPortalUrl: String?,
    /** timestamp */
    public var timeStamp: Long,
    /** url of the menu portal */
    public var menuPortalUrl: String?,
    /** metadata of the card */
    public var cardMetaData: String?,
    /** the id of the contract */
    public var contractId: String,
    /** contains information about the card limit */
    public var limit: BCLimit?,
    /** contains information about the Bluecard overlay */
    public var overlay: BCOverlay?,
    /** color of the barcode shown in the payment screen */
    public var barcodeColor: String?,
    /** whether the privatra logo should be shown */
    public var isShowPrivatraLogo: Boolean,
    /** whether the AP barcode is enabled */
    public var isApBarcodeEnabled: Boolean,
    /** whether the card supports NFC or not */
    public var isNfcPaymentSupported: Boolean?,
    /** contains state information for NFC enabled card */
    public var nfcState: BCNfcStates?,
    /** contains information whether the card is a SDD card */
    public var isSddContract: Boolean,
    /** whether the card supports DMS payments */
    public var isDmsPaymentSupported: Boolean,
    /** whether the card is a prepaid card */
    public var isPrepaid: Boolean?
) : Parcelable {

    /**
    * the luminance of the card background color, weighting red, green and blue by 0.2126, 0.7152 and 0.0722
    * @return the luminance of the card background color, or 0 if no background color is set
    */
    public  fun getLuminance(): Int {
        var luminance = 0
        backgroundColor?.let {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading '#'. The alpha channel of a #AARRGGBB value plays no part
            // in the result.
            val colorInt = Color.parseColor(it)
            val red = Color.red(colorInt) * 0.2126f
            val green = Color.green(colorInt) * 0.7152f
            val blue = Color.blue(colorInt) * 0.0722f
            // The weights sum to 1, so the result stays within 0..255 and is truncated, not
            // rounded. For "#FF0000", 255 * 0.2126 = 54.2, which gives 54.
            luminance = (red + blue + green).toInt()
        }

        return luminance
    }

    /**
    * @return true if the card state is `ACTIVE` or `PREVIEW`
    */

    fun isActive(): Boolean = state == BCCardState.ACTIVE || state == BCCardState.PREVIEW

    /**
     * Parcel data is positional, so every write here must match the read order in createFromParcel
     * field by field. Adding, removing or reordering a field on only one side shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(reference)
        // The enum is stored by name and read back with valueOf. Renaming a constant makes valueOf
        // throw for parcels written under the old name.
        parcel.writeString(state.name)
        parcel.writeString(country)
        parcel.writeString(name)
        parcel.writeString(logoUrl)
        parcel.writeString(backgroundColor)
        parcel.writeString(displayName)
        parcel.writeString(logoHeaderUrl)
        parcel.writeString(onboardingPortalUrl)
        parcel.writeLong(timeStamp)
        parcel.writeString(menuPortalUrl)
        parcel.writeString(cardMetaData)
        parcel.writeString(contractId)
        // A 1/0 presence flag precedes each nullable nested object, so the reader knows whether a
        // payload follows. A null object takes only the flag.
        limit?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        overlay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }  ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(barcodeColor)
        parcel.writeInt(if(isShowPrivatraLogo) 1 else 0)
        parcel.writeInt(if(isApBarcodeEnabled) 1 else 0)
        // A nullable Boolean takes a presence flag and then the value, so null, false and true
        // stay distinct.
        isNfcPaymentSupported?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }

        // The name is written only when the flag is 1. The reader skips its readString on 0.
        nfcState?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if(isSddContract) 1 else 0)
        parcel.writeInt(if(isDmsPaymentSupported) 1 else 0)

        isPrepaid?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int = 0

    public companion object CREATOR : Parcelable.Creator<BCCard> {
        override fun createFromParcel(parcel: Parcel): BCCard {
            // id, reference, state and contractId are read with !!. They are always written
            // non-null, so a null here means the parcel is out of step with writeToParcel.
            return BCCard(
                id = parcel.readString()!!,
                reference = parcel.readString()!!,
                state = BCCardState.valueOf(parcel.readString()!!),
                country = parcel.readString(),
                name = parcel.readString(),
                logoUrl = parcel.readString(),
                backgroundColor = parcel.readString(),
                displayName = parcel.readString(),
                logoHeaderUrl =parcel.readString(),
                onboardingPortalUrl = parcel.readString(),
                timeStamp = parcel.readLong(),
                menuPortalUrl = parcel.readString(),
                cardMetaData = parcel.readString(),
                contractId = parcel.readString()!!,
                limit = if (parcel.readInt() == 0) null else parcelableCreator<BCLimit>().createFromParcel(parcel),
                overlay = if (parcel.readInt() == 0) null else BCOverlay.CREATOR.createFromParcel(parcel),
                barcodeColor = parcel.readString(),
                isShowPrivatraLogo = parcel.readInt() != 0,
                isApBarcodeEnabled = parcel.readInt() != 0,
                isNfcPaymentSupported = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                nfcState = if (parcel.readInt() == 0) null else BCNfcStates.valueOf(parcel.readString()!!),
                isSddContract = parcel.readInt() != 0,
                isDmsPaymentSupported = parcel.readInt() != 0,
                isPrepaid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BCCard?> {
            return arrayOfNulls(size)
        }
    }
}
