/*
 * Renders the login help card body: a full-width row on the box background holding one button
 * whose press runs ReturnToLoginAction for the current context.
 */
package bravibex.ui.components.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext

import bravibex.ui.theme.BoxBackground

object HelpLoginViewCardContent {
    /**
     * Runs content with the given scope as receiver, the same calling shape as the download card.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) = columnScope.content()

    private val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().background(BoxBackground, RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read inside composition because LocalContext is only available there.
            val context = LocalContext.current
            // A new ReturnToLoginAction is built on each recomposition, since it isn't remembered.
            Button(
                onClick = ReturnToLoginAction(context),
                modifier = Modifier.fillMaxWidth(),
                content = HelpLoginViewComposables.helpTextLambda
            )
        }
    }
}
