/*
 * Contract for a store reorganisation holding a from value and a to value, with their map keys.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport


public interface IStoreReorg : MapSupport  {

    var from : String?

    var to : String?

    companion object {
        public const val FROM : String = "from"
        public const val TO : String = "to"
    }

    override fun toMap() : Map<String, Any?>
}
