/*
 * Renders the home screen's offer-category strip: a title row, then a horizontal list of category
 * cards that ends with a "show all" card. HomeCategoryTeaser connects the view model to the offer
 * cache once, observes its teaser data, and builds one CategoryView per entry, or
 * ShowAllCategoriesView for the last slot. Card clicks go back up as a nullable category id, which
 * HomeCategoryTeaser turns into a CategoryTeaserType for the caller.
 */
package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.CategoriesViewModel
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The strip depends on both the first and third parts of the observed state: the list supplies the
 * cards, and the third part decides whether regular categories react to clicks.
 */
@Composable
fun HomeCategoryTeaser(
    viewModel: CategoriesViewModel = viewModel(),
    onAllCategoriesClick: () -> Unit,
    onCategoryClick: (CategoryTeaserType) -> Unit,
) {

    // The Unit key runs attachToOfferCache only on the first composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.attachToOfferCache()
    }

    // The state stays null until the LiveData emits, so the title still shows but no list is drawn
    // yet.
    val state = viewModel.offerCategoriesTeaserData.observeAsState().value
    val cycleEntity = state?.third
    val categoriesData = state?.first

    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.home_offers_category_teaser_title),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily
            )
        )

        // Weights 1 and 0.5 split the row so the title takes two thirds of the width left after
        // padding.
        Spacer(modifier = Modifier.weight(0.5f))
    }

    // The list is drawn only when it has at least two entries, because the last one is replaced by
    // the show-all tile; a one-entry list would show only that tile.
    categoriesData?.let { safeList ->
        if (safeList.size > 1) {

            LazyRow(
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                // For example, with 4 entries, indices 0 to 2 become category cards and index 3
                // becomes the show-all tile, so the fourth entry's own data is never shown.
                itemsIndexed(safeList) { ind, categoryItem ->

                    // The last slot shows the "all categories" tile instead of its item
                    val isNextToLast = (ind + 1) == safeList.size

                    if (isNextToLast) {
                        ShowAllCategoriesView {
                            onAllCategoriesClick()
                        }
                    } else {
                        // The lambda receives the card's categoryId; a null or blank id marks the
                        // loyalty entry, and any other id is a regular category.
                        CategoryView(item = categoryItem, onClick = {
                            if (it.isNullOrBlank()) {
                                // The loyalty route does not depend on cycleEntity, so it works
                                // before that part of the state is loaded.
                                onCategoryClick(CategoryTeaserType.LoyaltyCategory)
                            } else {
                                // When the third part of the state is null, clicks on regular
                                // categories do nothing.
                                cycleEntity?.let {
                                    onCategoryClick(CategoryTeaserType.RegularCategory(categoryItem.categoryId))
                                }
                            }
                        })
                    }
                }
            }

        }
    }

}

/**
 * item defaults to null, which gives an empty 92 dp card with a blank label; a click on it then
 * reports a null id, which the caller treats as loyalty.
 */
@Composable
fun CategoryView(
    item: OfferCategoryTeaser.OfferCategoryItem? = null,
    onClick: ((String?) -> Unit)
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Card(
            modifier = Modifier
                .size(92.dp)
                .clickable {
                    onClick(item?.categoryId)
                },
            shape = RoundedCornerShape(8.dp),
            elevation = 8.dp
        ) {

            // A null offerImage leaves the card empty. Remote previews are loaded by Coil from
            // imgPath, while loyalty previews use imgPath as a drawable resource id.
            item?.offerImage?.let {
                when (it) {
                    is OfferCategoryTeaser.ImagePreview.CategoryPreview -> {
                        AsyncImage(
                            model = it.imgPath,
                            contentDescription = "",
                            modifier = Modifier.size(69.dp),
                            contentScale = ContentScale.Inside
                        )
                    }

                    is OfferCategoryTeaser.ImagePreview.LoyaltyPreview -> {
                        AndroidView(
                            factory = { context ->
                                ImageView(context).apply {
                                    // The resource is set inside factory, which runs when the
                                    // ImageView is first created.
                                    setImageResource(it.imgPath)
                                }
                            },
                            modifier = Modifier.size(69.dp)
                        )
                    }
                }
            }

        }

        Spacer(modifier = Modifier.size(4.dp))
        // The label is 88 dp wide, slightly narrower than the 92 dp card, and long names wrap to
        // two lines and then end with an ellipsis.
        Text(
            modifier = Modifier.width(88.dp),
            text = item?.categoryName ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            ),
            maxLines = 2,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * This tile has the same size, shape, elevation and label style as CategoryView, so it lines up as
 * the final card in the row.
 */
@Composable
fun ShowAllCategoriesView(
    onClick: () -> Unit
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Card(
            modifier = Modifier
                .size(92.dp)
                .clickable {
                    onClick.invoke()
                },
            shape = RoundedCornerShape(8.dp),
            elevation = 8.dp
        ) {

            // Only the surface colour is overridden, and only for what is composed inside this
            // scope, which is the chevron image.
            MaterialTheme(
                colors = lightColors(
                    surface = colorResource(id = R.color.kis_primary)
                )
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right_24),
                    contentDescription = null
                )
            }
        }

        Spacer(modifier = Modifier.size(4.dp))
        // The label is a fixed string resource, not data from the view model.
        Text(
            modifier = Modifier.width(88.dp),
            text = stringResource(id = R.string.home_offers_category_teaser_show_more),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            ),
            maxLines = 2,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}
