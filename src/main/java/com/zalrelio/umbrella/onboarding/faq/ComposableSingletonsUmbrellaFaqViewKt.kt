/*
 * Holds a composable lambda that stacks an information view, a 24 dp gap and the FAQ content in
 * one column that scrolls vertically and centers its children horizontally.
 */
package com.zalrelio.umbrella.onboarding.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared as a ColumnScope extension, so it can only be invoked from inside a column scope; the
 * body never uses that scope, and the nested Column supplies its own scrolling.
 */
val faqSheetContent: @Composable ColumnScope.() -> Unit =
    { // this: ColumnScope
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InformationView()
            // A fixed 24 dp gap separates the information block from the FAQ content below it.
            Spacer(modifier = Modifier.size(24.dp))
            FaqContent()
        }
    }
