/*
 * Draws a segmented control from pairs of a label and an optional icon. It finds the position of
 * the selected label, then passes that position, the segment count and a spring to selectorLayout.
 * The content is one clickable cell per segment, with the icon above the label. Both icon and
 * label use an animated color: the theme's selected text color for the selected segment, and the
 * palette's green for the others. No selection is stored here, because a tap only reports the
 * label through onSelect. The caller must pass the new selectedValue back in before anything
 * changes on screen.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dorvatix.filter.FilterByNameLambda
import dorvatix.theme.EsdkColors as ColorPalette
import dorvatix.theme2.ThemeManagerCompose2 as ThemeManager
import dorvatix.font.AppTheme as AppTextStyles

/**
 * Each label is also the value sent to onSelect and compared with selectedValue. The Int is an
 * optional drawable resource id for the icon.
 */
internal class SegmentedControlBody(
    private val segments: List<Pair<String, Int?>>,
    private val selectedValue: String,
    private val onSelect: (String) -> Unit
) {
    @Composable
    fun Content() {
        // The no-bounce damping ratio means this spring reaches its target without overshoot.
        val animationSpec: SpringSpec<Float> = spring(
            dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 800f
        )
        // Labels are matched by equality, and the first match wins. For the labels Day, Week and
        // Month with selectedValue Week, this gives 1. A value that matches no label gives -1,
        // which is passed on unchanged.
        val selectedIndex = segments.indexOfFirst { it.first == selectedValue }

        // The cells are emitted in the order of the segments list, which is the same order
        // selectedIndex was counted in.
        selectorLayout(selectedIndex = selectedIndex,
                                                  segmentCount = segments.size,
                                                  animationSpec = animationSpec,
                                                  indicator =
                                                      selectorLambda,
                                                  modifier = Modifier,
                                                  content = {
                                                      segments.forEachIndexed { index, segment ->

                                                          val animColor by animateColorAsState(
                                                              if (segment.first == selectedValue)
                                                                  with(ColorPalette) {
                                                                      // Every segment whose label equals selectedValue
                                                                      // gets this color, so duplicate labels color several
                                                                      // cells. The color state belongs to each place in
                                                                      // the loop, so when the selection changes the old
                                                                      // cell fades to green and the new cell fades to the
                                                                      // selected color.
                                                                      ThemeManager.getColors().SelectedChipTextColor
                                                                  }
                                                              else ColorPalette.green,
                                                              label = ""
                                                          )
                                                          // Each cell is tagged with its position, such as
                                                          // box0 or box2, so tests can find it and click it.
                                                          // The whole box is the click target.
                                                          Box(
                                                              modifier =
                                                                  Modifier
                                                                      .testTag("box$index")
                                                                      .clickable(
                                                                          interactionSource =
                                                                              remember {
                                                                                  // The interaction source is remembered so that each
                                                                                  // cell keeps the same one across recompositions.
                                                                                  MutableInteractionSource()
                                                                              },
                                                                          indication = null, // no ripple
                                                                          onClick = { onSelect(
                                                                              segment.first) }
                                                                      ), contentAlignment =
                                                                  Alignment.Center
                                                          ) {

                                                              // The 8 dp vertical padding sets the space above and
                                                              // below the icon and label.
                                                              Column(
                                                                  modifier =
                                                                      Modifier
                                                                          .padding(vertical = 8.dp),
                                                                  horizontalAlignment =
                                                                      Alignment.CenterHorizontally
                                                              ) {
                                                                  // A segment with a null resource id shows only its
                                                                  // label.
                                                                  segment.second?.let {
                                                                      // The icon has no content description because the
                                                                      // label names the segment, and its tint follows the
                                                                      // same animated color as the text.
                                                                      Icon(
                                                                          painter = painterResource(
                                                                              it),
                                                                          contentDescription = null,
                                                                          modifier =
                                                                              Modifier
                                                                                  .size(24.dp),
                                                                          tint = animColor
                                                                      )
                                                                  }

                                                                  // The color argument overrides any color in the app
                                                                  // text style, so the label follows the animation.
                                                                  Text(
                                                                      text = segment.first,
                                                                      color = animColor, // ← use animated value
                                                                      style =
                                                                          AppTextStyles.textStyle()
                                                                  )
                                                              }
                                                          }
                                                      }
                                                  })

    }
}
