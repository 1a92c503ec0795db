/*
 * Turns a laid-out View into a one-page PDF whose file name comes from the current time, and
 * returns the written file or null. generatePdfFromView draws the whole view into one ARGB_8888
 * bitmap and puts it on a page the same size as the view. It then passes the finished PdfDocument
 * to createExternalPdfFile, which writes to public Downloads, or to createPdfFile, which writes to
 * the app's own external Downloads folder. The page must be finished before either writer runs,
 * and the document is closed only after they return.
 */
package com.zalrelio.uicore.util

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import org.androidannotations.annotations.EBean

@EBean
open class PdfGenerator {

	companion object {
		private val TAG = PdfGenerator::class.java.name
	}

	@Suppress("BlockingMethodInNonBlockingContext")
	open suspend fun generatePdfFromView(view: View, external: Boolean): File? {
		val bitmap = getBitmapFromView(view) ?: return null
		// The name has one-second resolution, so two calls in the same second share a name, and
		// FileOutputStream truncates and overwrites the earlier file.
		val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
		val now = System.currentTimeMillis()
		val base = formatter.format(now)
		// The app-specific external Downloads folder, which needs no storage permission to write.
		val parentPath = view.context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
		val pdfFile = File(parentPath, "$base.pdf")
		val directory = pdfFile.parentFile
		// A SecurityException from mkdirs is only recorded; the write that follows then fails
		// inside createPdfFile and the result is null.
		if (directory?.exists() == false) {
			try {
				pdfFile.parentFile?.mkdirs()
			} catch (e: SecurityException) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}

		val doc = PdfDocument()
		// create a page description
		val pageInfo = PdfDocument.PageInfo.Builder(view.width, view.height, 1).create()
		// start a page
		val page = doc.startPage(pageInfo)
		bitmap.prepareToDraw()
		val canvas = page.canvas
		val paint = Paint()
		paint.color = Color.WHITE
		// Fills the whole page white so transparent pixels in the bitmap show white in the PDF.
		canvas.drawPaint(paint)
		// Scaling to the bitmap's own width and height leaves its size unchanged.
		val bmp = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
		paint.color = Color.BLUE
		// Drawn at the origin with one pixel per point, so the bitmap covers the page exactly.
		canvas.drawBitmap(bmp, 0f, 0f, null)
		// PdfDocument.writeTo requires every page to be finished, so this must come before the
		// file is written.
		doc.finishPage(page)

		// External mode writes to public Downloads and returns the File that method gives back.
		val result = if (external) {
			createExternalPdfFile(base, view.context.contentResolver, doc)
		} else {
			createPdfFile(pdfFile, doc)
			pdfFile.takeIf { it.exists() }
		}
		// Closing frees the document's native resources, so it has to wait until the chosen writer
		// has finished with it.
		doc.close()
		// Returns the written file, or null when writing failed.
		return result
	}

	@Suppress("SameParameterValue", "RedundantIf")
	private fun createExternalPdfFile(name: String, resolver: ContentResolver, pdfDocument: PdfDocument): File? {
		val suffix = ".pdf"

		var outputStream: OutputStream? = null
		val pdfFile: File?
		var downloadedUri: Uri? = null

		try {
			// Below Android Q the code writes straight into the shared Downloads folder. From Q on
			// it goes through a MediaStore.Downloads row.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				val parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
				val pdfFileName = "$name$suffix"
				pdfFile = File(parentPath, pdfFileName)
				if (pdfFile?.exists() == false) {
					pdfFile.createNewFile()
				}
				@Suppress("BlockingMethodInNonBlockingContext")
				outputStream = FileOutputStream(pdfFile)
			} else {
				val contentValues =
					ContentValues().apply {
						put(MediaStore.MediaColumns.DISPLAY_NAME, "$name$suffix")
						put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
						put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
					}
				// insert can return null. The stream then stays null, and the check below turns
				// that into an IOException, so the method returns null.
				downloadedUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
				outputStream = downloadedUri?.let { resolver.openOutputStream(it) }
				// A File is built only when a row was inserted, using the same display name and
				// folder; the bytes themselves go through downloadedUri.
				pdfFile = downloadedUri?.let { File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$name$suffix") }
			}
			if (outputStream == null) {
				throw IOException("resolver fails to obtain URI")
			}
			pdfDocument.writeTo(outputStream)
			outputStream.flush()
		} catch (e: IOException) {
			// Removes the row that was already inserted so a failed write leaves no empty entry;
			// before Q downloadedUri stays null and nothing is deleted.
			downloadedUri?.let {
				resolver.delete(it, null, null)
			}
			FirebaseCrashlytics.getInstance().recordException(e)
			return null
		} finally {
			// Runs on both success and failure, after the flush, so the stream is closed before
			// the method returns.
			outputStream?.close()
		}
		return pdfFile
	}

	/**
	 * IOExceptions are recorded and not rethrown; the file is deleted, so the caller sees it missing.
	 */
	private fun createPdfFile(pdfFile: File, pdfDocument: PdfDocument) {
		var fos: FileOutputStream? = null
		try {
			if (!pdfFile.exists()) {
				pdfFile.createNewFile()
			}
			fos = FileOutputStream(pdfFile)
			pdfDocument.writeTo(fos)
			fos.flush()
		} catch (e: IOException) {
			FirebaseCrashlytics.getInstance().recordException(e)
			pdfFile.delete()
		} finally {
			fos?.close()
		}
	}

	/**
	 * The view must already be measured and laid out. Bitmap.createBitmap throws when the width or
	 * height is zero, and view.draw includes the background and all children.
	 */
	private fun getBitmapFromView(view: View): Bitmap {
		val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(returnedBitmap)
		view.draw(canvas)
		return returnedBitmap
	}
}
