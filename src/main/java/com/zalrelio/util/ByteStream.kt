/*
 * Reads an InputStream to its end in 8 KiB chunks and returns all the bytes as one array.
 */
package com.zalrelio.util

import java.io.ByteArrayOutputStream
import java.io.InputStream

object ByteStream {
    private const val BUFF_SIZE = 8 * 1024

    private fun copy(from: InputStream): ByteArrayOutputStream {
        val outputStream = ByteArrayOutputStream()
        val buf = ByteArray(BUFF_SIZE)
        while (true) {
            val bytesRead = from.read(buf)
            // A return of -1 marks the end of the stream.
            if (bytesRead == -1) {
                break
            }
            // Only the bytesRead bytes just read are written, not the whole buffer.
            outputStream.write(buf, 0, bytesRead)
        }
        // The input stream is left open, so closing it stays with the caller.
        return outputStream
    }

    @JvmStatic
    fun toByteArray(inputStream: InputStream): ByteArray {
        return copy(inputStream).toByteArray()
    }
}
