/*
 * Builds a static shopping list FAQ screen in Compose: a full-screen white column that scrolls
 * vertically, topped by a shadowed divider, then a padded header with a title and description,
 * then seven expandable question-and-answer cards. SLFaqView only arranges the three private
 * pieces in order, and fixed spacers supply the gaps between them. No state is held here, and all
 * text comes from string resources.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.faq.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.compose.view.ExpandableCardView
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Renders the same screen in the IDE preview with a background, passing no arguments because
 * SLFaqView takes none.
 */
@Preview(showBackground = true)
@Composable
fun SLFaqPreview() {
    SLFaqView()
}


@Composable
fun SLFaqView() {
    // verticalScroll makes the whole column scroll as one, so when cards expand the page grows and
    // the user scrolls down rather than content being cut off at the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 1dp line in kis_white with a 16dp shadow marks the top edge, and a startIndent of 0dp
        // makes it span the full width.
        Divider(
            modifier = Modifier.shadow(16.dp),
            color = colorResource(id = R.color.kis_white), thickness = 1.dp, startIndent = 0.dp
        )

        InformationView()

        // Supplies the gap below the header, since InformationView sets its own bottom padding to
        // 0dp.
        Spacer(modifier = Modifier.size(24.dp))

        FaqContent()
    }
}

@Composable
private fun InformationView() {
    // The 16dp side inset and 20dp top inset apply only to the title and description, while the
    // cards below sit outside this padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.shopping_list_faq_title),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp
            )
        )
        // The 4dp top padding separates the description from the title above it.
        Text(
            text = stringResource(id = R.string.shopping_list_faq_description),
            modifier = Modifier.padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 20.sp
            )
        )
    }
}

@Composable
private fun FaqContent() {
    // A plain Modifier adds no padding, so any inset of the cards depends on ExpandableCardView
    // itself.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each card gets a question string as its title and the matching answer string as its
        // content, numbered one to seven.
        ExpandableCardView(
            title = stringResource(id = R.string.shopping_list_faq_question_one),
            content = stringResource(id = R.string.shopping_list_faq_answer_one)
        )

        // Spacers go only between cards, so seven cards get six 10dp gaps.
        CardSpacer()

        ExpandableCardView(
            title = stringResource(id = R.string.shopping_list_faq_question_two),
            content = stringResource(id = R.string.shopping_list_faq_answer_two)
        )

        CardSpacer()

        ExpandableCardView(
            title = stringResource(id = R.string.shopping_list_faq_question_three),
            content = stringResource(id = R.string.shopping_list_faq_answer_three)
        )

        CardSpacer()

        ExpandableCardView(
            title = stringResource(id = R.string.shopping_list_faq_question_four),
            content = stringResource(id = R.string.shopping_list_faq_answer_four)
        )

        CardSpacer()

        ExpandableCardView(
            title = stringResource(id = R.string.shopping_list_faq_question_five),
            content = stringResource(id = R.string.shopping_list_faq_answer_five)
        )

        CardSpacer()

        ExpandableCardView(
            title = stringResource(id = R.string.shopping_list_faq_question_six),
            content = stringResource(id = R.string.shopping_list_faq_answer_six)
        )

        CardSpacer()

        ExpandableCardView(
            title = stringResource(id = R.string.shopping_list_faq_question_seven),
            content = stringResource(id = R.string.shopping_list_faq_answer_seven)
        )

        // Leaves 32dp of empty space after the last card at the bottom of the scroll.
        Spacer(modifier = Modifier.size(32.dp))
    }
}

/**
 * size(10.dp) sets both width and height, but inside the column only the 10dp height adds visible
 * space.
 */
@Composable
private fun CardSpacer() {
    Spacer(modifier = Modifier.size(10.dp))
}
