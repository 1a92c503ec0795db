/*
 * Declares an abstract offer type extending OfferBase, with an empty companion object.
 */
package zalrelio.com.business.model.gson.offer

import zalrelio.com.business.data.dto.OfferBase

abstract class SyncOffer : OfferBase(){
    companion object
}
