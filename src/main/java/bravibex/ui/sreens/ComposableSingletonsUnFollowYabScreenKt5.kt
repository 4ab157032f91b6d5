/*
 * Holds ready-made composable pieces for one screen: a bold count line, the start button's label
 * and a 10 dp gap between list items. The count line joins informationPage's following value, or
 * "0" when the page or that field is null, with the size of followingsList; for example, following
 * "12" and three list entries give "12 از 3".
 */
package bravibex.ui.sreens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import bravibex.ui.theme.textColor

/**
 * The fields are created once inside this object, so every caller reuses the same lambda
 * instances.
 */
object ComposableSingletonsUnFollowYabScreenKt5 {
    // Shows "<following> از <list size>"
    @JvmField
    val lambda1: @Composable () -> Unit = {
        val followingCount = informationPage.value?.following ?: "0"

        Text(
            followingCount+" از "+ followingsList.value.size,
            fontSize = intToSp(16),
            textAlign = TextAlign.Justify,
            color = textColor,
            fontWeight = FontWeight.Bold
        )
    }

    // Label of the start button (FollowLimitButtonCard)
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text("شروع دریافت")
    }

    // Gap item (IdPageLazyItems)
    @JvmField
    val lazyColumnItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }
}
