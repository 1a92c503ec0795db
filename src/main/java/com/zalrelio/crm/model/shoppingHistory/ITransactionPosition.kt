package com.zalrelio.crm.model.shoppingHistory

import core.lib.model.BaseModel

/**
 * One line item of a receipt; quantity is Double so weighed goods can hold fractions, while total
 * is an Int.
 */
interface ITransactionPosition : BaseModel {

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
     * Gets pos.
     *
     * @return the pos
     */
    fun getPos(): Int?

    /**
     * Sets pos.
     *
     * @param pos the pos
     */
    fun setPos(pos: Int?)

    /**
     * Gets name.
     *
     * @return the name
     */
    fun getName(): String?

    /**
     * Sets name.
     *
     * @param name the name
     */
    fun setName(name: String?)

    /**
     * Gets itemno.
     *
     * @return the itemno
     */
    fun getItemno(): String?

    /**
     * Sets itemno.
     *
     * @param itemno the itemno
     */
    fun setItemno(itemno: String?)

    /**
     * Gets gtin.
     *
     * @return the gtin
     */
    fun getGtin(): String?

    /**
     * Sets gtin.
     *
     * @param gtin the gtin
     */
    fun setGtin(gtin: String?)

    /**
     * Gets material group.
     *
     * @return the material group
     */
    fun getMaterialGroup(): String?

    /**
     * Sets material group.
     *
     * @param materialGroup the material group
     */
    fun setMaterialGroup(materialGroup: String?)

    /**
     * Gets quantity.
     *
     * @return the quantity
     */
    fun getQuantity(): Double?

    /**
     * Sets quantity.
     *
     * @param quantity the quantity
     */
    fun setQuantity(quantity: Double?)

    /**
     * Gets total.
     *
     * @return the total
     */
    fun getTotal(): Int?

    /**
     * Sets total.
     *
     * @param total the total
     */
    fun setTotal(total: Int?)

    /**
     * To map map.
     *
     * @return the map
     */
    fun toMap(): Map<String, Any?>

    /**
     * Map keys for a line item; ITEMNO is lowercase "itemno" while MATERIAL_GROUP uses camel case,
     * so copy each value exactly.
     */
    companion object {
        /**
         * The constant ID.
         */
        @JvmField
        val ID = "id"
        /**
         * The constant POS.
         */
        @JvmField
        val POS = "pos"
        /**
         * The constant NAME.
         */
        @JvmField
        val NAME = "name"
        /**
         * The constant ITEMNO.
         */
        @JvmField
        val ITEMNO = "itemno"
        /**
         * The constant GTIN.
         */
        @JvmField
        val GTIN = "gtin"
        /**
         * The constant MATERIAL_GROUP.
         */
        @JvmField
        val MATERIAL_GROUP = "materialGroup"
        /**
         * The constant QUANTITY.
         */
        @JvmField
        val QUANTITY = "quantity"
        /**
         * The constant TOTAL.
         */
        @JvmField
        val TOTAL = "total"
    }
}
