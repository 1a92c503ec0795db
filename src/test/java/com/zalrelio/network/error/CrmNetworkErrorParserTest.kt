/*
 * Checks that CrmNetworkErrorParser, built on a plain Gson, turns the JSON body of an
 * HttpUnhandledException into a CrmErrorResponse of code and message, and gives null for any other
 * exception or for a body that is not JSON.
 */
package com.zalrelio.network.error

import com.google.gson.Gson
import com.zalrelio.network.rest.HttpUnhandledException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CrmNetworkErrorParserTest {

    private val parser = CrmNetworkErrorParser(Gson())

    @Test
    fun `the error body of an unhandled http error gives the crm error code and message`() {
        val error = parser.parseError(
            HttpUnhandledException(409, """{"errorCode":4711,"errorMessage":"coupon already activated"}""")
        )
        assertEquals(CrmErrorResponse(4711, "coupon already activated"), error)
    }

    @Test
    fun `other failures and bodies that are no json give no crm error`() {
        assertNull(parser.parseError(java.io.IOException("timeout")))
        assertNull(parser.parseError(HttpUnhandledException(500, "<html>bad gateway</html>")))
    }
}
