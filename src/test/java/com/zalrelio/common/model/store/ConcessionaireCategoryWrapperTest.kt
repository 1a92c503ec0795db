package com.zalrelio.common.model.store

import org.junit.Assert.assertEquals
import org.junit.Test

/** A concessionaire category document as the wrapper reads and maps it. */
class ConcessionaireCategoryWrapperTest {

    @Test
    fun aCategoryWithoutStepIdMapsTheDeclaredEmptyDefault() {
        val category = ConcessionaireCategoryWrapper(mutableMapOf<String, Any>("id" to "7", "name" to "Bakery"))

        assertEquals(mapOf("id" to "7", "name" to "Bakery", "stepId" to ""), category.toMap())
    }
}
