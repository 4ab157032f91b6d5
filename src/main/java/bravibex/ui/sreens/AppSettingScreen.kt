/*
 * Builds the settings screen as one composable: a LazyColumn of setting rows, with dialogs drawn
 * above it while their remembered Boolean flags are true. Row clicks only raise those flags or
 * start background work, and the dialogs' confirm actions do the deletions. Deleting gallery
 * downloads takes three steps: the row raises the permission flag, the storage-permission callback
 * raises the confirm flag, and only the confirm action deletes files. Data is cleared through view
 * models' deleteAll on Dispatchers.IO, with toasts sent back through MainScope. The downloader
 * choice is saved as a string preference and read back during composition to mark the selected
 * radio button.
 */
package bravibex.ui.sreens

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.DownloadingViewModel
import bravibex.db.viewmodel.DownloadsViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.db.viewmodel.SearchHistoryViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.components.home.DialogView
import bravibex.ui.components.home.RateDialog
import bravibex.ui.components.setting.ShowItemAppSettingView
import bravibex.ui.theme.primaryColor
import bravibex.util.ActivityUtil
import bravibex.util.FileUtil
import bravibex.util.PermissionUtil
import java.io.File

/**
 * Silences the lint check for reading a StateFlow's value directly in composition.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun
        /**
         * Needs the running MainActivity for several things: it is the owner that view models are
         * fetched from, the context for toasts, preferences and intents, and the key that the
         * remembered click lambdas are rebuilt on.
         */
        AppSettingScreen(
    mainActivity:MainActivity,
    viewModelUser: UsersRubikaViewModel
) {
    // Set by the gallery-delete row. While it is true the storage-permission request is composed,
    // and that request receives this same state, so it can lower the flag itself.
    val openDialogSaveDateRubinoDownloaded = remember {
        mutableStateOf(false)
    }
    // Raised only by the permission callback. It keeps the delete-confirmation dialog from
    // appearing before storage access is granted.
    val openDialogSaveRubinoDownloadedInGalery = remember {
        mutableStateOf(false)
    }
    val showCleanDownloadedFolderNotice  = remember {
        mutableStateOf(false)
    }
    // Raised by the rate row near the bottom of the list. The dialog receives this state so it can
    // close itself.
    val dialogRate = remember {
        mutableStateOf(false)
    }
    // Dialogs are composed before the LazyColumn, and each appears only while its flag is true.
    // Lowering a flag removes that dialog on the next recomposition.
    if (dialogRate.value) RateDialog(dialogRate)
    if (openDialogSaveDateRubinoDownloaded.value) {
        // A new PermissionUtil is created on every recomposition while the flag is true. The
        // trailing lambda is the success path that leads on to the confirmation dialog.
        PermissionUtil().GetStoragePermission(
            openDialogSaveDateRubinoDownloaded
        ) {
            openDialogSaveRubinoDownloadedInGalery.value = true
        }
    }
    if (showCleanDownloadedFolderNotice.value) {
        val clearDownloadedFolderDialogOnConfirm = remember<() -> Unit>(mainActivity) {
            {
                val offlineDownloadsModel = ViewModelProvider(mainActivity)[OfflineDownloadsViewModel::class]
                val downloadsModel = ViewModelProvider(mainActivity)[DownloadsViewModel::class]
                val downloadingModel = ViewModelProvider(mainActivity)[DownloadingViewModel::class]
                CoroutineScope(Dispatchers.IO).launch {
                    offlineDownloadsModel.deleteAll()
                    downloadsModel.deleteAll()
                    downloadingModel.deleteAll()
                    MainScope().launch {
                        Toast.makeText(mainActivity, "با موفقیت انجام شد", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        DialogView(
            showDialogView = showCleanDownloadedFolderNotice,
            job = clearDownloadedFolderDialogOnConfirm,
            title = "تایید حذف",
            caption = "با انجام این کار تاریخچه دانلود شما فقط حذف میشود\n\n (برای حذف تمامی فایل های دانلودی، به تنظیمات در صفحه اول مراجعه کنید)"
        )
    }
    if (openDialogSaveRubinoDownloadedInGalery.value) {
        // Remembered with mainActivity as the key, so the same lambda instance reaches DialogView
        // across recompositions until the activity changes.
        val deleteOfflineFileFromDownloadDirectoryDialogOnConfirm = remember<() -> Unit>(mainActivity) {
            {
                // File listing and deletion run on the IO dispatcher, which keeps disk work off
                // the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val paths: ArrayList<String> = ArrayList()
                    // A fixed absolute path in shared storage. Only the paths that
                    // FileUtil.listFilePaths returns for it are touched, and the directory itself
                    // is never deleted.
                    val directoryPath = "/storage/emulated/0/Download/BraviBex/"
                    paths.addAll(FileUtil.listFilePaths(directoryPath))
                    // Each file is handled on its own. An exception on one path is swallowed, so
                    // the loop goes on to the rest, and a false result from delete is ignored.
                    for (path in paths) {
                        try {
                            val rmFile = File(path)
                            rmFile.delete()
                        } catch (_: Exception) {
                        }
                    }
                }
                // This launch sits outside the IO coroutine, so the toast appears right away and
                // does not wait for the deletions to finish.
                MainScope().launch {
                    ActivityUtil(mainActivity).showToast("حذف انجام شد", 1, false)
                }
            }
        }


        DialogView(
            showDialogView = openDialogSaveRubinoDownloadedInGalery,
            job = deleteOfflineFileFromDownloadDirectoryDialogOnConfirm,
            title = "تایید حذف",
            caption = "تمامی فایل های دانلود شده در پوشه برنامه حذف میشود"
        )
    }
    // horizontalAlignment End pushes each item toward the row's end edge.
    LazyColumn(
        Modifier
            .padding(20.dp)
            ,verticalArrangement = Arrangement.Top
            ,horizontalAlignment = Alignment.End
    ) {
        item {
            // The fixed 358 by 51 dp box includes the 50 dp top padding. wrapContentSize(unbounded
            // = true) lets the 28 sp title measure beyond that box instead of being squeezed into
            // it.
            Text(
                text = "تنظیمات",
                modifier = Modifier
                    .size(width = 358.dp, height = 51.dp)
                    .padding(top = 50.dp)
                    .wrapContentSize(unbounded = true),
                style = TextStyle(
                    fontSize = 28.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            )
        }
        item {
            // This row does not delete anything. It starts the permission, then confirm, then
            // delete sequence by raising the first flag.
            ShowItemAppSettingView(
                title = "حذف دانلود های داخل گالری"
            ) { openDialogSaveDateRubinoDownloaded.value = true }

        }
        item {
            // Remembered per activity, so the click lambda keeps its identity across
            // recompositions of this item.
            val clearSearchHistoryOnClick = remember(mainActivity) {
                {
                    // The view model is fetched from the activity and cleared inside an IO
                    // coroutine.
                    CoroutineScope(Dispatchers.IO).launch {
                        val searchHistoryModel = ViewModelProvider(mainActivity)[SearchHistoryViewModel::class.java]
                        searchHistoryModel.deleteAll()
                    }
                    // The toast is shown as soon as the click happens, not after deleteAll
                    // completes.
                    val util = ActivityUtil(mainActivity)
                    util.showToast("تاریخچه جستوجوی پیج های روبیکای شما حذف شد", 1, false)
                }
            }
            ShowItemAppSettingView(
                title = "حذف تاریخچه جستجو",
                onClick = clearSearchHistoryOnClick
            )
        }


        item {
            val channelOnclick = remember(mainActivity) {
                {
                    // ThisApp.message must hold a String when the row is clicked, because the cast
                    // is made at that moment. The string is parsed into the URI that the view
                    // intent opens.
                    val uri = Uri.parse(ThisApp.message.value as String)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Starts the activity with no options bundle, which leaves it to the system to
                    // pick a handler for the URI.
                    ContextCompat.startActivity(mainActivity, intent, null)
                }
            }
            ShowItemAppSettingView(
                title = "چنل پشتیبان در روبیکا",
                onClick = channelOnclick
            )
        }

        // isLogin is checked during composition, so the logout row exists only while the user view
        // model reports a login at that time.
        if (viewModelUser.isLogin()) item {
            ShowItemAppSettingView(title = "خروج از اکانت روبیکا") {
                // The toast is posted to the main thread once the accounts are deleted.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModelUser.deleteAll()
                    MainScope().launch { ActivityUtil(mainActivity).showToast("خروج زده شدید", 1, false) }
                }
            }
        }

        item {
            // Not remembered: both states start unselected again on every recomposition
            val mobile by lazy(true) { mutableStateOf(false) }
            val app by lazy(true) { mutableStateOf(false) }
            // Its onClick does nothing. The button acts only as a styled heading for the radio
            // group below it.
            Button(
                onClick = {},
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp),
                shape = RoundedCornerShape(12.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.padding(5.dp),
                        text = "نوع دانلودر",
                        fontSize = intToSp(16)
                    )
                }
            }
            // Right-to-left direction reverses the order in which the Row places its children, so
            // the app option comes first from the right.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                // Below API 23 (M) the mobile option is drawn at half opacity, and its radio
                // button shows a toast instead of selecting.
                val alpha = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 1f else 0.5f
                // Sets this option's local state, saves "app" under downloader-type, then clears
                // the other option's state, so the two local flags never both stay true.
                val onAppRadioButtonClick = {
                    app.value = true
                    if (app.value) {
                        ActivityUtil(mainActivity).saveString(
                            "downloader-type",
                            "app"
                        )
                        mobile.value = false
                    }
                }
                // Mirror of the app handler. It saves "mobile" and clears the app flag.
                val onMobileRadioButtonClick = {
                    mobile.value = true
                    if (mobile.value) {
                        ActivityUtil(mainActivity).saveString(
                            "downloader-type",
                            "mobile"
                        )
                        app.value = false
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(3.dp))
                    // Selected if the local flag is true or the stored preference equals "app".
                    // The default is "mobile", so on a fresh install only the mobile button starts
                    // out selected.
                    RadioButton(
                        selected = app.value || (
                                ActivityUtil(mainActivity).dataPreferences.getString(
                                    "downloader-type",
                                    "mobile"
                                ) == "app"),
                        onClick = onAppRadioButtonClick,
                        enabled = true,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = primaryColor
                        )
                    )
                    Text(
                        text = "دانلودر اپلیکیشن",
                        modifier = Modifier
                            .clickable { onAppRadioButtonClick() },
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    // Example: after the app option is clicked, the stored value is "app" and
                    // mobile.value is false, so this evaluates to false || false and the button is
                    // shown unselected.
                    RadioButton(
                        selected = mobile.value || (
                                ActivityUtil(mainActivity).dataPreferences.getString(
                                    "downloader-type",
                                    "mobile"
                                ) == "mobile"),
                        onClick = {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                onMobileRadioButtonClick()
                            } else {
                                Toast.makeText(
                                    mainActivity,
                                    "در گوشی شما پشتیبانی نمیشود",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        modifier = Modifier.alpha(alpha),
                        enabled = true,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = primaryColor
                        )
                    )
                    // Clicking the label calls the mobile handler directly, without the API level
                    // check that the radio button's own onClick performs.
                    Text(
                        text = "دانلودر گوشی",
                        fontSize = intToSp(14),
                        modifier = Modifier
                            .alpha(alpha)
                            .clickable { onMobileRadioButtonClick() },
                        textAlign = TextAlign.End
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            // Only raises dialogRate. The RateDialog composed at the top of the function then
            // appears on the next recomposition.
            val rateClick = remember {
                { dialogRate.value = true }
            }
            ShowItemAppSettingView(
                title = "نظر دهی",
                onClick = rateClick
            )
        }

        item {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 16.dp)
            ) {

                // The version label is a hard-coded literal and is not read from the package info.
                Text(
                    text = "ورژن 1.0.0 BraviBex",
                    modifier = Modifier
                        .size(width = 300.dp, height = 25.dp)
                        .wrapContentSize(unbounded = true),
                    style = TextStyle(
                        fontSize = 11.sp,
                        color = Color.Gray,
                        textAlign = TextAlign.Center
                    )
                )
            }

        }
    }
}
