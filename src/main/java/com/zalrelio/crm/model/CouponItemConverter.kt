package com.zalrelio.crm.model

import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.TypeConverter

@TypeConverter
abstract class CouponItemConverter : ITypeConverter<Coupon.Item, String>
{
    override fun read(value : String?) : Coupon.Item?
    {
        // Always returns a non-null Item, even for a null value, which then gives an Item whose
        // name is null.
        val item = Coupon.Item()
        item.setName(value)

        return item
    }

    /**
     * Only the name survives a write and read round trip.
     */
    override fun write(value : Coupon.Item?) : String?
    {
        return value?.getName()
    }
}
