/*
 * Supplies a fragment's arguments Bundle on demand as a function value, throwing
 * IllegalStateException instead of ever returning null.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Поставщик аргументов, связанный с текущим фрагментом.
 */
internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
