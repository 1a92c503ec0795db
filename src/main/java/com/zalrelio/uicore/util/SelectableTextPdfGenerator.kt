/*
 * Builds a one-page PDF from a View tree by drawing each view onto the page canvas itself instead
 * of taking one screenshot. TextViews are laid out again with StaticLayout so their text is drawn
 * as glyphs. ImageViews draw their drawable stretched over the content box, ViewGroups recurse
 * into their children, and any other view falls back to a bitmap. generatePdfFromView lays out a
 * view that has no size yet, fills the page white and walks the tree through
 * drawViewHierarchyToPdfCanvas. It then writes the result to public Downloads or to a subfolder of
 * the cache. Each drawing step wraps its canvas shifts in save and restoreToCount so they never
 * carry over to sibling views.
 */
package com.zalrelio.uicore.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Layout
import android.text.StaticLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.createBitmap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class SelectableTextPdfGenerator {

	companion object {
		private val TAG = PdfGenerator::class.java.name
		/**
		 * Name of the subfolder of context.cacheDir that createInternalPdfFile writes into.
		 */
		const val SHARED_PDFS_DIRECTORY = "shared_pdfs"
	}

	private fun createExternalPdfFile(name: String, resolver: ContentResolver, pdfDocument: PdfDocument): File? {
		val suffix = ".pdf"

		var outputStream: OutputStream? = null
		var finalPdfFile: File? = null
		var downloadedUri: Uri? = null

		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				// When the public folder is unavailable the method returns null before any file or
				// stream is created.
				val parentPath =
					Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
						?: return null
				finalPdfFile = File(parentPath, "$name$suffix")
				if (!finalPdfFile.exists()) {
					finalPdfFile.createNewFile()
				}
				outputStream = FileOutputStream(finalPdfFile)
			} else {
				val contentValues =
					ContentValues().apply {
						put(MediaStore.MediaColumns.DISPLAY_NAME, "$name$suffix")
						put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
						put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
					}
				downloadedUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
				val publicDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				finalPdfFile = File(publicDownloadDir, "$name$suffix")
				// A null insert result becomes an IOException, so the catch below returns null;
				// there is no row to delete because downloadedUri is null.
				val finalUri = downloadedUri ?: throw IOException("resolver fails to obtain URI")
				outputStream = resolver.openOutputStream(finalUri)
			}

			// openOutputStream may return null. Treating that as an IOException sends it through
			// the same cleanup that deletes the inserted row.
			if (outputStream == null) {
				throw IOException("resolver fails to obtain URI")
			}
			pdfDocument.writeTo(outputStream)
			outputStream.flush()
		} catch (e: IOException) {
			downloadedUri?.let {
				resolver.delete(it, null, null)
			}
			FirebaseCrashlytics.getInstance().recordException(e)
			return null
		} finally {
			outputStream?.close()
		}
		return finalPdfFile
	}

	/**
	 * Any exception from the folder, the file or the write is recorded and turns into null; a file
	 * that was partly written is left in place.
	 */
	private fun createInternalPdfFile(fileName: String, context: Context, pdfDocument: PdfDocument): File? {
		return try {
			val sharedPdfsDir = File(context.cacheDir, SHARED_PDFS_DIRECTORY)
			// mkdirs returns false when the folder already exists; the result is ignored because
			// the write below fails anyway if the folder is missing.
			sharedPdfsDir.mkdirs()
			val finalPdfFile = File(sharedPdfsDir, "$fileName.pdf")
			createPdfFile(finalPdfFile, pdfDocument)
			finalPdfFile
		} catch (e: Exception) {
			FirebaseCrashlytics.getInstance().recordException(e)
			null
		}
	}

	/**
	 * Unlike the catching writers, this one lets IOException reach its caller, and the finally
	 * still closes the stream.
	 */
	@Throws(IOException::class)
	private fun createPdfFile(pdfFile: File, pdfDocument: PdfDocument) {
		var fos: FileOutputStream? = null
		try {
			if (!pdfFile.exists()) {
				pdfFile.createNewFile()
			}
			fos = FileOutputStream(pdfFile)
			pdfDocument.writeTo(fos)
			fos.flush()
		} finally {
			fos?.close()
		}
	}

	/**
	 * The caller has already moved the canvas to the view's top-left corner, so the bitmap is
	 * drawn at 0,0. A view with no size gives no bitmap and draws nothing.
	 */
	private fun drawGenericView(canvas: Canvas, view: View) {
		val bitmap = getBitmapFromView(view)
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0f, 0f, null)
		}
	}

	/**
	 * The drawable is stretched over the area inside the padding, whatever the ImageView's
	 * scaleType is. A 200 by 100 view with 8 px padding on every side gives a 184 by 84 bitmap.
	 */
	private fun drawImageView(canvas: Canvas, imageView: ImageView) {
		val drawable = imageView.drawable ?: return

		val contentWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
		val contentHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom

		val bitmap = drawableToBitmap(drawable, contentWidth, contentHeight)
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0f, 0f, null)
		}
	}

	/**
	 * Null text counts as empty, and empty text draws nothing at all.
	 */
	private fun drawTextView(canvas: Canvas, textView: TextView) {
		val currentTextLayout = textView.text ?: ""
		if (currentTextLayout.isEmpty()) return

		val viewWidth = textView.width - textView.paddingLeft - textView.paddingRight
		val viewHeight = textView.height - textView.paddingTop - textView.paddingBottom

		// StaticLayout needs a positive width, so a TextView with no room inside its padding is
		// skipped.
		if (viewWidth <= 0 || viewHeight <= 0) return

		// The view's own paint is reused so font, size and style match, and it takes the text
		// color for the view's current state.
		val textPaint = textView.paint
		textPaint.color = textView.currentTextColor

		// Only centered and right gravity are mapped. Any other horizontal value, including none,
		// falls back to ALIGN_NORMAL. Gravity.CENTER masks to CENTER_HORIZONTAL here and centers
		// the text.
		val alignment = when (textView.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
			Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
			Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
			else -> Layout.Alignment.ALIGN_NORMAL
		}

		// The layout is as wide as the content box, and it copies the view's maxLines and
		// ellipsize so the text wraps and is cut where the screen cuts it.
		val builder = StaticLayout.Builder.obtain(currentTextLayout, 0, currentTextLayout.length, textPaint, viewWidth)
			.setAlignment(alignment)
			.setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
			.setIncludePad(textView.includeFontPadding)
			.setMaxLines(textView.maxLines)
			.setEllipsize(textView.ellipsize)

		val textLayout = builder.build()

		val saveCount = canvas.save()
		try {
			val textHeight = textLayout.height
			val verticalGravity = textView.gravity and Gravity.VERTICAL_GRAVITY_MASK
			val translateY =
				when (verticalGravity) {
					// With viewHeight 100 and textHeight 40, center gravity shifts the text down
					// by 30 and bottom gravity by 60. Text taller than the view gives a negative
					// shift.
					Gravity.CENTER_VERTICAL -> (viewHeight - textHeight) / 2f
					Gravity.BOTTOM -> viewHeight.toFloat() - textHeight
					else -> 0f
				}

			canvas.translate(0f, translateY)
			textLayout.draw(canvas)
		} finally {
			canvas.restoreToCount(saveCount)
		}
	}

	/**
	 * The parent arguments are offsets within the current canvas. Each level translates the canvas
	 * itself, so the recursion passes 0,0.
	 */
	private fun drawViewHierarchyToPdfCanvas(view: View, pdfCanvas: Canvas, parentAbsoluteX: Float, parentAbsoluteY: Float) {
		// Both INVISIBLE and GONE views are skipped together with all of their children.
		if (view.visibility != View.VISIBLE) {
			return
		}

		// The child's final position on the PDF canvas
		val currentAbsoluteX = parentAbsoluteX + view.left + view.translationX
		// left and top are relative to the parent, and the translation adds on top. A child at
		// left 16 with translationX 4 is drawn 20 units right of the parent's origin. Scale and
		// rotation are not applied.
		val currentAbsoluteY = parentAbsoluteY + view.top + view.translationY

		val saveCount = pdfCanvas.save()
		pdfCanvas.translate(currentAbsoluteX, currentAbsoluteY)

		try {
			when (view) {
				is TextView -> {
					// The background is drawn before the padding shift so it covers the view's
					// full bounds, not just the content box.
					drawBackgroundAndApplyPadding(pdfCanvas, view)
					drawTextView(pdfCanvas, view)
				}
				is ImageView -> {
					drawBackgroundAndApplyPadding(pdfCanvas, view)
					drawImageView(pdfCanvas, view)
				}
				is ViewGroup -> {
					view.background?.draw(pdfCanvas)
					// Child left/top already include this view's padding, so only the scroll is
					// applied.
					pdfCanvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
					// Children are drawn in index order, so a later child is painted over an
					// earlier one wherever they overlap.
					for (i in 0 until view.childCount) {
						val child = view.getChildAt(i)
						drawViewHierarchyToPdfCanvas(child, pdfCanvas, 0f, 0f)
					}
				}
				// The view's own bitmap already includes its background and padding.
				else -> drawGenericView(pdfCanvas, view)
			}
		} finally {
			// Restoring here undoes the translation and any padding or scroll shift, so the next
			// sibling starts from the parent's origin.
			pdfCanvas.restoreToCount(saveCount)
		}
	}

	/**
	 * Draws the view's own background, then moves the canvas into its padding, less its scroll.
	 */
	private fun drawBackgroundAndApplyPadding(canvas: Canvas, view: View) {
		view.background?.draw(canvas)
		canvas.translate(view.paddingLeft.toFloat() - view.scrollX, view.paddingTop.toFloat() - view.scrollY)
	}

	/**
	 * createBitmap from core-ktx uses ARGB_8888 by default. The drawable's bounds are set to fill
	 * the whole bitmap, which stretches it to that size.
	 */
	fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap? {
		if (width <= 0 || height <= 0) return null
		val bitmap = createBitmap(width, height)
		val canvas = Canvas(bitmap)
		drawable.setBounds(0, 0, canvas.width, canvas.height)
		drawable.draw(canvas)
		return bitmap
	}

	@Suppress("BlockingMethodInNonBlockingContext")
	suspend fun generatePdfFromView(view: View, external: Boolean = false): File? {
		var width = view.width
		var height = view.height

		// A view that was never laid out is measured UNSPECIFIED, so it takes the size its content
		// asks for without any limit from a parent.
		if (width == 0 || height == 0) {
			view.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
			)
			width = view.measuredWidth
			height = view.measuredHeight

			// A view that is still empty after measuring gives no PDF and no file.
			if (width == 0 || height == 0) {
				return null
			}

			// layout assigns left and top to the children, and the tree walk uses those positions
			// to place each one.
			view.layout(0, 0, width, height)
		}

		val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
		// The same one-second name as in PdfGenerator, so calls within one second write to the
		// same file.
		val base = formatter.format(System.currentTimeMillis())

		val doc = PdfDocument()
		val pageInfo = PdfDocument.PageInfo.Builder(width, height, 1).create()
		val page = doc.startPage(pageInfo)
		val canvas = page.canvas

		val bgPaint = Paint().apply { color = Color.WHITE }
		// The white fill sits under everything so transparent areas of the tree print white.
		canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

		drawViewHierarchyToPdfCanvas(view, canvas, 0f, 0f)

		// The page must be finished before writeTo is called inside either writer.
		doc.finishPage(page)

		val pdfFile =
			if (external) {
				view.context.contentResolver.let { createExternalPdfFile(base, it, doc) }
			} else {
				createInternalPdfFile(base, view.context, doc)
			}

		// The document is closed only after the chosen writer has returned, which is the point
		// where its bytes have been written or have failed.
		doc.close()
		return pdfFile
	}

	fun getBitmapFromView(view: View): Bitmap? {
		// Returns null instead of letting createBitmap throw on a zero size. view.draw includes
		// the view's background, padding and any children.
		if (view.width <= 0 || view.height <= 0) return null
		val bitmap = createBitmap(view.width, view.height)
		val canvas = Canvas(bitmap)
		view.draw(canvas)
		return bitmap
	}
}
