package com.zalrelio.util

import java.io.ByteArrayOutputStream
import java.io.InputStream

object ByteStream {
    private const val BUFF_SIZE = 8 * 1024

    /**
     * Reads to end of stream without closing the input.
     */
    private fun copy(from: InputStream): ByteArrayOutputStream {
        val outputStream = ByteArrayOutputStream()
        val buf = ByteArray(BUFF_SIZE)
        while (true) {
            val r = from.read(buf)
            if (r == -1) {
                break
            }
            // Only the r bytes just read are written, not the whole buffer.
            outputStream.write(buf, 0, r)
        }
        return outputStream
    }

    @JvmStatic
    fun toByteArray(inputStream: InputStream): ByteArray {
        return copy(inputStream).toByteArray()
    }
}
