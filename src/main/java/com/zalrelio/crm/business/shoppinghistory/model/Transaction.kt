package com.zalrelio.crm.business.shoppinghistory.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class to represent a single transaction
 *
 * @property id Id of the transaction
 * @property receiptText Kassenbon (plaintext)
 * @property receiptNumber Kassenbon-Nr.
 * @property payoff Auszahlungen
 * @property timestamp Time and date when sale was done
 * @property sum sum amount of this transaction
 * @property saving additional amount saved due to promotions
 * @property currency currency code
 * @property paymentType descriptive type of payment
 * @property receiptBarcode barcode of the receipt
 * @property cardNumber Number of the customer card used for this transaction
 * @property positions Non-refund positions of shopping items bought in this transaction
 * @property refundPositions Refund positions of shopping items
 * @property promotions List of promotions affecting this transaction
 * @property taxes taxes related to this transaction
 */
data class Transaction(
        @SerializedName("payoff") val payoff: Int?,
        @SerializedName("id") val id: String,
        @SerializedName("bonusPoints") val bonusPoints: Int?,
        @SerializedName("receiptText") val receiptText: String?,
        @SerializedName("fiscalReceiptText") val fiscalReceiptText: String?,
        @SerializedName("receiptNumber") val receiptNumber: String?,
        @SerializedName("digReceiptIsCopy") val digReceiptIsCopy: Boolean?,
        @SerializedName("timestamp") val timestamp: String?,
        @SerializedName("store") val store: TransactionStore,
        @SerializedName("sum") val sum: Int?,
        @SerializedName("saving") val saving: Int?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("paymentType") val paymentType: String?,
        @SerializedName("receiptBarcode") val receiptBarcode: String?,
        @SerializedName("cardNumber") val cardNumber: String?,
        @SerializedName("positions") val positions: List<TransactionPosition>?,
        @SerializedName("refundPositions") val refundPositions: List<TransactionPosition>?,
        @SerializedName("promotions") val promotions: List<Promotion>?,
        @SerializedName("taxes") val taxes: List<TransactionTax>?
) : Serializable
