/*
 * Converts nullable doubles to and from stored numbers: writes pass through unchanged, reads widen
 * any Number, and null stays null.
 */
package com.zalrelio.common.cbl.typeconverters

import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.TypeConverter

@TypeConverter
abstract class DoubleConverter : ITypeConverter<Double?, Number?> {

    override fun write(value: Double?): Number? {
        return value
    }

    override fun read(value: Number?): Double? {
        return value?.toDouble()
    }
}
