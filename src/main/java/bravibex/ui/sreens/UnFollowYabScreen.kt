@file:JvmName("UnFollowYabScreenKt")
@file:JvmMultifileClass

package bravibex.ui.sreens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import bravibex.MainActivity
import bravibex.db.model.ChartUnfollowYabEntity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.PageRubika
import bravibex.ui.theme.AccentColor
import bravibex.ui.theme.IconTintColor
import bravibex.ui.theme.MenuBackgroundColor
import bravibex.ui.theme.SubtitleTextColor
import bravibex.ui.theme.textColor
import bravibex.util.ActivityUtil
import bravibex.viewmodel.AppApiViewModel

/**
 * Followers of the logged-in page fetched so far; each answered page is appended.
 */
val followersList: MutableState<List<PageRubika>> by lazy(FollowersListInitializer)

/**
 * Followings of the logged-in page fetched so far; each answered page is appended.
 */
val followingsList: MutableState<List<PageRubika>> by lazy(FollowingsListInitializer)

/**
 * The chart row (followers and followings counts per refresh) of the logged-in page.
 */
val dataChartPage: MutableState<ChartUnfollowYabEntity?> by lazy(DataChartPageInitializer)

/**
 * Set by the refresh action: the next page information load goes on to fetch the lists.
 */
var isDataLoaded = false

/**
 * When true, a successful page information load starts the follower fetch.
 */
var startEserver = false

/**
 * One analytics cell: its title and the pages it lists.
 */
data class AnalyticsFilter(
    val title: String,
    val list: List<PageRubika>
)

/**
 * Rebuilds listAnalytics from the stored page: the current lists against each other and against
 * the base lists kept when the page was first stored.
 */
fun computeAnalytics() {
    val analytics = mutableListOf<AnalyticsFilter>()
    val pageRubika = page.value
    if (pageRubika != null) {
        val followers = pageRubika.followers.map { it.id }.toSet()
        val followings = pageRubika.followings.map { it.id }.toSet()
        val followersBase = pageRubika.followersBase.map { it.id }.toSet()
        val followingsBase = pageRubika.followingsBase.map { it.id }.toSet()

        analytics.add(AnalyticsFilter("فالوور ها", pageRubika.followers))
        analytics.add(AnalyticsFilter("فالوویینگ ها", pageRubika.followings))
        analytics.add(AnalyticsFilter("کسانی که فالو بک نداده اند", pageRubika.followings.filter { it.id !in followers }))
        analytics.add(AnalyticsFilter("کسانی که فالو بک نداده اید", pageRubika.followers.filter { it.id !in followings }))
        analytics.add(AnalyticsFilter("کسانی که تازه فالو کرده اید", pageRubika.followings.filter { it.id !in followingsBase }))
        analytics.add(AnalyticsFilter("کسانی که تازه فالو کرده اند", pageRubika.followers.filter { it.id !in followersBase }))
        analytics.add(AnalyticsFilter("کسانی که تازه آنفالو کرده اید", pageRubika.followingsBase.filter { it.id !in followings }))
        analytics.add(AnalyticsFilter("کسانی که تازه آنفالو کرده اند", pageRubika.followersBase.filter { it.id !in followers }))
    }
    listAnalytics.clear()
    listAnalytics.addAll(analytics)
}

/**
 * Drops the lists fetched so far and the paging cursor, then reloads the stored page and chart.
 */
fun resetState(
    pageRubikaViewModel: PageRubikaViewModel,
    chartUnfollowYabViewModel: ChartUnfollowYabViewModel
) {
    nextId.value = null
    followersList.value = emptyList()
    followingsList.value = emptyList()
    recoveryData(pageRubikaViewModel, chartUnfollowYabViewModel)
}

/**
 * One analytics cell; a click opens its list.
 */
@Composable
fun ItemView(
    title: String,
    count: String,
    list: List<Any>,
    navController: NavHostController
) {
    Card(
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AccentColor),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = itemViewOnClick(navController, list))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(count, color = textColor, fontSize = intToSp(16), fontWeight = FontWeight.Bold)
            Text(title, color = SubtitleTextColor, fontSize = intToSp(12), textAlign = TextAlign.Center)
        }
    }
}

/**
 * Requests the followers page after the cursor in nextId; each new cursor requests the next page.
 */
@Composable
fun GetPageFollowers(
    activity: MainActivity,
    usersRubikaViewModel: UsersRubikaViewModel,
    appApiViewModel: AppApiViewModel,
    nextId: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    getFollower: MutableState<Boolean>,
    count: Int,
    job: MutableState<ServerJob?>
) {
    // State handed to the request itself; the callbacks report through isLoading
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(key1 = nextId.value) {
        loadPageFollowers(
            nextId,
            usersRubikaViewModel,
            appApiViewModel,
            activity,
            loading,
            isLoading,
            getFollower,
            count,
            job
        )
    }
}

/**
 * Requests the followings page after the cursor in nextId; each new cursor requests the next page.
 */
@Composable
fun GetPageFollowings(
    activity: MainActivity,
    usersRubikaViewModel: UsersRubikaViewModel,
    appApiViewModel: AppApiViewModel,
    nextId: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    job: MutableState<ServerJob?>,
    count: Int,
    getFollowing: MutableState<Boolean>,
    pageRubikaViewModel: PageRubikaViewModel,
    refreshTime: String
) {
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(key1 = nextId.value) {
        requestPageFollowers(
            activity,
            usersRubikaViewModel,
            appApiViewModel,
            nextId,
            loading,
            isLoading,
            count,
            getFollowing,
            job,
            pageRubikaViewModel,
            refreshTime
        )
    }
}

@Composable
fun UnFollowYabScreen(
    navController: NavHostController,
    activity: MainActivity,
    viewModel: UsersRubikaViewModel
) {
    val appApiViewModel: AppApiViewModel = hiltViewModel()
    // Taken from the activity, as the fetch steps do, so they all share the chart rows observed here
    val pageRubikaViewModel = ViewModelProvider(activity)[PageRubikaViewModel::class.java]
    val chartUnfollowYabViewModel = ViewModelProvider(activity)[ChartUnfollowYabViewModel::class.java]
    val isLoading = remember(calculation = AnalyticsRubikaDataLoading)
    val job = remember { mutableStateOf<ServerJob?>(null) }
    val showMenu = remember { mutableStateOf(false) }
    val infoRequest = remember { mutableIntStateOf(0) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Lists left half fetched are dropped and the stored page reloaded on each entry
    LaunchedEffect(Unit, block = unFollowYabScreenReset(pageRubikaViewModel, chartUnfollowYabViewModel))
    LaunchedEffect(Unit) {
        chartUnfollowYabViewModel.getAll()
            .observe(lifecycleOwner, unFollowYabScreenOnChange(chartUnfollowYabViewModel))
    }

    // A refresh request loads the page information again; after the refresh action it goes on to
    // fetch the lists
    LaunchedEffect(refreshInfoMyPage.value) {
        if (refreshInfoMyPage.value) {
            refreshInfoMyPage.value = false
            startEserver = isDataLoaded
            isLoading.value = true
            infoRequest.intValue++
        }
    }
    if (infoRequest.intValue > 0) {
        key(infoRequest.intValue) {
            GetMyeInfoPageRequest(
                activity,
                viewModel,
                appApiViewModel,
                isLoading,
                informationPage,
                job,
                pageRubikaViewModel
            )
        }
    }

    if (startGetFollower.value) {
        PageFollowersContent(
            activity,
            viewModel,
            appApiViewModel,
            nextId,
            isLoading,
            startGetFollower,
            informationPage.value?.follower?.toInt() ?: 0,
            job
        ).invoke()
        AlertDialog(
            onDismissRequest = ResetFollowStateA(pageRubikaViewModel, chartUnfollowYabViewModel),
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = ResetFollowStateB(pageRubikaViewModel, chartUnfollowYabViewModel)) {
                    Text("انصراف")
                }
            },
            title = { Text("درحال دریافت فالوور های پیج شما") },
            text = {
                Text(
                    (informationPage.value?.follower ?: "0") + " از " + followersList.value.size,
                    fontSize = intToSp(16),
                    color = textColor,
                    fontWeight = FontWeight.Bold
                )
            }
        )
    }
    if (startGetFollowing.value) {
        PageFollowingsContent(
            activity,
            viewModel,
            appApiViewModel,
            nextId,
            isLoading,
            job,
            informationPage.value?.following?.toInt() ?: 0,
            startGetFollowing,
            pageRubikaViewModel,
            informationPage.value?.refreshed ?: "null"
        )
        AlertDialog(
            onDismissRequest = ResetFollowStateC(pageRubikaViewModel, chartUnfollowYabViewModel),
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = ResetFollowStateD(pageRubikaViewModel, chartUnfollowYabViewModel)) {
                    Text("انصراف")
                }
            },
            title = { Text("درحال دریافت فالوویینگ های پیج شما") },
            text = ComposableSingletonsUnFollowYabScreenKt5.lambda1
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 12.dp, end = 12.dp, top = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                Icon(
                    Icons.Default.MoreVert,
                    contentDescription = "",
                    tint = IconTintColor,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50.dp))
                        .clickable(onClick = ToggleStateAction(showMenu))
                )
                DropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = { showMenu.value = false },
                    modifier = Modifier.background(MenuBackgroundColor, RectangleShape)
                ) {
                    DropdownMenuItem(
                        text = { Text("تازه سازی") },
                        onClick = ResetWithRewardAction(showMenu)
                    )
                    DropdownMenuItem(
                        text = { Text("بازنشانی") },
                        onClick = ConfirmDialogAction(activity, showMenu, pageRubikaViewModel, chartUnfollowYabViewModel)
                    )
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    informationPage.value?.name ?: "",
                    color = textColor,
                    fontSize = intToSp(14),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    informationPage.value?.username ?: "",
                    color = SubtitleTextColor,
                    fontSize = intToSp(12)
                )
                if (page.value != null) {
                    Text(
                        refreshTime.value,
                        modifier = Modifier.alpha(0.5f),
                        color = SubtitleTextColor,
                        fontSize = intToSp(10)
                    )
                }
            }
            GlideImage(
                imageModel = ProfileNameProvider,
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                ),
                modifier = Modifier
                    .size(65.dp)
                    .clip(RoundedCornerShape(50.dp))
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        if (isLoading.value || refreshDataLoading.value) {
            CircularProgressIndicator(color = AccentColor)
            if (refreshDataLoading.value) {
                Text(refreshDataLoadingText.value, color = textColor, fontSize = intToSp(12))
            }
        } else if (page.value == null) {
            // Nothing stored yet for this page: the lists are fetched from the start button
            if (informationPage.value != null) {
                FollowLimitButtonCard(activity).invoke(this)
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.weight(1f),
                content = AnalyticsGridContent(navController)
            )
        }
    }

    job.value?.let {
        ActivityUtil(activity).JobServerHandel(it)
    }
}
