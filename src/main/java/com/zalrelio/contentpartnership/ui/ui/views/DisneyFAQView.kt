/*
 * Builds a static FAQ screen: one Column stacks twenty ExpandableCardView entries, and each entry
 * pairs a question string resource with the answer resource of the same number. The composable
 * takes no parameters and holds no state of its own, so what it shows depends only on the string
 * resources resolved for the current configuration. Cards appear top to bottom in call order, so
 * the order of the calls below is the order of the questions on screen.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.compose.view.ExpandableCardView

@Composable
fun DisneyFAQView() {
    // The fixed vertical space is 20 dp on top, 40 dp below and 10 dp between each pair of
    // adjacent cards. With twenty cards there are 19 gaps, so 190 + 20 + 40 = 250 dp of the
    // column's height is spacing rather than card content. Each card is centred horizontally in
    // the column width.
    Column(
        modifier = Modifier.padding(top = 20.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each title/content pair must use the same number suffix; changing only one id would put
        // an answer under the wrong question. Both ids are checked at compile time against R, so
        // an entry compiles only once both strings exist.
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_1),
            content = stringResource(id = R.string.disney_plus_faq_answer_1)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_2),
            content = stringResource(id = R.string.disney_plus_faq_answer_2)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_3),
            content = stringResource(id = R.string.disney_plus_faq_answer_3)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_4),
            content = stringResource(id = R.string.disney_plus_faq_answer_4)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_5),
            content = stringResource(id = R.string.disney_plus_faq_answer_5)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_6),
            content = stringResource(id = R.string.disney_plus_faq_answer_6)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_7),
            content = stringResource(id = R.string.disney_plus_faq_answer_7)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_8),
            content = stringResource(id = R.string.disney_plus_faq_answer_8)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_9),
            content = stringResource(id = R.string.disney_plus_faq_answer_9)
        )
        // stringResource reads through the composition's current resources, so these texts follow
        // the active locale and are read again on recomposition.
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_10),
            content = stringResource(id = R.string.disney_plus_faq_answer_10)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_11),
            content = stringResource(id = R.string.disney_plus_faq_answer_11)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_12),
            content = stringResource(id = R.string.disney_plus_faq_answer_12)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_13),
            content = stringResource(id = R.string.disney_plus_faq_answer_13)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_14),
            content = stringResource(id = R.string.disney_plus_faq_answer_14)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_15),
            content = stringResource(id = R.string.disney_plus_faq_answer_15)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_16),
            content = stringResource(id = R.string.disney_plus_faq_answer_16)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_17),
            content = stringResource(id = R.string.disney_plus_faq_answer_17)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_18),
            content = stringResource(id = R.string.disney_plus_faq_answer_18)
        )
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_19),
            content = stringResource(id = R.string.disney_plus_faq_answer_19)
        )
        // The twentieth pair is the last one. A new entry goes after it and gets the same 10 dp
        // gap above it from spacedBy.
        ExpandableCardView(
            title = stringResource(R.string.disney_plus_faq_question_20),
            content = stringResource(id = R.string.disney_plus_faq_answer_20)
        )
    }
}
