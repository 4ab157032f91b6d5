/*
 * Draws a loading view: a spinner in LoadingColor, a line holding the loaded and total counts, and
 * a fixed status line, with 20 dp and 12 dp spacers between them. No container is added, so the
 * caller's layout arranges these pieces. Both counts are read during composition, so a change to
 * either state redraws the text. For example, 3 and 10 show as 3, a word, then 10.
 */
package bravibex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import bravibex.ui.theme.LoadingColor

class LoadingProgressContent(
    private val loadedCount: MutableIntState,
    private val totalCount: MutableIntState
) {
    @Composable
    operator fun invoke() {
        CircularProgressIndicator(
            color = LoadingColor
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = "${loadedCount.intValue} از ${totalCount.intValue}")
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = "در حال بارگذاری ..")
    }
}
