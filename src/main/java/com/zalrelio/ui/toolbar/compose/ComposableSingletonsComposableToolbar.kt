/*
 * Defines nine row-scoped composable lambdas once as object fields, so each read returns the same
 * instance; two emit nothing and seven each emit a HelpIconView.
 */
package com.zalrelio.ui.toolbar.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.zalrelio.ui.helpicon.HelpIconView

@Suppress("KotlinClassName")
internal object ComposableSingletonsComposableToolbar {
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Unit
  }

  val `lambda-2`: @Composable RowScope.() -> Unit = {
    Unit
  }

  /**
   * The lambdas from here to the end all have identical content, yet each is a distinct object.
   */
  val `lambda-3`: @Composable RowScope.() -> Unit = {
    HelpIconView()
  }

  val `lambda-4`: @Composable RowScope.() -> Unit = {
    HelpIconView()
  }

  val `lambda-5`: @Composable RowScope.() -> Unit = {
    HelpIconView()
  }

  val `lambda-6`: @Composable RowScope.() -> Unit = {
    HelpIconView()
  }

  val `lambda-7`: @Composable RowScope.() -> Unit = {
    HelpIconView()
  }

  val `lambda-8`: @Composable RowScope.() -> Unit = {
    HelpIconView()
  }

  val `lambda-9`: @Composable RowScope.() -> Unit = {
    HelpIconView()
  }
}
