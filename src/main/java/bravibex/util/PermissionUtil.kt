/*
 * Drives runtime permission prompts from Compose: one composable handles the notification
 * permission on API 33 and newer, and the other handles external-storage read and write on API 32
 * and older. Both follow the same loop. An explanatory dialog is shown, and its button raises a
 * shared rationale flag. While that flag is true, a LaunchedEffect enters composition and fires
 * the system request, and the result callback clears the flag again. The flags are lazily created
 * MutableState fields of this ViewModel, so every call on one instance reads and writes the same
 * state. When the system reports that a rationale should be shown, the dialog sends the user to
 * the app's settings page instead.
 */
package bravibex.util

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import bravibex.config.App
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.accentColor
import bravibex.ui.theme.dialogBackground
import bravibex.ui.theme.primaryColor
import bravibex.ui.theme.textColor

/**
 * Has no constructor parameters; its only state is the three flags at the bottom, which the
 * composables read through property delegation so that writing them triggers recomposition.
 */
class PermissionUtil : ViewModel() {

    /**
     * Draws nothing below API 33 or once the permission is granted. Otherwise it shows the dialog,
     * unless the stored don't-show-again value equals "OK"; in that case it only updates the skip
     * counter, once per entry into composition.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun GetPermissionNotification() {
        // Delegates to the ViewModel field, so the value persists across recompositions and is
        // shared with any other caller of this instance; true means a system request should be
        // launched now.
        var notificationRationaleState by checkNotificationPermission

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so below that
        // nothing is shown or requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val context = LocalContext.current

            // The result callback clears the rationale flag, which removes the LaunchedEffect
            // below from composition; that is what lets the next button press bring it back and
            // launch a fresh request.
            val notificationPermissionState = rememberPermissionState(
                Manifest.permission.POST_NOTIFICATIONS,
                onPermissionResult = {
                    if (notificationRationaleState) {
                        // The flag is written only when it was set, so a result that arrives with
                        // the flag already false causes no state write.
                        notificationRationaleState = false
                    }
                }
            )

            // Example: the user taps the button while not granted, the flag becomes true,
            // recomposition enters this branch and the effect runs once. Its constant key keeps it
            // from re-running on later recompositions while the branch stays composed.
            if (!notificationPermissionState.status.isGranted && notificationRationaleState) {
                LaunchedEffect(false) {
                    try {
                        // Exceptions from the launch are swallowed; the flag then stays true,
                        // because only the result callback clears it.
                        notificationPermissionState.launchPermissionRequest()
                    } catch (_: Exception) {
                    }
                }
            } else if (notificationPermissionState.status.isGranted) {
                // Granted: nothing is drawn, and the dialog and counter logic below are skipped.
                return
            }

            // Also reached while a request is in flight, so the dialog stays composed behind the
            // system prompt.
            if (!notificationPermissionState.status.isGranted) {
                // ActivityUtil is built from the application context on each pass and its
                // preferences are read directly, not remembered, so the stored choice is re-read
                // on every recomposition of this branch.
                val appContext = App.getAppContext()
                val activityUtil = ActivityUtil(appContext)
                val notShowAgainKey = "notif-pr-not-show"
                val showCounterKey = "notif-pr-not-show-counter"
                // A missing key yields the default "no", so only an exact stored "OK" suppresses
                // the dialog.
                val notShowAgainValue = activityUtil.dataPreferences.getString(notShowAgainKey, "no")
                if (notShowAgainValue != "OK") {
                    // Remembered per call site and separate from the ViewModel flags; once
                    // dismissed, the dialog stays hidden until this code leaves and re-enters
                    // composition.
                    var shouldDisplayDialog by remember { mutableStateOf(true) }

                    if (shouldDisplayDialog) {
                        // Back press and outside taps both dismiss; usePlatformDefaultWidth =
                        // false lets the Card's fillMaxWidth plus 35dp horizontal padding set the
                        // width instead of the platform dialog width.
                        Dialog(
                            onDismissRequest = {
                                shouldDisplayDialog = false
                            },
                            properties = DialogProperties(
                                dismissOnBackPress = true,
                                dismissOnClickOutside = true,
                                usePlatformDefaultWidth = false
                            )
                        ) {
                            // Background is applied before padding, so the white fill spans the
                            // full width while the 35dp inset only narrows the content drawn
                            // inside it.
                            Card(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .background(Color.White, RectangleShape)
                                    .padding(horizontal = 35.dp),
                                shape = RoundedCornerShape(percent = 5),
                                colors = androidx.compose.material3.CardDefaults.cardColors(
                                    containerColor = Color.White,
                                )
                            ) {
                                Column(
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .fillMaxWidth()
                                        .background(dialogBackground, RectangleShape),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    Spacer(modifier = Modifier.height(14.dp))

                                    Text(
                                        text = "مجوز ارسال اعلان",
                                        color = textColor,
                                        fontSize = intToSp(18),
                                        fontWeight = FontWeight.Bold,
                                    )
                                    Spacer(modifier = Modifier.height(30.dp))
                                    Text(
                                        "برنامه نیاز به دسترسی اعلان دارد تا وضعیت و فرایند دانلود ها را برای شما نمایش دهد",
                                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                        color = textColor,
                                        fontSize = intToSp(15),
                                        textAlign = TextAlign.Center
                                    )
                                    Spacer(modifier = Modifier.height(20.dp))

                                    // Three outcomes, checked in order: already granted hides the
                                    // dialog; shouldShowRationale means the system prompt was
                                    // denied before, so the user is sent to app settings;
                                    // otherwise the flag is raised so the request launches on the
                                    // next recomposition.
                                    Button(
                                        onClick = {
                                            when {
                                                notificationPermissionState.status.isGranted -> {
                                                    shouldDisplayDialog = false
                                                }

                                                notificationPermissionState.status.shouldShowRationale -> {
                                                    Toast.makeText(
                                                        context,
                                                        "دسترسی نوتیفیکیشن را از تنظیمات بدهید",
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                    try {
                                                        // The action string equals
                                                        // Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and
                                                        // the package URI built from this app's package name
                                                        // selects this app's details page.
                                                        val intent =
                                                            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                                        val uri = Uri.fromParts(
                                                            "package",
                                                            context.packageName,
                                                            null
                                                        )
                                                        intent.data = uri
                                                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                                                        // NEW_TASK allows starting from a non-Activity
                                                        // context; NO_HISTORY and EXCLUDE_FROM_RECENTS keep
                                                        // the settings screen out of the back stack and the
                                                        // recents list after the user leaves it.
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                                        ContextCompat.startActivity(
                                                            context,
                                                            intent,
                                                            null
                                                        )
                                                    } catch (_: Exception) {
                                                    }
                                                    // The dialog closes whether or not the settings
                                                    // screen opened, because launch failures are
                                                    // swallowed above.
                                                    shouldDisplayDialog = false
                                                }

                                                else -> {
                                                    // Raising the shared flag recomposes this function
                                                    // into the LaunchedEffect branch above, which
                                                    // launches the system prompt.
                                                    notificationRationaleState = true
                                                }
                                            }
                                        },
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .padding(horizontal = 35.dp),
                                        shape = RoundedCornerShape(90.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = primaryColor,
                                        ),
                                    ) {
                                        Text(
                                            text = "باشه!",
                                            color = Color.White,
                                            fontSize = intToSp(14),
                                            fontWeight = FontWeight.Bold,
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(10.dp))
                                    // Stores "OK" under the don't-show-again key without hiding
                                    // the dialog; the value takes effect when this function next
                                    // composes and reads the preference.
                                    Text(
                                        text = "دیگر نمایش نده",
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(90.dp))
                                            .padding(horizontal = 10.dp, vertical = 5.dp)
                                            .clickable {
                                                ActivityUtil(App.getAppContext()).saveString(
                                                    notShowAgainKey,
                                                    "OK"
                                                )
                                            },
                                        color = primaryColor,
                                        fontSize = intToSp(16),
                                    )

                                    Spacer(modifier = Modifier.height(25.dp))
                                }
                            }
                        }
                    }
                } else {
                    // After more than 10 skipped prompts the "don't show again" choice is reset.
                    // Counted once each time this branch enters composition, not per recomposition.
                    LaunchedEffect(Unit) {
                        try {
                            // A null or missing value counts as "0"; a stored value that is not an
                            // integer makes toInt throw, and the catch below then leaves both keys
                            // unchanged.
                            val currentCount = (activityUtil.dataPreferences.getString(
                                showCounterKey,
                                "0"
                            ) ?: "0").toInt() + 1
                            // Example: a stored "10" gives 11, which is above 10, so both keys are
                            // removed and the dialog returns on the next entry; a stored "3" is
                            // saved back as "4".
                            if (currentCount > 10) {
                                // These are two separate edits, each applied asynchronously.
                                // Removing the don't-show-again key re-enables the dialog, and
                                // removing the counter restarts the count at 1.
                                activityUtil.dataPreferences.edit()
                                    .remove(showCounterKey)
                                    .apply()
                                activityUtil.dataPreferences.edit()
                                    .remove(notShowAgainKey)
                                    .apply()
                            } else {
                                activityUtil.saveString(
                                    showCounterKey,
                                    currentCount.toString()
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }

        }
    }

    /**
     * On API 32 and older, asks for READ and WRITE external storage through the same
     * dialog-and-flag loop as the notification flow and reports a grant through onStatus. On newer
     * API levels it reports success at once without asking. onStatus is only ever called with
     * true; dismissal, grant and the newer-API path all set state.value to false.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun GetStoragePermission(
        state: MutableState<Boolean>,
        onStatus: (Boolean) -> Unit
    ) {
        // Both flags delegate to ViewModel fields: the rationale flag triggers the system request
        // as in the notification flow, and shouldSendRequest starts true and turns false after a
        // grant.
        var storageRationaleState by checkStoragePermission
        var shouldSendRequest by stateFunction
        // S_V2 is API 32; on API 33 and newer, the else branch at the bottom reports success
        // without a request.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
            // After a grant this is false, and this class never sets it back to true, so later
            // calls on the same instance skip to clearing state without calling onStatus.
            if (shouldSendRequest) {
                val context = LocalContext.current
                // Granted means both permissions are granted; the result callback clears the
                // rationale flag so the LaunchedEffect leaves composition and can run again on the
                // next button press.
                val storagePermissionState = rememberMultiplePermissionsState(
                    permissions = listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    onPermissionsResult = {
                        if (storageRationaleState) {
                            storageRationaleState = false
                        }
                    }
                )

                // Same single-shot launch as the notification flow: the constant key runs the
                // effect once per entry of this branch into composition.
                if (!storagePermissionState.allPermissionsGranted && storageRationaleState) {
                    LaunchedEffect(false) {
                        try {
                            storagePermissionState.launchMultiplePermissionRequest()
                        } catch (_: Exception) {
                        }
                    }
                } else if (storagePermissionState.allPermissionsGranted) {
                    // Before drawing nothing, this reports success, clears the caller's flag and
                    // switches off further requests on this instance.
                    onStatus(true)
                    state.value = false
                    shouldSendRequest = false
                    return
                }
                // Remembered per call site, independent of the notification dialog's flag and of
                // the ViewModel fields.
                var shouldDisplayDialog by remember { mutableStateOf(true) }

                if (shouldDisplayDialog) {
                    // Dismissing by back press or an outside tap clears both this dialog's flag
                    // and the caller's state, without calling onStatus.
                    Dialog(
                        onDismissRequest = {
                            shouldDisplayDialog = false
                            state.value = false
                        },
                        properties = DialogProperties(
                            dismissOnBackPress = true,
                            dismissOnClickOutside = true,
                            usePlatformDefaultWidth = false
                        )
                    ) {
                        Card(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .background(Color.White, RectangleShape)
                                .padding(horizontal = 35.dp),
                            shape = RoundedCornerShape(percent = 5),
                            colors = androidx.compose.material3.CardDefaults.cardColors(
                                containerColor = Color.White,
                            )
                        ) {
                            Column(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .background(dialogBackground, RectangleShape),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                Spacer(modifier = Modifier.height(14.dp))

                                Text(
                                    text = "مجوز مورد نیاز",
                                    color = textColor,
                                    fontSize = intToSp(18),
                                    fontWeight = FontWeight.Bold,
                                )
                                Spacer(modifier = Modifier.height(31.dp))
                                Text(
                                    "اپلیکیشن برای ذخیره فایل در گالری شما \n نیازمند دسترسی حافظه دارد",
                                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                    color = textColor,
                                    fontSize = intToSp(15),
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(20.dp))

                                // Same three-way check as the notification dialog, but the
                                // settings branch leaves the dialog open, and the granted branch
                                // clears the caller's state rather than the local dialog flag.
                                Button(
                                    onClick = {
                                        when {
                                            storagePermissionState.allPermissionsGranted -> {
                                                onStatus(true)
                                                state.value = false
                                                shouldSendRequest = false
                                            }

                                            // As in the notification flow, a pending rationale
                                            // routes the user to app settings instead of the
                                            // system prompt.
                                            storagePermissionState.shouldShowRationale -> {
                                                Toast.makeText(
                                                    context,
                                                    "دسترسی خواندن و نوشتن در حافظه را از تنظیمات بدهید",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                                try {
                                                    val intent =
                                                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                                    val uri = Uri.fromParts(
                                                        "package",
                                                        context.packageName,
                                                        null
                                                    )
                                                    intent.data = uri
                                                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                                    ContextCompat.startActivity(
                                                        context,
                                                        intent,
                                                        null
                                                    )
                                                } catch (_: Exception) {
                                                }
                                            }

                                            else -> {
                                                // Raising the shared flag recomposes into the
                                                // LaunchedEffect branch, which launches the request
                                                // for both permissions.
                                                storageRationaleState = true
                                            }
                                        }

                                    },
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .padding(horizontal = 35.dp),
                                    shape = RoundedCornerShape(90.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = accentColor,
                                    ),
                                ) {
                                    Text(
                                        text = "باشه!",
                                        color = Color.White,
                                        fontSize = intToSp(13),
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                                Spacer(modifier = Modifier.height(25.dp))
                            }
                        }
                    }
                }
            } else {
                // Requests are switched off for this instance, so the caller's flag is simply
                // cleared and nothing is shown.
                state.value = false
            }
        } else {
            // Newer API levels: reports success and clears the caller's flag without any
            // permission request.
            onStatus(true)
            state.value = false
            return
        }
    }

    /**
     * Created on first access by lazy; the composables delegate to this MutableState, so writes
     * trigger recomposition. It starts false, so no system request fires until the dialog button
     * raises it.
     */
    val checkNotificationPermission by lazy { mutableStateOf(false) }
    /**
     * Storage counterpart of the flag above, raised by the storage dialog's button and cleared by
     * its result callback.
     */
    val checkStoragePermission by lazy { mutableStateOf(false) }
    /**
     * Starts true, so the storage flow is active until both permissions are granted, when it is
     * set to false.
     */
    val stateFunction by lazy { mutableStateOf(true) }
}
