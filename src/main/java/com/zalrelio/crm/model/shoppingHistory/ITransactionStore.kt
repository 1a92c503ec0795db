package com.zalrelio.crm.model.shoppingHistory

import core.lib.model.BaseModel

/**
 * The store where a receipt was issued; every field may be null.
 */
interface ITransactionStore : BaseModel {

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
     * Gets street.
     *
     * @return the street
     */
    fun getStreet(): String?

    /**
     * Sets street.
     *
     * @param street the street
     */
    fun setStreet(street: String?)

    /**
     * Gets city.
     *
     * @return the city
     */
    fun getCity(): String?

    /**
     * Sets city.
     *
     * @param city the city
     */
    fun setCity(city: String?)

    /**
     * To map map.
     *
     * @return the map
     */
    fun toMap(): Map<String, Any?>

    /**
     * Map keys for a store; ID and NAME share their values with other models, so key names are
     * only unique within one map.
     */
    companion object {
        /**
         * The constant ID.
         */
        @JvmField
        val ID = "id"
        /**
         * The constant NAME.
         */
        @JvmField
        val NAME = "name"
        /**
         * The constant STREET.
         */
        @JvmField
        val STREET = "street"
        /**
         * The constant CITY.
         */
        @JvmField
        val CITY = "city"
    }
}
