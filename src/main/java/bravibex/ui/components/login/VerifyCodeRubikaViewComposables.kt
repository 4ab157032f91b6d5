package bravibex.ui.components.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.hintTextColor

/**
 * Stateless UI composables for the Verify Code state.
 */
internal object VerifyCodeRubikaViewComposables {

    /**
     * Half opacity shows the phone-number step as completed while the code prompt below stays at
     * full opacity.
     */
    val phoneHintLambda: @Composable () -> Unit = {
        Text(
            text = "شماره موبایل اکانت روبیکا خود را وارد کنید",
            modifier = Modifier
                .fillMaxWidth()
                .alpha(0.5f),
            color = hintTextColor,
            fontSize = intToSp(12),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(textAlign = TextAlign.Center)
        )
    }

    /**
     * Centering is applied via textAlign and the style copy; the explicit textAlign argument wins
     * over the style's value if the two differ.
     */
    val codeHintLambda: @Composable () -> Unit = {
        Text(
            text = "کد فعالسازی ارسال شده را وارد کنید",
            modifier = Modifier.fillMaxWidth(),
            color = hintTextColor,
            fontSize = intToSp(12),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(textAlign = TextAlign.Center)
        )
    }

}
