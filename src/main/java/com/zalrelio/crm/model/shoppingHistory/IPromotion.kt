package com.zalrelio.crm.model.shoppingHistory

import core.lib.model.BaseModel

/**
 * One promotion on a receipt; toMap is expected to use the ID, DESC and SAVING keys below.
 */
interface IPromotion : BaseModel {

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
     * Gets desc.
     *
     * @return the desc
     */
    fun getDesc(): String?

    /**
     * Sets desc.
     *
     * @param desc the desc
     */
    fun setDesc(desc: String?)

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
     * To map map.
     *
     * @return the map
     */
    fun toMap(): Map<String, Any?>

    /**
     * Map keys shared by implementations and readers; changing a value breaks maps already stored
     * under the old key.
     */
    companion object {
        /**
         * The constant ID.
         */
        @JvmField
        val ID = "id"
        /**
         * The constant DESC.
         */
        @JvmField
        val DESC = "desc"
        /**
         * The constant SAVING.
         */
        @JvmField
        val SAVING = "saving"
    }
}
