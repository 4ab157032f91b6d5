package bravibex.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Material 3 theme: the brand red as primary on light surfaces (the colours in Color.kt
 * are drawn for those). dynamicColor is accepted for the callers and not used.
 */
@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) {
        darkColorScheme(primary = primaryRed, onPrimary = white)
    } else {
        lightColorScheme(primary = primaryRed, onPrimary = white, background = BackgroundColor, surface = surfaceColor)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
