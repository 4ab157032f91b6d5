/*
 * Draws the app's top bar with a shared title, a shadow, the theme's top-bar color and an optional
 * back button.
 */
package bravibex.ui.components.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import bravibex.app.ThisApp
import bravibex.ui.theme.topBarBackground

@Composable
fun TopAppView() {
    // Read once so that the modifier background and the bar's backgroundColor are the same color.
    val backgroundColor = topBarBackground
    // Elevation stays zero because the shadow modifier, with clipping on, already draws the 10dp
    // shadow.
    TopAppBar(
        title = ComposableSingletonsTopAppBarKt.titleTextLambda,
        modifier = Modifier
            .shadow(10.dp, RectangleShape, true)
            .background(backgroundColor, RectangleShape)
            .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 13.dp),
        // The back button is shown only while a page is selected
        navigationIcon = if (ThisApp.selectedPage.value != null)
            ComposableSingletonsTopAppBarKt.backButtonLambda
        else null,
        backgroundColor = backgroundColor,
        elevation = 0.dp
    )
}
