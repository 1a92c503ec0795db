/*
 * Brand coupon type inheriting every field from BaseCouponItem, adding none.
 */
package com.zalrelio.xtra.data.remote.model

class BrandCouponItem : BaseCouponItem()
