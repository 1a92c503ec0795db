/*
 * Passes Int values through on write, while reads narrow any Number with toInt, so 2.9 becomes 2
 * and null stays null.
 */
package com.zalrelio.common.cbl.typeconverters

import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.TypeConverter

@TypeConverter
abstract class IntConverter : ITypeConverter<Int?, Number?> {

    override fun write(value: Int?): Number? {
        return value
    }

    override fun read(value: Number?): Int? {
        return value?.toInt()
    }
}
