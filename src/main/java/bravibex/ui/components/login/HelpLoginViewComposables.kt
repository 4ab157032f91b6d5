package bravibex.ui.components.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.helpTextColor

/**
 * composable‌های ثابت View مودال راهنمای ورود.
 */
internal object HelpLoginViewComposables {

    /**
     * Fixed at construction, so every read returns the same lambda; the RowScope receiver means it
     * can only be invoked inside a Row's content.
     */
    val helpTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "ورود از طریق روبیکا",
            color = helpTextColor,
            fontSize = intToSp(20),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The card body with the login button (HelpLoginViewCardContent), one instance shared by all
     * callers.
     */
    val helpContentLambda: @Composable ColumnScope.() -> Unit = { HelpLoginViewCardContent(this) }

}
