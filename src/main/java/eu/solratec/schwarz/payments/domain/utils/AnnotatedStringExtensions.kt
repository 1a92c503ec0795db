package eu.solratec.schwarz.payments.domain.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * A literal as styled text: the host's literals may carry simple HTML markup (bold, links, line
 * breaks), which becomes span styles; plain text stays as it is.
 */
fun String.toAnnotatedString(): AnnotatedString = AnnotatedString.fromHtml(this)

/**
 * Same as toAnnotatedString, for texts that are HTML by contract.
 */
fun String.toAnnotatedHtml(): AnnotatedString = AnnotatedString.fromHtml(this)
