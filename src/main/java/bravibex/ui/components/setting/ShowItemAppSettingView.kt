/*
 * Renders one settings entry as a bold, centered, accent-colored text button, and forwards each
 * tap to the caller's onClick callback.
 */
package bravibex.ui.components.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.AccentColor

/**
 * The button keeps no state of its own: it shows the title as given and leaves all click handling
 * to the caller.
 */
@Composable
fun ShowItemAppSettingView(title:String,onClick: () -> Unit){
    TextButton(modifier = Modifier
        .padding(6.dp),
        shape = RoundedCornerShape(12.dp),

        onClick = { onClick() }) {

        // Color, size, weight and alignment are fixed here, so every settings item looks the same
        // whatever its title.
        Text(title,
            color = AccentColor,
            fontSize = intToSp(15),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center

        )
    }
}
