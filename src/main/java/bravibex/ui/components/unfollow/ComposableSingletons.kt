/*
 * Holds top-level composable lambdas that serve as reusable content slots: three fixed text
 * labels, loading and failure slots for Glide image states, and a search hint. Because they are
 * vals, each lambda is created once. It can be passed as slot content without building a new
 * lambda at every call site.
 */
package bravibex.ui.components.unfollow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.AccentColor

/**
 * Each label lambda takes no parameters and draws its fixed string with the ambient text style, so
 * the caller's slot decides the styling.
 */
val followLabel: @Composable () -> Unit = {
    Text("\u0641\u0627\u0644\u0648")
}

val unfollowLabel: @Composable () -> Unit = {
    Text("\u0622\u0646\u0641\u0627\u0644\u0648")
}

val blockLabel: @Composable () -> Unit = {
    Text("\u0628\u0644\u0627\u06a9")
}

// Dimmed full-size box with a centered spinner while the image loads
val imageLoading: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    Box(modifier = Modifier.fillMaxSize().alpha(0.3f)) {
        // The spinner can use align because it runs in the inner Box's scope, and that Box fills
        // the image area.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = AccentColor,
            strokeWidth = 2.dp
        )
    }
}

/**
 * The empty body draws nothing when loading fails, so the image box stays blank.
 */
val imageFailure: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
}

/**
 * The textAlign argument is Unspecified, so Text keeps the alignment copied into style when it
 * merges its direct parameters over the style.
 */
val pageSearchHint: @Composable () -> Unit = {
    val style = LocalTextStyle.current.copy(textAlign = TextAlign.Justify)
    Text(
        "\u0646\u0627\u0645 \u06cc\u0627 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u067e\u06cc\u0686 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF9E9E9E),
        fontSize = intToSp(14),
        textAlign = TextAlign.Unspecified,
        style = style
    )
}
