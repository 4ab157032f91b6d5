package bravibex.ui.components.downloadmanager

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.glide.GlideImageState
import bravibex.ui.theme.errorColor

/** Compose lambda : failure */
internal val OfflineDownloadItemFailure: @Composable BoxScope.(state: GlideImageState.Failure) -> Unit = {
    androidx.compose.material.Icon(
        imageVector = Icons.Outlined.ErrorOutline,
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        tint = errorColor,
    )
}
