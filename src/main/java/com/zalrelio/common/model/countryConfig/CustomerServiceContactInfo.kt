/*
 * Describes customer service contact data only through annotations; the class body stays empty, so
 * its fields exist solely as the @Fields entries below.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Four entries are typed String; serviceHotline alone uses ServiceHotline.
 */
@Fields(value = [Field(name = "serviceEmail", type = String::class), Field(name = "openingHoursWorkdays", type = String::class), Field(name = "openingHoursSaturday", type = String::class), Field(name = "openingHoursSunday", type = String::class), Field(name = "serviceHotline", type = com.zalrelio.common.model.countryConfig.ServiceHotline::class)])
@MapWrapper
open class CustomerServiceContactInfo {

}
