/*
 * Shows a screen where the user names a new shopping list and confirms it with a button. Two
 * pieces of remembered Compose state drive it: the name, and a flag set when the user first edits
 * or presses the button. The error text and the button's enabled state are both worked out from
 * these two values on each recomposition. Only a non-blank name goes out through
 * onCreateListClick, and the toolbar's close icon goes to onBack.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.shoppinglist.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

/**
 * Both callbacks are no-ops, so the screen renders without a host.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCreateShoppingListScreen() {
    SLCreateListView(
        onCreateListClick = { },
        onBack = { }
    )
}

/**
 * onBack defaults to an empty lambda, so callers that don't handle closing can leave it out.
 */
@Composable
fun SLCreateListView(
    onCreateListClick: (listName: String) -> Unit,
    onBack: () -> Unit = { },
) {
    // The name starts non-blank, so the button works straight away and no error shows when the
    // screen first appears.
    var listName by remember { mutableStateOf("Shopping List 1") }
    /*
     * The challenge here is to correctly deal with displaying errors. They should only be shown
     * once the user has edited the name or tried to submit the form, not always. Otherwise, we'd show
     * potential errors to the user all the time
     */
    var hasAttemptedCreation by remember { mutableStateOf(false) }
    // isBlank also counts whitespace-only names such as "   " as errors. For example, clearing the
    // field sets the flag and leaves the name empty, so isError becomes true.
    val isError = hasAttemptedCreation && listName.isBlank()

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .shadow(elevation = 16.dp) // Or adjust as needed
                    .background(color = colorResource(R.color.kis_white))
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(
                        toolbarText = stringResource(R.string.shopping_list_create_list),
                        backIcon = R.drawable.ic_close_black_24dp
                    ),
                    modifier = Modifier.padding(top = 2.dp),
                    false,
                    onBackClick = { onBack() }
                )
            }
        },
        containerColor = colorResource(R.color.kis_white)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Give your shopping list a name.",
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.black),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Any edit marks the form as attempted, even one that leaves the name valid, so
            // blanking the name later shows the error at once. onDone does nothing, so the list is
            // only submitted through the button.
            SLEditTextWithTitleView(
                value = listName,
                labelText = stringResource(R.string.sl_edit_list_name_title),
                isError = isError,
                errorText = if (isError)  stringResource(R.string.shopping_list_create_list_name_error) else "",
                onValueChange = {
                    listName = it
                    hasAttemptedCreation = true
                },
                onDone = { }
            )

            // The weighted spacer fills the leftover height and pushes the button to the bottom of
            // the column.
            Spacer(modifier = Modifier.weight(1f))

            // Enable the button for the first attempt, otherwise disable on error
            val buttonEnabled = hasAttemptedCreation.not() || listName.isNotBlank()
            // buttonEnabled always equals !isError, so the button is disabled exactly while the
            // error is shown.
            ZalrelioPrimaryButton(
                text = "Create list",
                modifier = Modifier.padding(bottom = 16.dp),
                enabled = buttonEnabled,
                onClick = {
                    hasAttemptedCreation = true
                    if (listName.isNotBlank()) {
                        // The blank check repeats the button's guard, so a blank name is never
                        // handed to the caller.
                        onCreateListClick(listName)
                    }
                }
            )
        }
    }
}
