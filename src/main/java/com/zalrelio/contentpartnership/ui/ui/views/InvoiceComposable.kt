/*
 * Renders an invoice from an InvoiceDataState as one Compose page of fixed size. InvoiceDocument
 * is the public entry point: it skips null data, can wrap the page in two-way scrolling, and
 * passes the data to a white page box. Inside that box a padded column stacks the header section,
 * then the item table with its closing and footer blocks. The table builds every cell with
 * TwoLinedText and draws its rules with the withBorderOnSide modifier. It reads only the first
 * item to decide whether a transaction-number column exists. Every text size goes through
 * getNonScaledSp, so the page keeps the same proportions at any system font scale.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.InvoiceDataState
import com.zalrelio.contentpartnership.ui.data.InvoiceItem

/**
 * A null invoice emits nothing at all. Otherwise the page is composed once, with or without scroll
 * containers around it.
 */
@Composable
fun InvoiceDocument(
    invoice: InvoiceDataState?,
    forScreen: Boolean
) {
    invoice?.let {
        // The page has a fixed size that can be wider and taller than the screen, so on screen it
        // scrolls both ways. When forScreen is false, a bare Modifier is passed and the page is
        // measured under the parent's constraints.
        val container =
            if (forScreen) Modifier.verticalScroll(rememberScrollState())
                .horizontalScroll(rememberScrollState())
            else Modifier
        InvoiceDocumentComposable(it, container)
    }
}

/**
 * The outer Column carries the caller's modifier, so the scroll modifiers wrap around the page box
 * rather than sitting inside it.
 */
@Composable
private fun InvoiceDocumentComposable(invoiceData: InvoiceDataState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. size fixes the outer box at 595 by 842 dp, and padding then
        // shrinks the area that background paints. The result is a white area 812 dp tall with an
        // unpainted 30 dp gap below it.
        Box(
            modifier = Modifier
                .size(595.dp, 842.dp)
                .padding(bottom = 30.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            InvoicePageContent(invoiceData)
        }
    }
}

@Composable
private fun InvoicePageContent(invoice: InvoiceDataState) {
    // The padding comes before fillMaxSize, so the content fills what is left inside the 595 by
    // 812 dp area: 515 by 732 dp.
    Column(
        modifier = Modifier
            .padding(40.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header goes first and the table section follows directly, with no spacer between
        // them; the gaps come from each section's own padding.
        InvoiceHeaderSection(invoice)
        InvoiceRecipientSection(invoice)        }
}

/**
 * The function is declared on ColumnScope so its Text elements can call align against the parent
 * column. The title is pushed to the end edge while the company line stays at the start.
 */
@Composable
private fun ColumnScope.InvoiceHeaderSection(invoice: InvoiceDataState) {
    // getNonScaledSp divides by the font scale. At a system scale of 1.5, 20.sp becomes about
    // 13.33.sp, which the scale multiplies back to 20.
    Text(
        stringResource(R.string.disney_plus_invoice_billing),
        modifier = Modifier
            .padding(bottom = 10.dp)
            .align(Alignment.End),
        fontSize = getNonScaledSp(20.sp),
        fontWeight = FontWeight.Bold
    )

    Text(
        "${invoice.companyName} • ${invoice.companyAddress}",
        modifier = Modifier.padding(bottom = 20.dp),
        fontSize = getNonScaledSp(9.sp),
    )

    // The contact block puts every line at the end edge through horizontalAlignment End. Its top
    // padding of 50 dp separates it from the company line above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 50.dp)
            .align(Alignment.End),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            stringResource(R.string.disney_plus_invoice_if_you_have_any_questions),
            fontSize = getNonScaledSp(9.sp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End
        )
        Text(
            stringResource(R.string.disney_plus_invoice_working_time),
            fontSize = getNonScaledSp(9.sp),
            textAlign = TextAlign.End
        )
        Text(
            stringResource(R.string.disney_plus_invoice_phone_placeholder, invoice.companyPhone),
            fontSize = getNonScaledSp(9.sp),
            textAlign = TextAlign.End
        )
        Text(
            stringResource(R.string.disney_plus_invoice_email_placeholder, invoice.companyEmail),
            fontSize = getNonScaledSp(9.sp),
            textAlign = TextAlign.End
        )
        // The location and invoice date are joined with a comma. The padding adds 20 dp above this
        // line and 30 dp before the greeting.
        Text(
            "${invoice.companyLocation}, ${invoice.date}",
            modifier = Modifier.padding(top = 20.dp, bottom = 30.dp),
            fontSize = getNonScaledSp(9.sp),
        )
    }

    Text(
        stringResource(R.string.disney_plus_invoice_your_content_access_via_kapp),
        modifier = Modifier.padding(bottom = 15.dp),
        fontSize = getNonScaledSp(16.sp),
        fontWeight = FontWeight.Bold
    )

    Text(
        stringResource(R.string.disney_plus_invoice_dear_client),
        modifier = Modifier.padding(bottom = 10.dp),
        fontSize = getNonScaledSp(9.sp),
    )
    Text(
        stringResource(R.string.disney_plus_invoice_thanks_for_using_disney_content_access),
        fontSize = getNonScaledSp(9.sp)
    )
    Text(
        stringResource(R.string.disney_plus_invoice_a_summary_can_be_found_below),
        modifier = Modifier.padding(bottom = 20.dp),
        fontSize = getNonScaledSp(9.sp),
    )
}

@Composable
private fun InvoiceRecipientSection(invoice: InvoiceDataState) {
    // The table, closing lines and footer share this full-width column, so they all start from the
    // same left edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Narrower columns leave room for the transaction number column
        val hasTransactionNumbers = !invoice.items.firstOrNull()?.transactionNumber.isNullOrEmpty()
        // The widths keep the row total fixed. With transaction numbers: 128 + 50 + 100 + 50 + 110
        // = 438 dp. Without them: 128 + 100 + 100 + 110 = 438 dp. An empty item list, or a null or
        // empty first transaction number, selects the four-column layout.
        val firstColumnWidth = if (hasTransactionNumbers) 50.dp else 100.dp
        val secondColumnWidth = if (hasTransactionNumbers) 50.dp else 100.dp
        val thirdColumnWidth = 100.dp
        val fourthColumnWidth = 110.dp
        // SpaceBetween shares out the leftover width. Of the 515 dp content width, 77 dp remains:
        // four gaps of 19.25 dp with five columns, or three gaps of about 25.7 dp with four.
        // IntrinsicSize.Min keeps the row as tall as its tallest cell.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The description column is 121 + 7 = 128 dp wide in every row, so the header lines up
            // with the description cells below it.
            TwoLinedText(
                Modifier.width(121.dp+7.dp),
                stringResource(R.string.disney_plus_invoice_article_description),
                FontWeight.Medium,
                fontSize = getNonScaledSp(9.sp),
            )
            TwoLinedText(
                Modifier.width(firstColumnWidth),
                stringResource(R.string.disney_plus_invoice_vat_percentage),
                FontWeight.Medium,
                fontSize = getNonScaledSp(9.sp),
            )
            // This uses the same first-item test as hasTransactionNumbers, so the header shows the
            // extra column exactly when the rows do.
            invoice.items.firstOrNull()?.let {
                if (it.transactionNumber?.isNotEmpty() == true)
                    TwoLinedText(
                        Modifier.width(thirdColumnWidth),
                        stringResource(R.string.disney_plus_invoice_transaction_number),
                        FontWeight.Medium,
                        fontSize = getNonScaledSp(9.sp),
                    )
            }
            // The quantity column uses secondColumnWidth, so it narrows to 50 dp together with the
            // VAT column whenever transaction numbers are present.
            TwoLinedText(
                Modifier.width(secondColumnWidth),
                stringResource(R.string.disney_plus_invoice_quantity),
                FontWeight.Medium,
                fontSize = getNonScaledSp(9.sp),
                align = TextAlign.Start
            )
            TwoLinedText(
                Modifier.width(fourthColumnWidth),
                stringResource(R.string.disney_plus_invoice_total_price),
                FontWeight.Medium,
                fontSize = getNonScaledSp(9.sp),
                align = TextAlign.Start
            )
        }

        // This Spacer is full width with zero height. Its bottom border is drawn at minus half the
        // stroke width, so the rule lies along the lower edge of the header row.
        Spacer(Modifier
            .fillMaxWidth()
            .withBorderOnSide(BorderSide.BOTTOM)
        )

        // Each item produces one row, in list order. A list with no items leaves only the header,
        // the discount row and the total row.
        invoice.items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The right border is drawn at this cell's own right edge and only as tall as this
                // cell, not the whole row.
                TwoLinedText(
                    Modifier
                        .width(121.dp+7.dp)
                        .withBorderOnSide(BorderSide.RIGHT),
                    item.description,
                    fontSize = getNonScaledSp(9.sp),
                )
                TwoLinedText(
                    Modifier.width(firstColumnWidth),
                    item.taxPercentage,
                    fontSize = getNonScaledSp(9.sp),
                )
                // Every row follows the same rule as the header, so each row has the same cells
                // and the columns stay in line even when an item differs from the first one.
                if (hasTransactionNumbers)
                    TwoLinedText(
                        Modifier.width(thirdColumnWidth),
                        item.transactionNumber,
                        fontSize = getNonScaledSp(9.sp),
                    )
                TwoLinedText(
                    Modifier.width(secondColumnWidth),
                    item.quantity,
                    fontSize = getNonScaledSp(9.sp),
                    align = TextAlign.Start
                )
                TwoLinedText(
                    Modifier.width(fourthColumnWidth),
                    item.price,
                    fontSize = getNonScaledSp(9.sp),
                    align = TextAlign.Start
                )
            }
        }

        // This row has only two cells, so SpaceBetween pushes the 110 dp amount to the row's end.
        // There it sits under the total-price column, whether the item rows have four or five
        // columns.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TwoLinedText(
                Modifier
                    .width(121.dp+7.dp)
                    .wrapContentHeight()
                    .withBorderOnSide(BorderSide.RIGHT),
                stringResource(R.string.disney_plus_invoice_your_kapp_discont),
                fontSize = getNonScaledSp(9.sp)
            )
            // invoice.discount is shown as given; this code does no formatting or arithmetic on
            // it.
            TwoLinedText(
                Modifier.width(fourthColumnWidth),
                invoice.discount,
                fontSize = getNonScaledSp(9.sp),
                align = TextAlign.Start
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TwoLinedText(
                Modifier
                    .width(121.dp+7.dp)
                    .withBorderOnSide(BorderSide.RIGHT),
                stringResource(R.string.disney_plus_invoice_total),
                FontWeight.Bold,
                fontSize = getNonScaledSp(9.sp)
            )
            // The top border puts a rule directly above the total amount, separating it from the
            // discount above.
            TwoLinedText(
                Modifier
                    .width(fourthColumnWidth)
                    .withBorderOnSide(BorderSide.TOP),
                invoice.totalAmount,
                FontWeight.Bold,
                fontSize = getNonScaledSp(9.sp),
                align = TextAlign.Start
            )
        }
    }

    // This 30 dp gap separates the table from the closing lines.
    Spacer(Modifier.height(30.dp))

    Text(
        stringResource(R.string.disney_plus_invoice_kind_regards),
        modifier = Modifier.padding(bottom = 5.dp),
        fontSize = getNonScaledSp(11.sp)
    )
    Text(
        stringResource(R.string.disney_plus_invoice_your_schwarz_digits_content_team),
        fontSize = getNonScaledSp(11.sp)
    )
    // border comes after padding in the chain, so the box outline encloses only the text area and
    // not the 30 dp and 15 dp margins.
    Text(
        stringResource(R.string.disney_plus_invoice_email_automatically_created),
        modifier = Modifier.fillMaxWidth()
            .padding(top = 30.dp, bottom = 15.dp)
            .border(BorderStroke(0.5.dp, Color.Black)),
        textAlign = TextAlign.Center,
        fontSize = getNonScaledSp(13.sp)
    )

    // The footer is a gray band at 30% alpha that holds two columns side by side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Gray.copy(alpha = 0.3f)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

    ) {
        // padding(end = 24.dp) followed by padding(6.dp) gives 30 dp on the end side and 6 dp on
        // the other sides. wrapContentWidth keeps this column at its content width, and the second
        // column's fillMaxWidth takes what is left.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 24.dp)
                .padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.disney_plus_invoice_address_placeholder),
                fontSize = getNonScaledSp(9.sp),
                fontWeight = FontWeight.Bold
            )
            Text(
                "${invoice.companyName} • ${stringResource(R.string.disney_plus_invoice_company_address)}",
                fontSize = getNonScaledSp(9.sp),
            )
            Spacer(Modifier.height(20.dp))
            Text(
                stringResource(R.string.disney_plus_invoice_contact_via_email),
                fontSize = getNonScaledSp(9.sp),
                fontWeight = FontWeight.Bold
            )
            Text(
                stringResource(R.string.disney_plus_invoice_company_email),
                fontSize = getNonScaledSp(9.sp),
            )

            Spacer(Modifier.height(20.dp))
            Text(
                stringResource(R.string.disney_plus_invoice_company_info_seat_placeholder),
                fontSize = getNonScaledSp(9.sp),
                fontWeight = FontWeight.Bold
            )
            // The location is joined with a resource string, and a fixed second line is appended
            // after a newline.
            Text(
                "${invoice.companyLocation}, ${stringResource(R.string.disney_plus_invoice_register_court_stuttgart)}" +
                    "\nHRB 789179",
                fontSize = getNonScaledSp(9.sp),
            )

            Spacer(Modifier.height(20.dp))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The VAT block uses 8.5 sp, slightly smaller than the 9 sp used in the rest of the
            // footer.
            Text(
                stringResource(R.string.disney_plus_invoice_company_vat_id_number),
                fontSize = getNonScaledSp(8.5.sp),
                fontWeight = FontWeight.Bold
            )
            Text(
                stringResource(R.string.disney_plus_invoice_company_vat_id_number_placeholder),
                fontSize = getNonScaledSp(8.5.sp),
            )
        }
    }
}


/**
 * The preview builds a one-item sample with an empty transaction number, so it shows the
 * four-column table. forScreen is true, so the page scrolls in the preview.
 */
@Composable
@Preview
fun InvoicePreview() {
    val sampleData = InvoiceDataState(
        "12.12.2025",
        listOf(InvoiceItem("DisneyPlus Premium VIP \n (01.12,2025 - 31/01-2025)", "19%", "", "1", "4.99 EUR")),
        "2.99", "500",
        "Sample Media Company", "Sample Street 1 • 00000 Sampletown",
        "Sampletown", "0800 - 00 00 000", "billing@shop.example"
    )

    InvoiceDocument(invoice = sampleData, forScreen = true)
}

/**
 * minLines 2 reserves two lines, so single-line values keep the same height as wrapped ones, and
 * maxLines 4 cuts off longer text. The padding is added after the caller's modifier, so the given
 * width includes 8 dp on each side: a 50 dp cell leaves 34 dp for text. When weight or align is
 * null, the Text defaults apply.
 */
@Composable
private fun TwoLinedText(
    modifier: Modifier = Modifier,
    text: String,
    weight: FontWeight? = null,
    fontSize: TextUnit,
    align: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 8.dp, vertical = 6.dp),
        fontSize = fontSize,
        fontWeight = weight,
        textAlign = align,
        maxLines = 4,
        minLines = 2,
        softWrap = true
    )
}

// Text size in sp that ignores the system font scale
@Composable
private fun getNonScaledSp(size: TextUnit): TextUnit =
    (size.value / LocalDensity.current.fontScale).sp

/**
 * The modifier draws one black line, 0.5 dp thick, behind the content along the chosen edge. It
 * uses the layout size at draw time, so the line follows whatever size the element is measured at.
 */
@Composable
fun Modifier.withBorderOnSide(
    borderSide: BorderSide
) = then(
    Modifier.drawBehind {
        // The stroke is converted to pixels with the current density. At density 2 it is 1 px
        // wide.
        val strokeWidthPixels = 0.5.dp.toPx()
        val startPoint: Offset
        val endPoint: Offset
        // Both points are declared without values, so every branch must assign both of them.
        when (borderSide) {
            // The top, right and left lines are centred on the edge itself, so half of the stroke
            // falls outside the element's bounds.
            BorderSide.TOP -> {
                startPoint = Offset(0f, 0f)
                endPoint = Offset(size.width, 0f)
            }
            BorderSide.RIGHT -> {
                startPoint = Offset(size.width, 0f)
                endPoint = Offset(size.width, size.height)
            }
            BorderSide.BOTTOM -> {
                // Only the bottom line is moved in by half the stroke, so it lies fully inside. At
                // density 2, on a cell 40 px tall, it is drawn at y = 39.5.
                val vPosition = size.height - (strokeWidthPixels / 2)
                startPoint = Offset(0f, vPosition)
                endPoint = Offset(size.width, vPosition)
            }
            BorderSide.LEFT -> {
                startPoint = Offset(0f, 0f)
                endPoint = Offset(0f, size.height)
            }
        }
        // drawLine uses the default butt cap, so the line ends exactly at the two points.
        drawLine(
            color = Color.Black,
            start = startPoint,
            end = endPoint,
            strokeWidth = strokeWidthPixels
        )
    }
)
