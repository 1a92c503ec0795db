package com.zalrelio.crm.model

interface CouponsKeeperInterface
{
    // A null gcn is allowed by the signature; its handling is up to implementations.
    fun saveCoupon(gcn : String?)
    fun saveCouponStatus()
}
