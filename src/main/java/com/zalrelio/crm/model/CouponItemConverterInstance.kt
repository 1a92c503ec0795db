package com.zalrelio.crm.model

/**
 * Concrete singleton, because CouponItemConverter is abstract and cannot be instantiated.
 */
object CouponItemConverterInstance : CouponItemConverter()
