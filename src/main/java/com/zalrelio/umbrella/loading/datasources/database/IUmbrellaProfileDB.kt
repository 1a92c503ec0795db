/*
 * Describes a map-backed breach profile record whose fields are nullable, except the read-only
 * type. It holds a list of masked-value wrappers, and its companion gives the string key for each
 * field.
 */
package com.zalrelio.umbrella.loading.datasources.database

import com.schwarz.crystalapi.MapSupport

interface IUmbrellaProfileDB : MapSupport {

  var alertId: String?

  var maskedValues: List<UmbrellaMaskedValueDBWrapper>?

  var breachCategoryLocale: String?

  var descriptionType: String?

  var recommendation: String?

  var description: String?

  var name: String?

  var source: String?

  var breachRecordExposureScore: String?

  var dateRegister: String?

  var creationDate: String?

  var done: Boolean?

  var doneDate: String?

  val type: String

  /**
   * Each key string equals the name of its property; DOC_TYPE differs from the masked-value
   * DOC_TYPE.
   */
  companion object {
    const val ALERT_ID = "alertId"
    const val MASKED_VALUES = "maskedValues"
    const val BREACH_CATEGORY_LOCALE =
      "breachCategoryLocale"
    const val DESCRIPTION_TYPE = "descriptionType"
    const val RECOMMENDATION = "recommendation"
    const val DESCRIPTION = "description"
    const val NAME = "name"
    const val SOURCE = "source"
    const val BREACH_RECORD_EXPOSURE_SCORE =
      "breachRecordExposureScore"
    const val DATE_REGISTER = "dateRegister"
    const val CREATION_DATE = "creationDate"
    /**
     * done is the only Boolean field, while the dates and the exposure score are kept as strings.
     */
    const val DONE = "done"
    const val DONE_DATE = "doneDate"
    const val TYPE = "type"
    const val DOC_TYPE = "umbrella_profile"
  }
}
