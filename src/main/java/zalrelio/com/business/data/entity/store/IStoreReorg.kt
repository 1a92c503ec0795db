package zalrelio.com.business.data.entity.store

import e.a.c.a

/**
 * Reorganisation period of a store, with `from` and `to` as its keys.
 */
public interface IStoreReorg : a  {

    var from : String?

    var to : String?

    companion object {
        public const val FROM : String = "from"
        public const val TO : String = "to"
    }

    fun toMap() : Map<String, Any?>
}
