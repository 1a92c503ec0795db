package com.zalrelio.common.cbl.typeconverters

import com.zalrelio.common.model.WeekDay
import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.TypeConverter

import java.util.Locale

@TypeConverter
abstract class WeekDayConverter : ITypeConverter<WeekDay?, String?> {

    override fun write(value: WeekDay?): String? {
        return value?.toString()
    }

    override fun read(value: String?): WeekDay? {
        // Input is upper-cased with the root locale before lookup, so lowercase names still
        // match.
        return value?.uppercase(Locale.ROOT)?.let(WeekDay.Companion::lookupByName)
    }
}
