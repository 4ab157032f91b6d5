package bravibex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.activeLabelColor
import bravibex.ui.theme.inactiveLabelColor
import BraviBex.ir.R

/**
 * Row content for a text button. It always shows only the first label and colours it by the item
 * count.
 */
class TextButtonLabel(
        private val labels: List<String>,
        private val itemsCount: MutableIntState
) {

        @Composable
        operator fun invoke(receiverScope: androidx.compose.foundation.layout.RowScope) {
            // Throws if labels is empty. Later entries are never read.
            val str = labels[0]
            Text(
                text = str,
                modifier = Modifier.fillMaxWidth(),
                color = if (itemsCount.intValue == 0) activeLabelColor else inactiveLabelColor,
                fontSize = intToSp(9),
                fontFamily = FontFamily(Font(R.font.anjoman)),
                textAlign = TextAlign.Center
            )
        }
}
