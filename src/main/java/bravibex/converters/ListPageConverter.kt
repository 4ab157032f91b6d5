/*
 * Room type converters that store lists of PageRubika or FloatEntry as gzip-compressed Gson JSON
 * blobs. Each compress function pairs with the decompress function for the same element type, so a
 * column written by one is read back by its partner.
 */
package bravibex.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.patrykandpatrick.vico.core.entry.FloatEntry
import java.lang.reflect.Type
import bravibex.model.response.methods.PageRubika

object ListPageConverter {

    @TypeConverter
    fun compressPages(list: List<PageRubika>): ByteArray {
        val json = Gson().toJson(list)
        return gzipCompress(json)
    }

    @TypeConverter
    fun compressPageList(list: List<FloatEntry>): ByteArray {
        val json = Gson().toJson(list)
        return gzipCompress(json)
    }

    @TypeConverter
    fun decompressPages(data: ByteArray): List<PageRubika> {
        // The TypeToken keeps the generic element type, which erasure would otherwise lose.
        // Without it, Gson would build maps instead of PageRubika objects.
        val type: Type = object : TypeToken<List<PageRubika>>() {}.type
        return Gson().fromJson(gzipDecompress(data), type)
    }

    @TypeConverter
    fun decompressFloatEntries(data: ByteArray): List<FloatEntry> {
        val type: Type = object : TypeToken<List<FloatEntry>>() {}.type
        return Gson().fromJson(gzipDecompress(data), type)
    }
}
