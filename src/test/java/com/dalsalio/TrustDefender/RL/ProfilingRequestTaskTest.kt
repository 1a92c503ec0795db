/*
 * Checks that both request tasks, CharCodec and HttpRequestTask, each paired with its own
 * ProfilingHttpClient, complete as failed when the server has answered 200 but the answer cannot
 * be read. Each stub client presets code 200 and throws IOException from getInputStream. Each task
 * runs synchronously through run() on the test thread, and its callback appends the code it got.
 * Both should report -1, in the order they ran.
 */
package com.dalsalio.TrustDefender.RL

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface.HttpMethod
import com.dalsalio.TrustDefender.RL.codec.CharCodec
import com.dalsalio.TrustDefender.RL.network.HttpRequestTask
import java.io.IOException
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A profiling request over a connection whose server has answered 200 and whose answer then cannot be read.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilingRequestTaskTest {

    /**
     * The codec client keeps its code in response, the network client in responseCode.
     */
    private class CodecClient : com.dalsalio.TrustDefender.RL.codec.ProfilingHttpClient(null, null, 1000) {
        init { response.httpResponseCode = 200 }
        override fun getInputStream(): InputStream = throw IOException("connection reset")
    }

    private class NetworkClient : com.dalsalio.TrustDefender.RL.network.ProfilingHttpClient(null, null, 1000) {
        init { responseCode.httpResponseCode = 200 }
        override fun getInputStream(): InputStream = throw IOException("connection reset")
    }

    @Test
    fun anAnswerThatCannotBeReadCompletesTheRequestAsFailed() {
        val codes = mutableListOf<Int>()
        val url = "https://profiling.test/fp"
        CharCodec(CodecClient(), HttpMethod.POST, url, null, ByteArray(1), 0) { code, _ -> codes += code.httpResponseCode }.run()
        HttpRequestTask(NetworkClient(), HttpMethod.POST, url, null, ByteArray(1), 0) { code, _ -> codes += code.httpResponseCode }.run()

        // -1 replaces the preset 200 in both, so the read failure is not reported as success.
        assertEquals(listOf(-1, -1), codes)
    }
}
