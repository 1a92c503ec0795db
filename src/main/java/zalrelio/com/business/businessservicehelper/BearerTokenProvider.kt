package zalrelio.com.business.businessservicehelper

/**
 * Hands out the signed-in user's token as an Authorization value ("Bearer ..."), null without one.
 * The app sets it on the BusinessFacade.
 */
interface BearerTokenProvider<T> {
    fun getTokenAsBearer(typeOfProvider: Class<T>): String?
}
