package bravibex.ui.components.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.hintTextColor

/**
 * Stateless UI composables for the Send Code state.
 */
internal object SendCodeRubikaViewComposables {

    /**
     * Centering is set both on textAlign and in the style copy; the explicit textAlign argument
     * takes precedence over the style's value.
     */
    val sendCodeLambda: @Composable () -> Unit = {
        Text(
            text = "شماره موبایل اکانت روبیکا خود را وارد کنید",
            modifier = Modifier.fillMaxWidth(),
            color = hintTextColor,
            fontSize = intToSp(12),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(textAlign = TextAlign.Center)
        )
    }

}
