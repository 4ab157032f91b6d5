/*
 * Wraps the loading progress body in a dark-red panel with rounded 8 dp corners and 50 dp padding,
 * centred both ways. It also forces right-to-left layout for everything inside. The instance is
 * built with its two int states and then called as a composable through invoke.
 */
package bravibex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import bravibex.ui.theme.darkRedBackground

/**
 * Draws the loading dialog body. Both states go unchanged to LoadingProgressContent, which is what
 * reads them.
 */
class LoadingDialogContent(
    private val progressState: MutableIntState,
    private val dismissState: MutableIntState
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .background(darkRedBackground, RoundedCornerShape(8.dp))
                .padding(50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Right-to-left applies only inside the Column. The panel's own padding and alignment
            // follow the surrounding direction, while the progress content lays out right-to-left.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

                // The trailing () calls invoke on the newly built object, so a fresh
                // LoadingProgressContent is created each time this block recomposes.
                LoadingProgressContent(
                    progressState,
                    dismissState,

                    )()
            }
        }
    }
}
