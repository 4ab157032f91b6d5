/*
 * Outer layer of the version-selection dialog: a padded white column holding one rounded card,
 * whose body is delegated to the card-content class with the context, activity and state passed
 * through unchanged.
 */
package bravibex

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class SelectVersionDialogBody(private val context: Context, private val activity: RubikaFileManagerActivity, private val state: MutableState<Boolean>) {
    @Composable
    fun Content() {
        // Padding comes before background here, so the 15dp margin stays outside the white area.
        Column(modifier = Modifier.padding(15.dp).background(Color(0xFFFFFFFF), RectangleShape), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The with block supplies the dispatch receiver that the member extension Content
            // needs, and the Card lambda supplies its ColumnScope receiver.
            androidx.compose.material3.Card(shape = RoundedCornerShape(15.dp), content = { with(SelectVersionDialogCardContent(context, activity, state)) { Content() } })
        }
    }
}
