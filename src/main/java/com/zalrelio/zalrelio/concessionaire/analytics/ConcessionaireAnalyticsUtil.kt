/*
 * Builds and sends analytics actions for interactions on a concessionaire detail page. Callers
 * first store the store's identifying fields with setConcessionaireAnalyticsInfo. Each later
 * trackConcessionaireInteraction reads that state to label the event and hands it to the injected
 * event controller as a non-logged action. Because the class is an application-wide singleton
 * bean, the stored info is shared by every caller until it is replaced.
 */
package com.zalrelio.zalrelio.concessionaire.analytics

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class ConcessionaireAnalyticsUtil {
  @Bean
  protected open lateinit var analyticsEventController: AnalyticsEventController
  /**
   * Set by setConcessionaireAnalyticsInfo and null until then; each call replaces the whole object
   * rather than single fields.
   */
  open var concessionaireAnalyticsInfo: ConcessionaireAnalyticsInfo? = null

  /**
   * Each constant carries the text sent as the action's conversion detail, so CLICK_AND_COLLECT
   * sends "Click & Collect".
   */
  enum class InterActionType(val conversionDetail: String) {
    PHONE("Phone"),
    EMAIL("Email"),
    WEBSITE("Website"),
    MENU("Menu"),
    CLICK_AND_COLLECT("Click & Collect"),
    IMPRINT("Imprint"),
    SHARE("Share"),
    RATING("Rating")
  }

  companion object {
    const val CONCESSIONAIRE_DETAIL = "Concessionaire Detail"
    const val FEATURE_TYPE = "Stores"
    const val SHARE_TYPE_FACEBOOK = "Facebook"
    const val SHARE_TYPE_INSTAGRAM = "Instagram"
  }

  open fun setConcessionaireAnalyticsInfo(
    storeId: String?,
    storeLocation: String?,
    concessionaireName: String?
  ) {
    concessionaireAnalyticsInfo = ConcessionaireAnalyticsInfo(
      storeId = storeId,
      storeLocation = storeLocation,
      concessionaireName = concessionaireName
    )
  }

  /**
   * Optional second detail; a null value goes into the action unchanged.
   */
  open fun trackConcessionaireInteraction(interactionType: InterActionType, conversionSubDetail1: String? = null) {
    // pageName joins store id, location and name with colons, and Kotlin writes any null part as
    // the text "null". With no info set the name is "null:null:null", and ("12", "Center", null)
    // gives "12:Center:null".
    val action = AnalyticsAction(
      featureType = FEATURE_TYPE,
      pageType = CONCESSIONAIRE_DETAIL,
      pageName = concessionaireAnalyticsInfo?.storeId + ":" +
          concessionaireAnalyticsInfo?.storeLocation + ":" +
          concessionaireAnalyticsInfo?.concessionaireName,
      actionName = "",
      conversionType = CONCESSIONAIRE_DETAIL,
      conversionDetail = interactionType.conversionDetail,
      conversionSubDetail1 = conversionSubDetail1,
      additionalEvent = "event1"
    )
    analyticsEventController.trackNonLoggedAction(action, null)
  }
}
