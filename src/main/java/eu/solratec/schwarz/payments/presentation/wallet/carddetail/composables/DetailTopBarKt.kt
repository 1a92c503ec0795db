/*
 * Mutable top-level slots for the detail top bar's title and back-icon content.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.runtime.Composable

var topBarContent: @Composable () -> Unit = DetailTopBarLambdas.topBarTitleLambda
var backIcon: @Composable () -> Unit = BackIconLambda.instance
