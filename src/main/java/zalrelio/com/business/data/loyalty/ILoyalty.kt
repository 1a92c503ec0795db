package zalrelio.com.business.data.loyalty

import entity.DocumentEntity

interface ILoyalty: DocumentEntity {

    companion object {
        /**
         * Key string matching the disclaimerList property name.
         */
        const val DISCLAIMER_LIST = "disclaimerList"
    }

    var disclaimerList: String?

    fun toMap(): MutableMap<String, Any>

}
