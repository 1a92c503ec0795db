package com.zalrelio.crm.model.shoppingHistory

import core.lib.model.BaseModel

/**
 * One tax line of a receipt; the rate is an Int like the amounts, so any scaling of it is not
 * shown here.
 */
interface ITransactionTax : BaseModel {

    /**
     * Gets total net.
     *
     * @return the total net
     */
    fun getTotalNet(): Int?

    /**
     * Sets total net.
     *
     * @param totalNet the total net
     */
    fun setTotalNet(totalNet: Int?)

    /**
     * Gets pre tax.
     *
     * @return the pre tax
     */
    fun getPreTax(): Int?

    /**
     * Sets pre tax.
     *
     * @param preTax the pre tax
     */
    fun setPreTax(preTax: Int?)

    /**
     * Gets total tax.
     *
     * @return the total tax
     */
    fun getTotalTax(): Int?

    /**
     * Sets total tax.
     *
     * @param totalTax the total tax
     */
    fun setTotalTax(totalTax: Int?)

    /**
     * Gets tax rate.
     *
     * @return the tax rate
     */
    fun getTaxRate(): Int?

    /**
     * Sets tax rate.
     *
     * @param taxRate the tax rate
     */
    fun setTaxRate(taxRate: Int?)

    /**
     * Gets tax class.
     *
     * @return the tax class
     */
    fun getTaxClass(): String?

    /**
     * Sets tax class.
     *
     * @param taxClass the tax class
     */
    fun setTaxClass(taxClass: String?)

    /**
     * To map map.
     *
     * @return the map
     */
    fun toMap(): Map<String, Any?>

    /**
     * Map keys for a tax line; changing a value breaks maps written under the old key.
     */
    companion object {
        /**
         * The constant TOTAL_NET.
         */
        @JvmField
        val TOTAL_NET = "totalNet"
        /**
         * The constant PRE_TAX.
         */
        @JvmField
        val PRE_TAX = "preTax"
        /**
         * The constant TOTAL_TAX.
         */
        @JvmField
        val TOTAL_TAX = "totalTax"
        /**
         * The constant TAX_RATE.
         */
        @JvmField
        val TAX_RATE = "taxRate"
        /**
         * The constant TAX_CLASS.
         */
        @JvmField
        val TAX_CLASS = "taxClass"
    }
}
