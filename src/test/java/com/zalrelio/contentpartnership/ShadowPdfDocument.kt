/*
 * Replaces PdfDocument under Robolectric with a raster version: startPage hands out a Page whose
 * canvas draws into a new ARGB bitmap, finishPage files that bitmap with its PageInfo, and writeTo
 * turns the filed pages into a PDF in which each page is one full-page image. Calls must alternate
 * startPage and finishPage with one page open at a time, and writeTo refuses to run while a page
 * is open or after close.
 */
package com.zalrelio.contentpartnership

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.Deflater

/**
 * Stands in for android.graphics.pdf.PdfDocument, which Robolectric 4.18.1 neither shadows nor has natively (on a
 * device Skia's PDF back end records the page's canvas). Each page is drawn on a bitmap of the page's size; writeTo
 * writes a PDF 1.4 file with one page a finished page, its bitmap the page's image (RGB, Flate).
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Finished pages in the order they were finished; writeTo numbers its objects from this order
     * and close empties it.
     */
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()
    /**
     * The page between startPage and finishPage, with the bitmap its canvas draws on; null while
     * no page is open.
     */
    private var current: Pair<PdfDocument.Page, Bitmap>? = null
    private var closed = false

    /**
     * Robolectric runs this in place of the real constructor, so no native document is ever made.
     */
    @Implementation
    protected fun __constructor__() = Unit

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        check(!closed && current == null) { "document closed or a page not finished" }
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
        // Page's constructor is not public, so it is reached by reflection with its (Canvas,
        // PageInfo) signature.
        val page = PdfDocument.Page::class.java
            .getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }.newInstance(Canvas(bitmap), info)
        current = page to bitmap
        return page
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        val (open, bitmap) = checkNotNull(current) { "no page started" }
        // Compared by identity; on a mismatch current stays set, so the open page can still be
        // finished.
        check(open === page) { "not the current page" }
        pages += page.info to bitmap
        current = null
    }

    @Implementation
    protected fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        check(!closed && current == null) { "document closed or a page not finished" }
        // The file is built in memory so that each object's byte offset can be read from its size
        // for the xref table.
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        // The object number is the count of offsets after adding, so objects are numbered 1, 2, 3
        // in call order, which the fixed references below rely on.
        fun obj(dictionary: String, stream: ByteArray? = null) {
            offsets += pdf.size()
            pdf.write("${offsets.size} 0 obj\n$dictionary\n".toByteArray())
            stream?.let { pdf.write("stream\n".toByteArray()); pdf.write(it); pdf.write("\nendstream\n".toByteArray()) }
            pdf.write("endobj\n".toByteArray())
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        // Page i takes three objects from 3 + 3i: page, content, image; two pages give Kids [3 0 R
        // 6 0 R] and an empty document Kids [] with Count 0.
        obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + 3 * it} 0 R" }}] /Count ${pages.size} >>")
        pages.forEachIndexed { i, (info, bitmap) ->
            val (w, h) = info.pageWidth to info.pageHeight
            val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
            val rgb = ByteArray(3 * w * h)
            // Shifting and toByte keep the low 8 bits, so 0xFF336699 gives 0x33, 0x66, 0x99; alpha
            // is dropped.
            pixels.forEachIndexed { p, c -> rgb[3 * p] = (c shr 16).toByte(); rgb[3 * p + 1] = (c shr 8).toByte(); rgb[3 * p + 2] = c.toByte() }
            val image = Deflater().run {
                setInput(rgb); finish()
                val buffer = ByteArray(65536)
                ByteArrayOutputStream().also { o -> while (!finished()) o.write(buffer, 0, deflate(buffer)) }.toByteArray().also { end() }
            }
            // An image fills the unit square, so the cm matrix scales it by w and h to cover the
            // MediaBox, one bitmap pixel per unit.
            val content = "q $w 0 0 $h 0 0 cm /Im$i Do Q".toByteArray()
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Contents ${4 + 3 * i} 0 R " +
                "/Resources << /XObject << /Im$i ${5 + 3 * i} 0 R >> >> >>")
            obj("<< /Length ${content.size} >>", content)
            obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 " +
                "/Filter /FlateDecode /Length ${image.size} >>", image)
        }
        val xref = pdf.size()
        // Entry 0 is the free-list head; each object gets a 20-byte entry of a 10-digit offset, so
        // one page gives 5 objects and /Size 6.
        pdf.write(("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
            "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
        out.write(pdf.toByteArray())
    }

    @Implementation
    protected fun close() {
        closed = true
        pages.clear()
    }
}
