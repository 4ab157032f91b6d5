/*
 * Shows an in-app notification as either a dialog or a bottom sheet, and passes the visibility
 * state and the dismiss callback on to whichever one is chosen.
 */
package bravibex.ui.components.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import bravibex.model.NotificationInApp

@Composable
fun NotificationInApp(
    notification: NotificationInApp,
    type: String = "",
    isShow: MutableState<Boolean> = remember { mutableStateOf(true) },
    onDismiss : ()-> Unit = {}
) {
    val context = LocalContext.current
    // Either value can pick the form, and "dialog" is checked first. So notification.type "sheet"
    // with type "dialog" shows a dialog, and unmatched values render nothing.
    if (notification.type == "dialog" || type == "dialog") {
        ShowDialog(notification, context, isShow , onDismiss)
    } else if (notification.type == "sheet" || type == "sheet") {
      ShowBottomSheet(notification, context,isShow,onDismiss)
    }

}
