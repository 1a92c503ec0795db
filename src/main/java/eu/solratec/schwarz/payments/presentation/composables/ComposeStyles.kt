package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/*
 * The text styles and colours the wallet composables name, on the styles of TextStyles.kt and the
 * colour scheme of ThemeManagerCompose.
 */

/** Text colour of the styles whose callers pass none. */
val defaultTextColor: Color = textBlack()

val primaryTextColor: Color
    @Composable get() = ThemeManagerCompose.getColors().colorTextPrimary

@Composable
fun baseTextColor(): Color = ThemeManagerCompose.getColors().colorTextPrimary

@Composable
fun dividerColor(): Color = ThemeManagerCompose.getColors().greyMedium

@Composable
fun titleStyle(): TextStyle = h3TitleStyle(ThemeManagerCompose.getColors().colorTextPrimary)

@Composable
fun descriptionStyle(): TextStyle = bodyStyle(ThemeManagerCompose.getColors().greyDark)

@Composable
fun defaultStyle(): TextStyle = bodyStyle(ThemeManagerCompose.getColors().colorTextPrimary)

@Composable
fun labelStyle(): TextStyle = semiBoldLabelStyle(ThemeManagerCompose.getColors().greyDark)

@Composable
fun listItemTitleStyle(): TextStyle = bodyStyle(ThemeManagerCompose.getColors().colorTextPrimary)

@Composable
fun headerTextStyle(): TextStyle = smallBoldStyle(ThemeManagerCompose.getColors().greyDark)

fun buttonTextStyle(color: Color): TextStyle = semiBoldLabelStyle(color)

fun actionTextStyle(color: Color): TextStyle = semiBoldLabelStyle(color)
