/*
 * Passes Long values through on write, while reads convert any Number with toLong, dropping
 * fractions so 7.8 becomes 7, and null stays null.
 */
package com.zalrelio.common.cbl.typeconverters

import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.TypeConverter

@TypeConverter
abstract class LongConverter : ITypeConverter<Long?, Number?> {

    override fun write(value: Long?): Number? {
        return value
    }

    override fun read(value: Number?): Long? {
        return value?.toLong()
    }
}
