package bravibex.converters

import bravibex.model.response.methods.PageRubika
import com.patrykandpatrick.vico.core.entry.FloatEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class ListPageConverterTest {
    @Test
    fun listsSurviveTheBlobRoundTrip() {
        val pages = listOf(PageRubika("g1", "user.one", "نام \"یک\"\n😀", true, ""), PageRubika("g2", "u2", "", false, "https://p/2.jpg"))
        assertEquals(pages, ListPageConverter.decompressPages(ListPageConverter.compressPages(pages)))
        assertEquals(emptyList<PageRubika>(), ListPageConverter.decompressPages(ListPageConverter.compressPages(emptyList())))
        val points = listOf(FloatEntry(0f, -1.25f), FloatEntry(1e6f, 3.4e38f))
        assertEquals(points, ListPageConverter.decompressFloatEntries(ListPageConverter.compressPageList(points)))
        assertEquals("", gzipDecompress(gzipCompress("")))
    }
}
