package bravibex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Composable wrapper that shows ShowPostUriContent inside a transparent, full-width card with
 * 35dp side insets, so only the content itself is visible.
 */
class ShowPostUriCard(
    private val label: String,
    private val content: Any,
    private val activity: RubikaFileManagerActivity,
    private val visibilityState: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // RoundedCornerShape(5) is in percent of the shorter side, not dp, so the corner radius
        // grows with the card size.
        val cardShape = RoundedCornerShape(5)

        // ساخت کانتینر کارتی که فقط محتوا (ShowPostUriContent) را نمایش می‌دهد
        Card(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .wrapContentSize()
                .fillMaxWidth()
                .padding(horizontal = 35.dp, vertical = 0.dp),
            shape = cardShape,
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            content = {
                ShowPostUriContent(label, content, activity, visibilityState)
            }
        )
    }
}
