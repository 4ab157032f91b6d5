/*
 * Converts a string to gzip-compressed bytes and back, encoding and decoding text as UTF-8 by
 * default.
 */
@file:JvmName("ListPageConverterKt")

package bravibex.converters

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

fun gzipCompress(data: String): ByteArray {
    val outputStream = ByteArrayOutputStream()
    GZIPOutputStream(outputStream).bufferedWriter().use {
        it.write(data)
    }
    // Read only after use has closed the writer, because closing writes the gzip trailer.
    return outputStream.toByteArray()
}

fun gzipDecompress(compressedBytes: ByteArray): String {
    return GZIPInputStream(ByteArrayInputStream(compressedBytes))
        .bufferedReader()
        .use { it.readText() }
}
