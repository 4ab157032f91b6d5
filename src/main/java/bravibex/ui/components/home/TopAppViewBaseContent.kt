/*
 * Lays out the home top bar's row: a person-add button that opens the login dialog, a bold title
 * filling the remaining width, and a settings button that navigates to the appSetting route. The
 * dialog's visibility lives in one remembered Boolean state, which the button sets and which is
 * also passed to the dialog itself.
 */
package bravibex.ui.components.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import bravibex.ui.components.login.LoginDialog
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.topBarText

@Composable
internal fun TopAppViewBaseContent(
    navController: NavHostController
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Controls the visibility of the login dialog
        val state = remember {
            // Remembered so the flag survives recomposition, and starting at false keeps the
            // dialog hidden at first.
            mutableStateOf(false)

        }

        // The dialog is composed only while the flag is true, so setting it back to false removes
        // the dialog.
        if (state.value)
            LoginDialog(showLoginDialog = state)

        IconButton(
            onClick = {
                state.value = true
            },
            modifier = Modifier.padding(0.dp)
        ) {
            ComposableSingletonsTopAppBarBaseKt.personAddIconLambda()

        }
        // Weight with fill set to true gives the title all the width between the two buttons.
        Text(
            text = "\u0631\u0648\u0628\u06cc\u0646\u0648 \u067e\u0631\u0648",
            modifier = Modifier.weight(1F, true).fillMaxWidth(),
            color = topBarText,
            fontSize = intToSp(20),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(BraviBex.ir.R.font.anjoman, FontWeight.Bold)),
            textAlign = TextAlign.Start
        )

        // Uses the same route string as OpenAppSettings.
        IconButton(
            onClick = {
                navController.navigate("appSetting")
            },
            modifier = Modifier.padding(0.dp)
        ) {
            ComposableSingletonsTopAppBarBaseKt.settingsIconLambda()

        }
    }
}
