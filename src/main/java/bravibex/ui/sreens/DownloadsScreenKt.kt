/*
 * Builds the downloads screen, with two tabs over three view models that belong to the hosting
 * activity. The first tab lists entries from downloadsModel and shows a notice when
 * ThisApp.countDownloadInBackground is positive. The second tab lists entries from
 * offlineDownloadsModel, and each tab falls back to a looping Lottie animation when it has nothing
 * to list. The screen registers its own handler in ThisApp.onClickBarValue, which opens a dialog
 * whose confirm action clears the history in all three view models.
 */
package bravibex.ui.sreens

import BraviBex.ir.R
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.DownloadingViewModel
import bravibex.db.viewmodel.DownloadsViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.ui.components.downloadmanager.DownloadItemView
import bravibex.ui.components.downloadmanager.OfflineDownloadItemView
import bravibex.ui.components.home.DialogView
import bravibex.ui.theme.downloadManagerCardColor
import bravibex.ui.theme.downloadManagerTextColor
import bravibex.ui.theme.selectedTabColor
import bravibex.ui.theme.tabRowColor
import bravibex.ui.theme.tabTextColor
import bravibex.ui.theme.unselectedTabColor

@Composable
fun DownloadsScreens(mainActivity: MainActivity) {
    // Controls whether the confirmation dialog is shown. The bar handler sets it to true, and it
    // is also passed to DialogView.
    val state = remember { mutableStateOf(false) }
    // Index of the current tab. It is kept with remember rather than rememberSaveable, so it
    // returns to 0 when the activity is recreated.
    var selectedTab by remember { mutableIntStateOf(0) }
    // Order matters: index 0 selects the downloads branch below and index 1 selects the offline
    // branch.
    val tabs = listOf("بخش آنلاین","بخش آفلاین")
    // ViewModelProvider scoped to mainActivity returns the same instances to any other code that
    // asks with the same activity, so the lists and deletes here are shared state.
    val offlineDownloadsModel = ViewModelProvider(mainActivity)[OfflineDownloadsViewModel::class.java]
    val downloadsModel = ViewModelProvider(mainActivity)[DownloadsViewModel::class.java]
    val downloadingModel = ViewModelProvider(mainActivity)[DownloadingViewModel::class.java]
    // The bar action opens the delete confirmation dialog
    ThisApp.onClickBarValue.value = {
        if(state.value) {
            // This write is overwritten by the next line in the same callback, so the final value
            // is always true.
            state.value = false
        }
        state.value = true
    }
    // Runs on every recomposition, like the handler assignment above, so this screen takes over
    // the shared bar slot each time it is composed.
    ThisApp.selectedPage.value = Icons.Outlined.DeleteSweep
    if(state.value){
        DialogView(
            state,
            {
                // The deletes run on the IO dispatcher so they do not block composition. The
                // returned scope is not kept anywhere.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    // Order of clearing: offline history first, then downloads, then in-progress
                    // entries.
                    offlineDownloadsModel.deleteAll()
                    downloadsModel.deleteAll()
                    downloadingModel.deleteAll()
                    // Toast must be shown on the main thread, so it is posted through MainScope
                    // after the three deleteAll calls have returned on the IO thread.
                    MainScope().launch {
                        Toast.makeText(mainActivity, "با موفقیت انجام شد", Toast.LENGTH_LONG).show()
                    }

                }
            },
            "تایید حذف",
            "با انجام این کار تاریخچه دانلود شما فقط حذف میشود\n\n (برای حذف تمامی فایل های دانلودی، به تنظیمات در صفحه اول مراجعه کنید)"
        )
    }
    // The 25 dp bottom padding keeps the footer path text above the bottom edge.
    Column(
        modifier = Modifier
            .padding(0.dp, 0.dp, 0.dp,25.dp)
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TabRow(
            selectedTabIndex = selectedTab,
            backgroundColor = tabRowColor,

            )
        {
            // Builds one Tab per title. Clicking a tab writes its index into selectedTab, which
            // recomposes the branch below.
            tabs.forEachIndexed { index, text ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { selectedTab = index },
                    selectedContentColor = selectedTabColor,
                    unselectedContentColor = unselectedTabColor,
                    text = { Text(
                        text = text,
                        color = tabTextColor,
                        fontFamily = FontFamily(Font(R.font.avama, FontWeight(400))),
                        ) }
                )
            }
        }
        Spacer(Modifier.height(5.dp))
       if (selectedTab == 0) {
           // The notice card appears only while downloads are running in the background, and it
           // sits above the list.
           if(ThisApp.countDownloadInBackground.value>0) {

               // Forces right-to-left layout for the card so the text flows and aligns in that
               // direction.
               CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                   Card(colors = CardDefaults.cardColors(downloadManagerCardColor), elevation = CardDefaults.cardElevation(10.dp), modifier = Modifier){
                       Column(verticalArrangement = Arrangement.SpaceAround ,horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
                           .fillMaxWidth()
                           .padding(10.dp)) {

                           Text(
                               text = "در این صفحه فقط فایل های دانلودی کنونی شما نمایش داده میشوند ولی این به معنی ارتباط شما با برنامه یا دانلود آنها نیست\n(للاین هستید یا در مکان دیگر میتوانید به عملکرد خود ادامه دهید)\n\nوضعیت دانلود های کنونی بصورت دایره علامت گذاری شده : ",
                               color = downloadManagerTextColor,
                               fontSize = intToSp(12),
                               fontWeight = FontWeight.Normal,
                               fontFamily = FontFamily(Font(R.font.avama, FontWeight(400)))
                           )

                       }

                   }
               }
           }
           // The empty animation needs all three conditions: no in-progress entries, no download
           // entries, and no background downloads. For example, one in-progress entry with an
           // empty downloadsList still takes the else branch, which then renders zero rows.
           if(downloadingModel.downloadingList.value.isEmpty() && downloadsModel.downloadsList.value.isEmpty() && ThisApp.countDownloadInBackground.value <1 ) {

               // rememberLottieComposition loads the raw resource asynchronously. LottieAnimation
               // draws nothing until the composition is ready.
               val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_file))
               LottieAnimation(composition, modifier = Modifier
                   .fillMaxSize()
                   .weight(1f)
                   .padding(50.dp), iterations = LottieConstants.IterateForever)
           }
           else{
               // weight(1f) gives the list the remaining height of the Column, which keeps the
               // footer text below it.
               LazyColumn(
                   modifier = Modifier
                       .weight(1f)
                       .fillMaxSize()
                       .padding(horizontal = 12.dp)
               ) {
                   // Rows are keyed by entity id, so Compose keeps each row's state attached to
                   // its entity when the list changes. Duplicate ids make LazyColumn throw.
                   items(
                       count = downloadsModel.downloadsList.value.size,
                       key = { index -> downloadsModel.downloadsList.value[index].id },
                   )
                   { index ->
                       val item = downloadsModel.downloadsList.value[index]
                       // The view model and the activity are passed down so each row can act on
                       // its own entity.
                       DownloadItemView(downloadsEntity = item, downloadsModel, mainActivity)
                       Spacer(modifier = Modifier.height(10.dp))
                   }
               }
           }
        } else {
           // Unlike the first tab, this empty check looks only at the offline list.
           if (offlineDownloadsModel.offlineDownloadsList.value.isEmpty()) {
               val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_file))
               LottieAnimation(
                   composition,
                   modifier = Modifier
                       .fillMaxSize()
                       .weight(1f)
                       .padding(50.dp),
                   iterations = LottieConstants.IterateForever
               )
           } else {
                   LazyColumn(
                       modifier = Modifier
                           .weight(1f)
                           .fillMaxSize()
                           .padding(horizontal = 12.dp)
                   ) {
                       // With no key given, rows are identified by position, so removing an item
                       // shifts the state of the rows after it.
                       items(offlineDownloadsModel.offlineDownloadsList.value.size) { index ->
                           val item = offlineDownloadsModel.offlineDownloadsList.value[index]
                           OfflineDownloadItemView(downloadItem = item, offlineDownloadsModel)
                           Spacer(modifier = Modifier.height(10.dp))
                       }
                   }
               }

        }
        // This footer sits outside the tab branches, so it is shown under both tabs.
        Text(text = " میباشد /storage/emulated/0/Download/BraviBex/ فایل های دانلودی در مسیر ", modifier = Modifier.fillMaxWidth(), color = selectedTabColor, fontSize = intToSp(10), fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.avama, FontWeight(400))), textAlign = TextAlign.Center)

    }
}
