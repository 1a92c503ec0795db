/*
 * Renders a group of two fields into a throwaway LinearLayout, with saved data for street only,
 * then reads back the renderer's input map. A map that holds both keys shows that the field
 * without saved data was still rendered and bound.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.model.loyalty.FieldType
import com.zalrelio.common.model.loyalty.Group
import com.zalrelio.common.model.loyalty.InputField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The complete-profile screen's form renderer binds every field of a group, also one the saved user
 * data has no entry for.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicFormsRendererTest {

    /**
     * Wraps the application context in a Material Components theme before the fields' views are
     * built from it.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun aFieldTheSavedDataLacksIsStillBound() {
        val group = Group(
            "Address",
            null,
            listOf(
                InputField(name = "street", fieldType = FieldType("InputField", "String")),
                InputField(name = "city", fieldType = FieldType("InputField", "String"))
            )
        )
        val renderer = DynamicFormsRenderer_.getInstance_(context)

        renderer.render(LinearLayout(context), group, hashMapOf("street" to "Main Street 1"), null)

        // city has no saved entry and comes back as an empty string instead of a missing key, so
        // the map holds both fields.
        assertEquals(mapOf("street" to "Main Street 1", "city" to ""), renderer.getUserInput())
    }
}
