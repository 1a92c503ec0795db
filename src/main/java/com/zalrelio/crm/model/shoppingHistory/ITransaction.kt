package com.zalrelio.crm.model.shoppingHistory

import core.lib.model.BaseModel

/**
 * One receipt in the shopping history; amounts are Int and may be null, and the lists hold wrapper
 * types rather than the raw interfaces.
 */
interface ITransaction : BaseModel {

    /**
     * Gets id.
     *
     * @return the id
     */
    fun getId(): String?

    /**
     * Sets id.
     *
     * @param id the id
     */
    fun setId(id: String?)

    /**
     * Gets receipt number.
     *
     * @return the receipt number
     */
    fun getReceiptNumber(): String?

    /**
     * Sets receipt number.
     *
     * @param receiptNumber the receipt number
     */
    fun setReceiptNumber(receiptNumber: String?)

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    fun getTimestamp(): String?

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    fun setTimestamp(timestamp: String?)

    /**
     * Gets store.
     *
     * @return the store
     */
    fun getStore(): TransactionStoreWrapper?

    /**
     * Sets store.
     *
     * @param store the store
     */
    fun setStore(store: TransactionStoreWrapper?)

    /**
     * Gets sum.
     *
     * @return the sum
     */
    fun getSum(): Int?

    /**
     * Sets sum.
     *
     * @param sum the sum
     */
    fun setSum(sum: Int?)

    /**
     * Gets saving.
     *
     * @return the saving
     */
    fun getSaving(): Int?

    /**
     * Sets saving.
     *
     * @param saving the saving
     */
    fun setSaving(saving: Int?)

    /**
     * Currency is kept beside the Int amounts; sum, saving and payoff carry no unit of their own,
     * so read them with this value.
     */
    fun getCurrency(): String?

    fun setCurrency(currency: String?)


    /**
     * Gets payoff.
     *
     * @return the payoff
     */
    fun getPayoff(): Int?

    /**
     * Sets payoff.
     *
     * @param payoff the payoff
     */
    fun setPayoff(payoff: Int?)

    /**
     * Gets payment type.
     *
     * @return the payment type
     */
    fun getPaymentType(): String?

    /**
     * Sets payment type.
     *
     * @param paymentType the payment type
     */
    fun setPaymentType(paymentType: String?)

    /**
     * Gets receipt barcode.
     *
     * @return the receipt barcode
     */
    fun getReceiptBarcode(): String?

    /**
     * Sets receipt barcode.
     *
     * @param receiptBarcode the receipt barcode
     */
    fun setReceiptBarcode(receiptBarcode: String?)

    /**
     * Gets card number.
     *
     * @return the card number
     */
    fun getCardNumber(): String?

    /**
     * Sets card number.
     *
     * @param cardNumber the card number
     */
    fun setCardNumber(cardNumber: String?)

    /**
     * Gets bonus points.
     *
     * @return the bonus points
     */
    fun getBonusPoints(): Int?

    /**
     * Sets bonus points.
     *
     * @param bonusPoints the bonus points
     */
    fun setBonusPoints(bonusPoints: Int?)

    /**
     * Gets positions.
     *
     * @return the positions
     */
    fun getPositions(): List<TransactionPositionWrapper>?

    /**
     * Sets positions.
     *
     * @param positions the positions
     */
    fun setPositions(positions: List<TransactionPositionWrapper>?)

    /**
     * Gets promotions.
     *
     * @return the promotions
     */
    fun getPromotions(): List<PromotionWrapper>?

    /**
     * Sets promotions.
     *
     * @param promotions the promotions
     */
    fun setPromotions(promotions: List<PromotionWrapper>?)

    /**
     * Gets taxes.
     *
     * @return the taxes
     */
    fun getTaxes(): List<TransactionTaxWrapper>?

    /**
     * Sets taxes.
     *
     * @param taxes the taxes
     */
    fun setTaxes(taxes: List<TransactionTaxWrapper>?)

    /**
     * To map map.
     *
     * @return the map
     */
    fun toMap(): Map<String, Any?>

    /**
     * Keys for toMap and for reading maps back; they must stay in step with the getters, since
     * each name is the field's key.
     */
    companion object {
        /**
         * The constant PAYOFF.
         */
        @JvmField
        val PAYOFF = "payoff"
        /**
         * The constant ID.
         */
        @JvmField
        val ID = "id"
        /**
         * The constant BONUS_POINTS.
         */
        @JvmField
        val BONUS_POINTS = "bonusPoints"
        /**
         * The constant RECEIPT_NUMBER.
         */
        @JvmField
        val RECEIPT_NUMBER = "receiptNumber"
        /**
         * The constant TIMESTAMP.
         */
        @JvmField
        val TIMESTAMP = "timestamp"
        /**
         * The constant STORE.
         */
        @JvmField
        val STORE = "store"
        /**
         * The constant SUM.
         */
        @JvmField
        val SUM = "sum"
        /**
         * The constant SAVING.
         */
        @JvmField
        val SAVING = "saving"
        /**
         * The constant CURRENCY.
         */
        @JvmField
        val CURRENCY = "currency"
        /**
         * The constant PAYMENT_TYPE.
         */
        @JvmField
        val PAYMENT_TYPE = "paymentType"
        /**
         * The constant RECEIPT_BARCODE.
         */
        @JvmField
        val RECEIPT_BARCODE = "receiptBarcode"
        /**
         * The constant CARD_NUMBER.
         */
        @JvmField
        val CARD_NUMBER = "cardNumber"
        /**
         * The constant POSITIONS.
         */
        @JvmField
        val POSITIONS = "positions"
        /**
         * The constant PROMOTIONS.
         */
        @JvmField
        val PROMOTIONS = "promotions"
        /**
         * The constant TAXES.
         */
        @JvmField
        val TAXES = "taxes"
    }
}
