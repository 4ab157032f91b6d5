package bravibex.ui.components.login

import BraviBex.ir.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import bravibex.LoginRubikaActivity
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.inputTextColor
import bravibex.ui.theme.onPrimaryColor
import bravibex.ui.theme.primaryColor

/**
 * The account has a password: sendCode answered "SendPassKey" with its hint in
 * LoginRubikaActivity.token. The password goes to LoginRubikaActivity.phone, which SendCodeRubika
 * sends as pass_key, and its answer leads to "verify" as on the send-code screen.
 */
@Composable
fun TwoVerifyRubikaView(navController: NavHostController){
    val context = LocalContext.current
    val password = rememberSaveable { mutableStateOf("") }
    val sendCode = remember { mutableStateOf(false) }

    if (sendCode.value){
        LoginRubikaActivity.phone = password.value
        SendCodeRubika(phone = LoginRubikaActivity.sessionId, navController = navController, sendCode = sendCode, context = context)
    }

    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, top = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(painter = painterResource(id = R.drawable.app_icon), contentDescription ="",Modifier.size(180.dp) )
        Spacer(Modifier.height(45.dp))

        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The phone step is done, so its prompt and number stay faded above the password prompt.
            TwoVerifyRubikaViewComposables.phoneHintLambda()
            Text(
                text = LoginRubikaActivity.sessionId,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.5f),
                color = primaryColor,
                fontSize = intToSp(15),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(20.dp))
            TwoVerifyRubikaViewComposables.enterCodeLambda()
            TextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .padding(0.dp),
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center, fontSize = intToSp(15), fontWeight = FontWeight.Bold),
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password),
                keyboardActions = KeyboardActions(onDone = {
                    if (!sendCode.value && password.value.isNotEmpty()) {
                        sendCode.value = true
                    } }),
                singleLine = true, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                colors = TextFieldDefaults.colors(focusedTextColor =inputTextColor, focusedContainerColor = primaryColor, unfocusedContainerColor = primaryColor, unfocusedTextColor = inputTextColor)
            )
            Button(onClick = { sendCode.value = true }
                , modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp, topEnd = 0.dp, topStart = 0.dp))
                    .fillMaxWidth()
                    .background(primaryColor), shape = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp, topEnd = 0.dp, topStart = 0.dp),
                enabled = !sendCode.value && password.value.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor, disabledContainerColor = primaryColor)
            ) {
                if (sendCode.value)
                    CircularProgressIndicator(
                        Modifier
                            .size(25.dp)
                            .background(Color.White, RectangleShape),
                        color = onPrimaryColor,
                        trackColor = primaryColor
                    )
                else Text(text = "ورود", color = onPrimaryColor)
            }
        }
    }
}
