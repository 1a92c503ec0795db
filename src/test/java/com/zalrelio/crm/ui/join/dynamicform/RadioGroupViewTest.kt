/*
 * Binds a segmented radio view, built from a themed application context, to an Integer field with
 * two options, and reads back its input value.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.model.loyalty.FieldOption
import com.zalrelio.common.model.loyalty.FieldType
import com.zalrelio.common.model.loyalty.InputField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The segmented radio field of the loyalty registration form checks the option its saved value
 * names.
 */
@RunWith(RobolectricTestRunner::class)
class RadioGroupViewTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun aSavedValueInItsDecimalFormChecksItsOption() {
        val field = InputField(
            name = "salutation",
            fieldType = FieldType("RadioButton", "Integer", listOf(FieldOption("Mr", "1"), FieldOption("Ms", "2")))
        )
        val view = RadioGroupView_.build(context)

        // "2.0" matches neither option's string "1" or "2" as it stands, so the check passes only
        // if the view compares the numbers and picks option 2, Ms.
        view.bind(field, "2.0")

        // The value read back is the option's own "2", not the saved "2.0".
        assertEquals("2", view.inputValue)
    }
}
