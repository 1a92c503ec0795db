/*
 * Formats a 16-character card number as one paragraph of three space-separated groups, and returns
 * an empty AnnotatedString for any other input.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.withStyle

/**
 * A null value or any length other than 16 skips the split, so the fixed substring indexes never
 * fall out of range.
 */
fun getDisplayCardNumber(cardNumber: String?): AnnotatedString =
    if (cardNumber != null && cardNumber.length == 16) {
        // Split the card number into three groups; the middle group is bold.

        val priceStart = cardNumber.substring(0, 5)
        // For 16 characters this covers indexes 5 to 13, nine characters. For example,
        // "1234567890123456" becomes "12345 ", then bold "678901234", then " 56".
        val priceEnd = cardNumber.substring(5, cardNumber.length - 2)
        val priceCurrency = cardNumber.substring(cardNumber.length - 2)

        buildAnnotatedString {
            withStyle(ParagraphStyle(lineBreak = LineBreak.Paragraph)) {
                pushStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Normal,
                    ),
                )
                // Each pushStyle is matched by a pop, so one group's font weight does not carry
                // into the next group.
                append("$priceStart ")
                pop()
                pushStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                    ),
                )
                append(priceEnd)
                pop()
                pushStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Normal,
                    ),
                )
                append(" $priceCurrency")
                pop()
            }
        }
    } else {
        buildAnnotatedString {
            append("")
        }
    }
