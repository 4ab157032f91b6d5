/*
 * Builds a login screen that shows a terms dialog until acceptance is stored under the preference
 * key "privacyRubika", a loading dialog driven by a shared Boolean state, and a navigation host
 * that starts at "sendCode" and can move to "twoVerify" and "verify". Once the terms flag is true,
 * GetClientRubikaCall asks the view model for the client data and stores the result in
 * LoginRubikaActivity.clientRubika. PrivacyDialog writes the acceptance both to preferences and to
 * the flag it was given, so the request starts in the same session. Closing the dialog any other
 * way finishes the hosting activity.
 */
package bravibex.ui.sreens

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import bravibex.LoginRubikaActivity
import bravibex.model.request.ServerRequest
import bravibex.model.response.ServerJob
import bravibex.ui.components.home.LoadingDialog
import bravibex.ui.components.login.TwoVerifyRubikaView
import bravibex.ui.components.login.VerifyCodeRubikaView
import bravibex.ui.components.login.SendCodeRubikaView
import bravibex.ui.theme.backgroundColor
import bravibex.ui.theme.buttonColor
import bravibex.ui.theme.textColor
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

@Composable
fun LoginRubikaScreen(activity: LoginRubikaActivity) {
    // The same state object goes to LoadingDialog and to getClientRubikaRequest, so both work on
    // one value.
    val state = remember { mutableStateOf(false) }
    Scaffold { innerPadding ->
        Column(
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(backgroundColor, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val context = LocalContext.current
            // Whether the terms are accepted; it starts false when the screen first composes and
            // becomes true either from the stored preference or from the dialog's continue button.
            val flag = remember { mutableStateOf(false) }
            // The privacy terms have to be accepted once before the client data is requested
            if (ActivityUtil(context).dataPreferences.getString("privacyRubika", "")=="ok"){
                // Set during composition on each pass where the stored value equals "ok", so an
                // earlier acceptance skips the dialog entirely.
                flag.value = true
            }else{
                // PrivacyDialog copies its own open state into this value on each composition.
                val flagLoginDialog = remember { mutableStateOf(true)}
                PrivacyDialog(flagLoginDialog,flag)
            }

            LoadingDialog(state)

            // The client request is composed only after acceptance; because it uses LaunchedEffect
            // with a constant key, the call starts once when GetClientRubikaCall enters
            // composition and is not repeated on recomposition.
            if (flag.value) {
                GetClientRubikaCall(activity = activity, state = state)
            }
            val navController = rememberNavController()
            // The navigation host is composed whatever the terms flag is; the terms dialog is a
            // separate window shown over it.
            NavHost(navController = navController, startDestination = "sendCode") {
                composable("sendCode") {
                    SendCodeRubikaView(navController)
                }
                composable("twoVerify") {
                    TwoVerifyRubikaView(navController)
                }
                composable("verify") {
                    // Only the verify step receives the activity alongside the controller.
                    VerifyCodeRubikaView(navController, activity)
                }
            }
        }
    }
}

/**
 * Shows the terms in a dialog with an exit and a continue button. Continue saves "ok" under
 * "privacyRubika", sets privacyStatus to true and closes the dialog; exit, back press or a tap
 * outside finishes the activity behind the context. The local openSupportDialog decides whether
 * the dialog is shown.
 */
@Composable
fun PrivacyDialog(flagLoginDialog: MutableState<Boolean>, privacyStatus: MutableState<Boolean>) {
    val context = LocalContext.current
    val openSupportDialog = remember { mutableStateOf(true) }
    flagLoginDialog.value = openSupportDialog.value
    if (openSupportDialog.value) {

        // Both the dismiss handler and the exit button cast the context to Activity, so this
        // dialog must be composed under an Activity context; usePlatformDefaultWidth = false lets
        // the content set the width instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = {
                (context as Activity).finish()
                openSupportDialog.value = false
            },
            properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = true , dismissOnClickOutside = true),

            ) {
            // The outer column puts 15dp of padding around a red background, and the inner column
            // clips its content to 15dp rounded corners on top of it.
            Column(
                Modifier
                    .padding(15.dp)
                    .background(Color.Red, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(15.dp))
                        .background(backgroundColor, shape = RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {


                    // Right-to-left direction applies only to the scrolling text block, not to the
                    // row of buttons below it.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl){
                    // weight(1f, fill = false) limits this block to the height left after the
                    // spacer and buttons, without forcing it to fill that height, and
                    // verticalScroll lets longer text scroll inside that space.
                    Column(
                        Modifier
                            .wrapContentHeight()
                            .background(backgroundColor, RoundedCornerShape(15.dp))
                            .padding(top = 18.dp)
                            .fillMaxWidth()
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment =  Alignment.CenterHorizontally
                    ) {
                        Text(
                            color = Color.Black,
                            fontSize = intToSp(14) ,
                            text = "شرایط و قوانین",
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,

                            )
                        Spacer(Modifier.size(10.dp))
                        Text(
                            color = textColor,
                            text = "توضیحات اولیه \n\nورود از طریق روبیکا برای استفاده شما از خدماتی مانند آنفالویاب یا .... که نیازمند دسترسی به صفحه روبینو شما توسط اپلیکیشن هست و تمامی اطلاعات اکانت شما محفوظ هست و از سشن فقط برای ارتباط مستقیم با سرور های روبیکا هست و ما بین تداخلی ایجاد نمی‌شود و تمامی اطلاعات شما تحت روبینو پرو محفوظ میباشد \n\nقوانین و شرایط استفاده \n\nهرگونه سو استفاده یا ... از این بخش و یا به خطر انداختن حریم خصوصی دیگران و یا اخاذی از دیگران نیز پیگرد قانونی دارد و اپلیکیشن هیچ مسئولیتی در این قبال ندارد و مسئولیت آن بر عهده شما میباشد.\n\nقبول کردن مسئولیت ها\n\nبا ورود از طریق اکانت روبیکا مسئولیت های زیر را قبول میکنید\n\nبیش از حد استفاده کردن از بخش هایی مانند آنفالویاب یا دانلود پیش از حد در مدت کوتاه باعث محدود شدن اکانت شما می‌شود و مسئولیت آن با شما میباشد.\n\nشما اجازه فعالیت روبینو پرو را در اکانت خود می‌دهید ( همان فعالیت های شما داخل برنامه و بجز آن اپلیکیشن فعالیت مشکوک دیگری ندارد)\n\n پشتیبانی\n\nشما بعد از ورود از طریق اکانت خود بار اول بصورت خودکار ، پیج روبینوی یا چنل پشتیبانی جهت ارتباط شما دنبال می‌شود",
                            fontSize = intToSp(11),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        )}
                    }

                    Spacer(Modifier.size(45.dp))
                    Row(horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.CenterVertically) {


                            // Exit is drawn at half opacity and saves nothing, so the dialog
                            // appears again the next time the screen is composed.
                            Button(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f, fill = true)
                                    .alpha(0.5f)
                                    .background(buttonColor, shape = RectangleShape)
                                    .padding(4.dp),
                                onClick = {
                                    (context as Activity).finish()
                                    openSupportDialog.value = false
                                },
                                colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                                shape = RoundedCornerShape(0),
                                content = { Text("خروج") }
                            )

                        // The preference is written before privacyStatus changes, so a later visit
                        // reads "ok" while the current one starts the client request at once;
                        // clearing openSupportDialog removes the dialog.
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(buttonColor, shape = RectangleShape)
                                .padding(4.dp)
                                .weight(1f, fill = true),
                            onClick = {
                                ActivityUtil(context).saveString("privacyRubika" ,"ok")
                                privacyStatus.value = true
                                openSupportDialog.value = false
                            },
                            colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                            shape = RoundedCornerShape(0),
                            content = { Text("ادامه") }
                        )

                    }
                }
            }

        }

    }

}

/**
 * Sends a "getClientRubika" request through the view model and handles the reply in its callback.
 * A job in the reply is kept in showDialogForce whatever the status. On "OK" with data the client
 * value is stored in LoginRubikaActivity.clientRubika; on any other status a toast and openSupport
 * follow only when no job arrived.
 */
@Composable
fun GetClientRubikaCall(
    model: AppApiViewModel = hiltViewModel(),
    activity: LoginRubikaActivity,
    state: MutableState<Boolean>
) {
    // Holds the job from the reply; because it is state, setting it in the callback recomposes
    // this function so the check at its end sees the job.
    val showDialogForce = remember { mutableStateOf<ServerJob?>(null) }
    // The constant key false means the request runs once each time this function enters
    // composition; leaving and re-entering composition starts it again.
    LaunchedEffect(false) {
        val req = ServerRequest(method = "getClientRubika")
        // The first lambda is empty, so that callback does nothing here; the second handles the
        // reply.
        model.getClientRubikaRequest(activity, state, {}, { it ->
            if (it.data != null) {
                // The job is taken before the status check so that it is kept for both outcomes.
                it.data.job?.let { couponDataItem ->
                    showDialogForce.value = couponDataItem
                }
            }
            // Traced cases: "OK" with data sets clientRubika; "OK" without data shows the
            // "isDataNull" error; any other status goes to the else branch.
            if (it.status == "OK") {
                try {
                    if (it.data == null) {
                        HandelError(activity).showError("isDataNull")
                    } else {
                        // The store to the companion field is posted to a new main-thread scope
                        // and runs after the callback returns, not inside it.
                        MainScope().launch {

                            LoginRubikaActivity.clientRubika = it.data.clientRubika
                        }
                    }
                } catch (ex: Exception) {
                    // If ex.message is null, toString() passes the text "null" to showError.
                    HandelError(activity).showError(ex.message.toString())
                }

            } else {
                // A job from the reply takes over error handling, so the toast and the openSupport
                // call are skipped; a null message falls back to a fixed text.
                if (showDialogForce.value == null) {
                    ActivityUtil(activity).showToast(it.message ?: "خطای سروری رخ داده است", Toast.LENGTH_LONG, false)
                    ActivityUtil(activity).openSupport()
                }
            }
        }, req)
    }
    // This runs on every recomposition while a job is held, so JobServerHandel can be called more
    // than once for the same job.
    if (showDialogForce.value != null) {
        // The non-null assertion holds because the value was checked just above in the same
        // composition.
        ActivityUtil(activity).JobServerHandel(showDialogForce.value!!)
    }
}
