package bravibex.ui.components.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import bravibex.LoginRubikaActivity
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.hintTextColor

/**
 * Stateless UI composables for the two-step verification state.
 */
internal object TwoVerifyRubikaViewComposables {

    /**
     * Same text as the send-code prompt, drawn at half opacity to mark the phone step as already
     * done.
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
     * LoginRubikaActivity.token is read during composition and appended to the prompt; a change
     * only shows on the next recomposition, and a null token renders as the text "null".
     */
    val enterCodeLambda: @Composable () -> Unit = {
        Text(
            text = "تایید دومرحله ای را وارد کنید ${LoginRubikaActivity.token}",
            modifier = Modifier.fillMaxWidth(),
            color = hintTextColor,
            fontSize = intToSp(12),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(textAlign = TextAlign.Center)
        )
    }

}
