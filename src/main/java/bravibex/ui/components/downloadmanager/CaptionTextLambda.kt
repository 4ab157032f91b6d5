/*
 * Draws a download entry's caption as a composable; the class is itself a @Composable function
 * type, so an instance can go wherever a composable lambda is expected and, when invoked, shows
 * the caption as centered grey text filling its space.
 */
package bravibex.ui.components.downloadmanager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import bravibex.db.model.DownloadingEntity
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.appGrey

internal class CaptionTextLambda(private val downloadingEntity: DownloadingEntity) :
    @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Caption shown on a single line, without its line breaks
        val caption = downloadingEntity.caption.replace("\n", "")
        val fontSize = intToSp(10)
        // maxLines = 1 with Ellipsis cuts a long caption with a trailing ellipsis instead of
        // wrapping it.
        Text(
            text = caption,
            modifier = Modifier.fillMaxSize(),
            color = appGrey,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
