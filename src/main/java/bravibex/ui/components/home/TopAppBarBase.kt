/*
 * Builds the home screen's top bar for a signed-in account: it loads the account's pages from the
 * app server, picks the current page and lets the user switch pages from a bottom sheet.
 * TopAppViewBase composes GetAllPagesAccountRequest while getPageCounter and ThisApp.isLoading are
 * both true. The request's task stores the returned pages in RubikaApp.itemsState and calls
 * syncSelectedPage, which fills RubikaApp.currentValue and saves the chosen id under
 * "pageRubikaId". The avatar's small badge opens EditPage, and a pick there goes through the same
 * syncSelectedPage. State is shared through RubikaApp, ThisApp and the file-level lazy states
 * getPageCounter, ref and isLoadings, so the bar redraws when any of them changes.
 */
package bravibex.ui.components.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ImageNotSupported
import androidx.compose.material.icons.outlined.ModeEditOutline
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import java.util.Calendar
import BraviBex.ir.R
import bravibex.MainActivity
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetAllPagesAccount
import bravibex.app.RubikaApp
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.GetPageRubika
import bravibex.ui.theme.AccentColor
import bravibex.ui.theme.PrimaryColor
import bravibex.util.ActivityUtil
import bravibex.viewmodel.AppApiViewModel

/**
 * Bottom sheet that lists the pages in listPage and lets the user pick one. The caller shows it
 * while its own flag, passed as editedPage, is true. Closing the sheet, by a dismiss or by a pick,
 * clears that flag, so the caller stops composing EditPage. viewModelUser is not read here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditPage(editedPage: MutableState<Boolean>, viewModelUser: UsersRubikaViewModel, listPage: MutableState<List<GetPageRubika>>, page: MutableState<GetPageRubika?>) {

    // Starts true so the sheet opens as soon as EditPage enters composition. It is remembered
    // inside EditPage, so it is dropped when the caller removes EditPage, and the next opening
    // starts true again.
    val afterSelect = remember {
        mutableStateOf(true)
    }
    val context = LocalContext.current
    // Copies the local flag into the caller's state on every composition. For example, after a
    // dismiss afterSelect becomes false; the next composition sets editedPage to false, and
    // TopAppViewBase then skips its EditPage call.
    editedPage.value = afterSelect.value
    if (afterSelect.value) {
        // skipPartiallyExpanded makes the sheet open fully instead of stopping at half height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        ModalBottomSheet(onDismissRequest = { afterSelect.value = false }, sheetState = sheetState, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp), dragHandle = null, content = {

            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {

                Text(text = "انتخاب صفحه رو بیان", color = AccentColor, fontSize = 25.sp, maxLines = 2, textAlign = TextAlign.Center, style = TextStyle(fontFamily = iran_yekan, textAlign = TextAlign.Center))

                Spacer(modifier = Modifier.height(25.dp))

                // With no pages loaded, the sheet shows only the title and the spacers and can
                // only be dismissed.
                if (listPage.value.isNotEmpty()) {

                    // One text button per page, labelled with its username. A pick sets page,
                    // syncs it by id and sets isLoadings to true, because page is then non-null.
                    // It then closes the sheet.
                    for (item in listPage.value) {

                        androidx.compose.material3.TextButton(onClick = {
                            page.value = item

                            page.value?.id?.let {
                                // This sets page to the matching entry of RubikaApp.itemsState,
                                // saves the id under "pageRubikaId" and updates
                                // ThisApp.pageRubikaId. A later launch then restores the
                                // same page.
                                syncSelectedPage(context = context, page = page, viewModelUserRubika = RubikaApp.itemsState, pageId = it)
                            }

                            (page.value != null).also { isLoadings.value = it }
                            afterSelect.value = false
                        }) {
                        androidx.compose.material3.Text(text = item.username, color = AccentColor, fontSize = 25.sp, maxLines = 2, textAlign = TextAlign.Center, style = TextStyle(fontFamily = iran_yekan, textAlign = TextAlign.Center))
                    }
                    }
                }

                Spacer(modifier = Modifier.height(25.dp))

            }

        })
    }
}

/**
 * Starts the page-list request once and hands any job from the answer to
 * ActivityUtil.JobServerHandel together with getPageCounter. s is the account auth. state, state1
 * and state2 are the loading flag, the page list and the selected page that the task fills.
 */
@Composable
fun GetAllPagesAccountRequest(s: String, model: AppApiViewModel = hiltViewModel(), activity: MainActivity, state: MutableState<Boolean>, state1: MutableState<List<GetPageRubika>>, state2: MutableState<GetPageRubika?>) {

    val job = remember {
        mutableStateOf<ServerJob?>(null)
    }

    // The constant key makes the request run once per entry into composition; recompositions while
    // this composable stays in the tree do not repeat it.
    LaunchedEffect(false) {
        getAllPagesAccountRequestTask(s, model, activity, state, state1, state2, job)
    }


    // job stays null until a successful answer carries a job, so nothing is handled before then or
    // when the answer has none.
    if (job.value != null) {
        val utilHandler = ActivityUtil(activity)
        utilHandler.JobServerHandel(job.value!!, getPageCounter)
    }

}


/**
 * Top bar of the home screen. With no stored users it shows a plain TopAppBar holding
 * TopAppViewBaseContent. Otherwise it loads the first user's pages when both flags allow it. It
 * then draws the selected page's avatar, a settings button and a time-of-day greeting with the
 * page's username.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun TopAppViewBase(navController: NavHostController, mainActivity: MainActivity, viewModelUser: UsersRubikaViewModel) {

    if (viewModelUser.usersRubikaList.value.isEmpty()) {

        TopAppBar(title = {
            TopAppViewBaseContent(navController)
        }, modifier = Modifier
            .shadow(elevation = 10.dp, shape = RectangleShape, clip = true)
            .background(color = PrimaryColor, shape = RectangleShape)
            .padding(start = 0.dp, top = 8.dp, end = 10.dp, bottom = 10.dp), colors = TopAppBarDefaults.topAppBarColors(containerColor = PrimaryColor, scrolledContainerColor = Color.White, navigationIconContentColor = Color.White, titleContentColor = Color.White, actionIconContentColor = Color.White)
        )

    } else {

        // Controls EditPage: the avatar's badge sets it to true, and EditPage sets it back to
        // false when its sheet closes.
        val afterSelect = remember {
            mutableStateOf(false)
        }

        // Both flags must be true for the request to be composed. Once either turns false, the
        // request leaves composition; if it enters again, its LaunchedEffect starts a fresh
        // request.
        if (getPageCounter.value && ThisApp.isLoading.value) {

            // Index 0 exists because this branch runs only when usersRubikaList is not empty. The
            // results go to the shared RubikaApp states that the rest of this bar reads.
            GetAllPagesAccountRequest(s = viewModelUser.usersRubikaList.value[0].auth, activity = mainActivity, state = isLoadings, state1 = RubikaApp.itemsState, state2 = RubikaApp.currentValue)
        }

        afterSelect.value.let {
            if (it) EditPage(editedPage = afterSelect, viewModelUser = viewModelUser, listPage = RubikaApp.itemsState, page = RubikaApp.currentValue)
        }

        Column(modifier = Modifier.wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier
                .fillMaxWidth()
                .background(color = PrimaryColor, shape = RectangleShape)
                .padding(horizontal = 25.dp, vertical = 10.dp)) {

                // While isLoadings is true, a spinner the size of the avatar takes its place.
                if (isLoadings.value) CircularProgressIndicator(modifier = Modifier
                    .size(67.dp)
                    .clip(CircleShape)
                    .border(width = 2.dp, color = AccentColor, shape = CircleShape), color = AccentColor, trackColor = PrimaryColor)
                else {

                    Box(contentAlignment = Alignment.BottomEnd) {
                        // The image model is read from RubikaApp.currentValue; when no page is
                        // selected or it has no profile, an empty string is passed instead.
                        GlideImage(imageModel = { RubikaApp.currentValue.value?.profile ?: "" }, modifier = Modifier
                            .size(67.dp)
                            .clip(CircleShape)
                            .border(width = 2.dp, color = AccentColor, shape = CircleShape), imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop), loading = {
                            CircularProgressIndicator(color = AccentColor)
                        }, failure = {
                            Box(modifier = Modifier.background(color = AccentColor, shape = RectangleShape), contentAlignment = Alignment.Center) {
                                Icon(imageVector = Icons.Outlined.ImageNotSupported, contentDescription = "", modifier = Modifier.size(55.dp), tint = AccentColor)
                            }

                        })
                        // The badge shows a refresh icon when ref is true and an edit icon
                        // otherwise. Either way, a tap opens the page picker by setting
                        // afterSelect.
                        Icon(imageVector = if (ref.value) Icons.Outlined.Refresh else Icons.Outlined.ModeEditOutline, contentDescription = "", modifier = Modifier
                            .clip(CircleShape)
                            .size(25.dp)
                            .background(color = PrimaryColor, shape = RectangleShape)
                            .clip(CircleShape)
                            .border(width = 2.dp, color = AccentColor, shape = CircleShape)
                            .padding(5.dp)
                            .clickable(onClickLabel = "ادیت پروفایل", role = Role.Button) {
                                afterSelect.value = true
                            }, tint = AccentColor)
                    }

                }

                Spacer(
                    modifier = Modifier.width(width = 8.dp)
                )
                IconButton(
                    onClick = { navController.navigate(route = "appSetting") }, modifier = Modifier.padding(0.dp)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Settings, contentDescription = "تنظیمات", modifier = Modifier.size(40.dp), tint = AccentColor
                    )
                }
                // Forces right-to-left layout for the greeting, so the greeting and the username
                // are laid out right to left whatever the device's direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // The username part is empty while no page is selected, which leaves only the
                    // greeting.
                    Text(
                        text = "${getCurrentGreeting()} ${RubikaApp.currentValue.value?.username ?: ""}", modifier = Modifier.padding(horizontal = 10.dp, vertical = 16.dp), color = AccentColor, style = TextStyle(fontWeight = FontWeight.Black, fontSize = 24.sp, textAlign = TextAlign.Center, fontFamily = iran_yekan)
                    )
                }

            }
            // A 1 dp gray line under the row acts as the bar's divider.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 1.dp)
                    .background(color = Color.Gray, shape = RectangleShape)
                    .shadow(elevation = 5.dp, shape = RectangleShape)
            )
        }

    }
}

// Selects the page with the given id; without an id, falls back to the saved id and then to the default page.
fun syncSelectedPage(context: Context, page: MutableState<GetPageRubika?>, viewModelUserRubika: MutableState<List<GetPageRubika>>, pageId: String?) {

    val utilHandler = ActivityUtil(context)

    // With an explicit id, as from a pick in EditPage, the id is saved and set in
    // ThisApp.pageRubikaId even if no listed page has that id; in that case page keeps its
    // previous value.
    if (pageId != null) {
        utilHandler.saveString("pageRubikaId", pageId)

        // Every item is checked, so if ids repeat, the last match wins.
        for (item in viewModelUserRubika.value) {
            if (pageId == item.id) {
                page.value = item
            }
        }
        ThisApp.pageRubikaId.value = pageId
    } else {
        // Without an id, a saved id takes priority. If the key exists but matches no page, page is
        // left as it was here.
        if (utilHandler.dataPreferences.contains("pageRubikaId")) for (item in viewModelUserRubika.value) {
            if (utilHandler.dataPreferences.getString("pageRubikaId", "") == item.id) {
                page.value = item
                ThisApp.pageRubikaId.value = item.id
            }
        }
        else for (item in viewModelUserRubika.value) {
            // With no saved id, each default page is applied and saved, so with several defaults
            // the last one wins.
            if (item.is_default) {
                page.value = item
                ThisApp.pageRubikaId.value = item.id
                utilHandler.saveString("pageRubikaId", item.id)
            }
        }


        // Final fallback, used when nothing above selected a page. Example: pages A (id 1) and B
        // (id 2, default) with saved id 7 leave page null above, so B is selected and 2 replaces 7
        // as the saved id. If no page is default, page stays null.
        if (page.value == null) for (item in viewModelUserRubika.value) {
            if (item.is_default) {
                page.value = item
                ThisApp.pageRubikaId.value = item.id
                utilHandler.saveString("pageRubikaId", item.id)
            }
        }
    }
}

/**
 * Boolean state that TopAppViewBase checks before loading pages and that is passed to
 * JobServerHandel; PageCounterInitializer builds it on first read.
 */
val getPageCounter by lazy(PageCounterInitializer)

/**
 * Boolean state that chooses the refresh or the edit icon on the avatar badge; RefInitializer
 * creates it on first read.
 */
val ref by lazy(RefInitializer)

/**
 * Loading flag shared by the request, the picker and the avatar; true shows the spinner in the
 * avatar's place. It is private, so code in other files reaches it only through these functions.
 */
private val isLoadings by lazy(IsLoadingsInitializer)

/** The title font of the top bar. */
val iran_yekan = FontFamily(Font(R.font.iran_yekan))

/** The greeting for the hour of the day, in front of the page's name. */
fun getCurrentGreeting(): String = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
    in 5..11 -> "صبح بخیر"
    in 12..16 -> "ظهر بخیر"
    in 17..20 -> "عصر بخیر"
    else -> "شب بخیر"
}

/**
 * Asks the app server for the pages of the account with this auth (method getAllPagesAccount),
 * keeps them in pages and selects the saved or the default one; a job in the answer is handed
 * back through job.
 */
fun getAllPagesAccountRequestTask(
    auth: String,
    model: AppApiViewModel,
    activity: MainActivity,
    isLoading: MutableState<Boolean>,
    pages: MutableState<List<GetPageRubika>>,
    page: MutableState<GetPageRubika?>,
    job: MutableState<ServerJob?>
) {
    // pages is replaced before syncSelectedPage runs because the sync searches that list. A null
    // list becomes empty, which leaves page unchanged. onFailure does nothing, so after a failure
    // pages, page and job keep their values.
    model.getAllPagesAccountRequest(
        activity,
        isLoading,
        onFailure = {},
        onSuccess = { response ->
            pages.value = response.data?.pages ?: listOf()
            syncSelectedPage(activity, page, pages, null)
            job.value = response.data?.job
        },
        serverRequest = ServerRequest(data = GetAllPagesAccount(AccountInformation(auth)), method = "getAllPagesAccount")
    )
}
