/*
 * Compose version of the recipe teaser: it builds a CommonHomeTeaserState from fixed string and
 * drawable resources, with no recipe data involved, and passes it to CommonHomeTeaser along with a
 * click handler that forwards to onClick. The state is rebuilt on each recomposition. Because
 * stringResource and painterResource only work inside composition, the state is assembled in the
 * composable body.
 */
package com.zalrelio.recipes.ui.teaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalrelio.ui.R
import com.zalrelio.ui.teaser.CommonHomeTeaser
import com.zalrelio.ui.teaser.CommonHomeTeaserState

@Composable
fun RecipeTeaserScreen(
    onClick: () -> Unit
) {
    // This shows the same title, subtitle and cropped image as RecipeCardMapper. The resources
    // resolve through com.zalrelio.ui.R, so those names must exist there.
    val state = CommonHomeTeaserState(
        title = stringResource(R.string.recipes_teaser_title),
        subTitle = stringResource(R.string.recipes_teaser_subtitle),
        backgroundView = {
            Box(modifier = Modifier.fillMaxSize()) {
                // A null contentDescription makes accessibility services skip the image as
                // decorative.
                Image(
                    painter = painterResource(R.drawable.recipe_teaser),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        },
        buttonAltText = stringResource(R.string.recipes_teaser_button_alt_text),
    )

    CommonHomeTeaser(
        commonHomeTeaserState = state,
        onTeaserClick = { onClick() }
    )
}
