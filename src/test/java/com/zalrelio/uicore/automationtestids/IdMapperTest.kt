package com.zalrelio.uicore.automationtestids

import com.zalrelio.uicore.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Offer categories get fixed view ids for UI automation; the whole technical name must match. */
class IdMapperTest {

    @Test
    fun categoriesMapToTheirIdsAndAnythingElseToOthers() {
        assertEquals(R.id.meat, IdMapper.mapOfferCategory("01_"))
        assertEquals(R.id.fish, IdMapper.mapOfferCategory("01a_"))
        assertEquals(R.id.home, IdMapper.mapOfferCategory("11_"))
        assertEquals(R.id.others, IdMapper.mapOfferCategory("01"))
    }
}
