package bravibex.ui.sreens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import bravibex.ui.theme.textColor

/**
 * Shows "0" until page information loads; the total comes from a separate list, so the two numbers
 * can disagree while loading.
 */
object ComposableSingletonsUnFollowYabScreenKt5 {
    // Shows "<following> از <list size>"
    @JvmField
    val lambda1: @Composable () -> Unit = {
        val followingCount = getInformationPage().value?.following ?: "0"

        Text(
            followingCount+" از "+ getFollowingsList().value.size,
            fontSize = 16.intToSp(),
            textAlign = TextAlign.e,
            color = textColor,
            fontWeight = FontWeight.w
        )
    }
}
