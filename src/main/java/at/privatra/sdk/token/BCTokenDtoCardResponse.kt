/*
 * Holds one card record whose JSON keys Gson maps through the SerializedName names, and turns it
 * into the BCCard model with toBCCard. equals and hashCode are written by hand over the same 24
 * properties in declaration order, so the two stay consistent only while both lists match. update
 * refreshes an existing instance in place from a newer response but leaves its four barcode and
 * used-token lists untouched.
 */
package at.privatra.sdk.token

import at.privatra.sdk.bluecodesdk.business.models.BooleanHasher
import at.privatra.sdk.bluecodesdk.business.models.StringHasher

import com.google.gson.annotations.SerializedName

import java.util.LinkedList

/**
 * Properties are mutable vars so update can overwrite them; timeStamp falls back to 0 only when a
 * Kotlin caller leaves that argument out.
 */
data class BCTokenDtoCardResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("reference")
    var reference: String,
    @SerializedName("state")
    var state: String,
    @SerializedName("webview_url")
    var webviewUrl: String?,
    @SerializedName("display_name")
    var displayName: String?,
    @SerializedName("timestamp")
    var timeStamp: Long = 0L,
    @SerializedName("portal_url")
    var portalUrl: String?,
    @SerializedName("bank")
    var bank: BCTokenDtoBankResponse?,
    @SerializedName("offline_barcodes")
    var offlineBarcodes: LinkedList<BCTokenDtoBarcodeResponse>?,
    @SerializedName("used_tokens")
    var usedTokens: LinkedList<BCTokenDtoUsedToken>?,
    @SerializedName("offline_ap_barcodes")
    var offlineApBarcodes: LinkedList<BCTokenDtoBarcodeResponse>?,
    @SerializedName("used_ap_tokens")
    var usedApTokens: LinkedList<BCTokenDtoUsedToken>?,
    @SerializedName("card_switch_parameter")
    var cardMetaData: String?,
    @SerializedName("contract_id")
    var contractId: String,
    @SerializedName("limit")
    var limit: BCTokenDtoLimit?,
    @Exclude
    @SerializedName("overlay")
    var overlay: BCTokenDtoOverlay?,
    @SerializedName("barcode_color")
    var barcodeColor: String?,
    @SerializedName("show_privatra_logo")
    var isShowPrivatraLogo: Boolean,
    @SerializedName("is_ap_barcode_enabled")
    var isApBarcodeEnabled: Boolean,
    @SerializedName("is_nfc_payment_supported")
    var isNfcPaymentSupported: Boolean?,
    @SerializedName("nfc_state")
    var nfcState: BCNfcStates?,
    @SerializedName("is_sdd_contract")
    var isSddContract: Boolean,
    @SerializedName("is_dms_payment_supported")
    var isDmsPaymentSupported: Boolean,
    @SerializedName("is_prepaid")
    var isPrepaid: Boolean?
) {
    // Flattens the nested bank object into five card fields, each null when bank is null, and
    // renames webviewUrl to onboardingPortalUrl and portalUrl to menuPortalUrl. The four barcode
    // and used-token lists are not carried into the card.
    fun toBCCard(): BCCard {
        // state goes through BCCardState.valueOf, so the string must match a constant name
        // exactly, case included, or the call throws instead of returning a card.
        val bcCard = BCCard(
            id = id,
            reference = reference,
            state = BCCardState.valueOf(state),
            country = bank?.country,
            name = bank?.name,
            logoUrl = bank?.logoUrl,
            backgroundColor = bank?.backgroundColor,
            displayName = displayName,
            logoHeaderUrl = bank?.logoHeaderUrl,
            onboardingPortalUrl = webviewUrl,
            timeStamp = timeStamp,
            menuPortalUrl = portalUrl,
            cardMetaData = cardMetaData,
            contractId = contractId,
            limit = limit?.toBCLimit(),
            overlay = overlay?.toBCOverlay(),
            barcodeColor = barcodeColor,
            isShowPrivatraLogo = isShowPrivatraLogo,
            isApBarcodeEnabled = isApBarcodeEnabled,
            isNfcPaymentSupported = isNfcPaymentSupported,
            nfcState = nfcState,
            isSddContract = isSddContract,
            isDmsPaymentSupported = isDmsPaymentSupported,
            isPrepaid = isPrepaid
        )
        return bcCard
    }

    // Each step adds the next property's hash to the running value and multiplies by 31, with a
    // null property adding 0; for id hash 5, null webviewUrl reaches that step unchanged and
    // leaves (hash + 0) * 31. Int arithmetic wraps on overflow without error. A property added to
    // equals must also be folded in here, or equal objects may hash differently.
    override fun hashCode(): Int {
        var hash = id.hashCode() * 31
        hash = StringHasher.combineHash(reference, hash, 31)
        hash = StringHasher.combineHash(state, hash, 31)
        hash = (hash + (webviewUrl?.hashCode() ?: 0)) * 31
        hash = (hash + (displayName?.hashCode() ?: 0)) * 31
        // Long.hashCode folds the high and low 32 bits by xor, so the default 0L contributes 0.
        hash = (timeStamp.hashCode() + hash) * 31
        hash = (hash + (portalUrl?.hashCode() ?: 0)) * 31
        hash = (hash + (bank?.hashCode() ?: 0)) * 31
        hash = (hash + (offlineBarcodes?.hashCode() ?: 0)) * 31
        hash = (hash + (usedTokens?.hashCode() ?: 0)) * 31
        hash = (hash + (offlineApBarcodes?.hashCode() ?: 0)) * 31
        hash = (hash + (usedApTokens?.hashCode() ?: 0)) * 31
        hash = (hash + (cardMetaData?.hashCode() ?: 0)) * 31
        hash = StringHasher.combineHash(contractId, hash, 31)
        hash = (hash + (limit?.hashCode() ?: 0)) * 31
        hash = (hash + (overlay?.hashCode() ?: 0)) * 31
        hash = (hash + (barcodeColor?.hashCode() ?: 0)) * 31
        hash = BooleanHasher.combineHash(isShowPrivatraLogo, hash, 31)
        hash = BooleanHasher.combineHash(isApBarcodeEnabled, hash, 31)
        hash = (hash + (isNfcPaymentSupported?.hashCode() ?: 0)) * 31
        hash = (hash + (nfcState?.hashCode() ?: 0)) * 31
        hash = BooleanHasher.combineHash(isSddContract, hash, 31)
        hash = BooleanHasher.combineHash(isDmsPaymentSupported, hash, 31)
        // The last property is added without the final multiply by 31.
        return hash + (isPrepaid?.hashCode() ?: 0)
    }

    // String concatenation prints null properties as "null" and expands nested objects and lists
    // through their own toString.
    override fun toString(): String {
        return "BCTokenDtoCardResponse(id=" + id + ", reference=" + reference + ", state=" + state + ", webviewUrl=" + webviewUrl + ", displayName=" + displayName + ", timeStamp=" + timeStamp + ", portalUrl=" + portalUrl + ", bank=" + bank + ", offlineBarcodes=" + offlineBarcodes + ", usedTokens=" + usedTokens + ", offlineApBarcodes=" + offlineApBarcodes + ", usedApTokens=" + usedApTokens + ", cardMetaData=" + cardMetaData + ", contractId=" + contractId + ", limit=" + limit + ", overlay=" + overlay + ", barcodeColor=" + barcodeColor + ", isShowPrivatraLogo=" + isShowPrivatraLogo + ", isApBarcodeEnabled=" + isApBarcodeEnabled + ", isNfcPaymentSupported=" + isNfcPaymentSupported + ", nfcState=" + nfcState + ", isSddContract=" + isSddContract + ", isDmsPaymentSupported=" + isDmsPaymentSupported + ", isPrepaid=" + isPrepaid + ")"
    }

    // Compares every property in declaration order and returns false at the first mismatch;
    // nullable values match only when both are null or equal. The lists compare element by element
    // in order, and nested DTOs use their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BCTokenDtoCardResponse) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.reference != other.reference) {
            return false
        }
        if (this.state != other.state) {
            return false
        }
        if (this.webviewUrl != other.webviewUrl) {
            return false
        }
        if (this.displayName != other.displayName) {
            return false
        }
        if (this.timeStamp != other.timeStamp) {
            return false
        }
        if (this.portalUrl != other.portalUrl) {
            return false
        }
        if (this.bank != other.bank) {
            return false
        }
        if (this.offlineBarcodes != other.offlineBarcodes) {
            return false
        }
        if (this.usedTokens != other.usedTokens) {
            return false
        }
        if (this.offlineApBarcodes != other.offlineApBarcodes) {
            return false
        }
        if (this.usedApTokens != other.usedApTokens) {
            return false
        }
        if (this.cardMetaData != other.cardMetaData) {
            return false
        }
        if (this.contractId != other.contractId) {
            return false
        }
        if (this.limit != other.limit) {
            return false
        }
        if (this.overlay != other.overlay) {
            return false
        }
        if (this.barcodeColor != other.barcodeColor) {
            return false
        }
        if (this.isShowPrivatraLogo != other.isShowPrivatraLogo) {
            return false
        }
        if (this.isApBarcodeEnabled != other.isApBarcodeEnabled) {
            return false
        }
        if (this.isNfcPaymentSupported != other.isNfcPaymentSupported) {
            return false
        }
        if (this.nfcState != other.nfcState) {
            return false
        }
        if (this.isSddContract != other.isSddContract) {
            return false
        }
        if (this.isDmsPaymentSupported != other.isDmsPaymentSupported) {
            return false
        }
        if (this.isPrepaid != other.isPrepaid) {
            return false
        }
        return true
    }

    // Copies 20 of the 24 properties from other; offlineBarcodes, usedTokens, offlineApBarcodes
    // and usedApTokens keep their current values, so equals(other) can still be false afterwards
    // when those lists differ. bank, limit, overlay and nfcState are assigned by reference, so
    // this object and other then share those instances.
    fun update(other: BCTokenDtoCardResponse) {
        // id, contractId and the other hashed properties change here, so an instance held in a
        // HashSet or as a HashMap key while update runs stays filed under its old hash and lookups
        // for it can fail.
        id = other.id
        reference = other.reference
        state = other.state
        webviewUrl = other.webviewUrl
        displayName = other.displayName
        portalUrl = other.portalUrl
        bank = other.bank
        timeStamp = other.timeStamp
        cardMetaData = other.cardMetaData
        contractId = other.contractId
        limit = other.limit
        overlay = other.overlay
        barcodeColor = other.barcodeColor
        isShowPrivatraLogo = other.isShowPrivatraLogo
        isApBarcodeEnabled = other.isApBarcodeEnabled
        isNfcPaymentSupported = other.isNfcPaymentSupported
        nfcState = other.nfcState
        isSddContract = other.isSddContract
        isDmsPaymentSupported = other.isDmsPaymentSupported
        isPrepaid = other.isPrepaid
    }
}
