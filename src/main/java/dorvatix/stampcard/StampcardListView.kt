/*
 * Draws a titled stamp card: a white, padded column holds the title at full width, then a centred
 * horizontal row of count stamps, where the leading filled ones are drawn as filled.
 */
package dorvatix.stampcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dorvatix.font.AppTheme

@Composable
fun StampcardListView(
    count: Int,
    filled: Int,
    title: String,
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ){
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.h3
        )
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            LazyRow(
                horizontalArrangement = Arrangement.Center
            ) {
                // A stamp is filled when its index is below filled. For example, count 5 and
                // filled 2 give true for indices 0 and 1 and false for 2 to 4. A filled value at
                // or above count marks every stamp, and a count of zero shows no stamps.
                items(count) { index ->
                    renderStamp(index < filled, modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}
