package bravibex.ui.components.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.util.ShowMediaRubino

/**
 * Holds the download button's label as one shared lambda.
 */
internal object ComposableSingletonsDownloadBoxViewKt {
    val downloadButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "دانلود")
    }
}

/**
 * The link box of the home screen: the link field above the card with the download button.
 */
@Composable
fun DownloadBoxView(mainActivity: MainActivity, viewModelUser: UsersRubikaViewModel) {
    val showProgress = remember { mutableStateOf(false) }
    val linkValidState = remember { mutableStateOf(false) }
    val linkState = remember { mutableStateOf("") }

    // The card sets linkValidState for a valid link; the request and its preview stay composed
    // until they set it back to false.
    if (linkValidState.value) {
        ShowMediaRubino(showProgress, linkValidState, mainActivity, linkState.value, viewModelUser)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = linkState.value,
            onValueChange = { linkState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = "https://rubika.ir/") },
            singleLine = true
        )
        Spacer(modifier = Modifier.height(10.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(11),
            content = { DownloadBoxViewCardContent(showProgress, linkValidState, linkState, mainActivity)(this) }
        )
    }
}
