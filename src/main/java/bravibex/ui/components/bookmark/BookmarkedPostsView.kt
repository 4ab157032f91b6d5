/*
 * Shows a grid of the user's bookmarked posts for the current page and loads them from the server
 * in batches. Top-level lazy states hold the list, the loading flags, the paging cursor and the
 * page they belong to, so they outlive this screen's composition. BookmarkedPostsView composes
 * GetBookmarkedPostsRequest while refreshBookmarkedPosts is true. The request runs once each time
 * it enters composition, appends the batch to the shared list and clears that flag, which drops it
 * from composition. Reaching the last grid cell sets the flag again with a new cursor.
 */
package bravibex.ui.components.bookmark

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetBookmarkedPosts
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.GetBookmarkedPosts as GetBookmarkedPostsResponse
import bravibex.model.response.methods.MediaRubino
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.primary
import bravibex.ui.theme.secondary
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

/**
 * Starts true so the first composition fetches the first batch; the request callbacks clear it to
 * end a fetch, and the grid sets it again to ask for the next batch.
 */
val refreshBookmarkedPosts = lazy { mutableStateOf(true) }
/**
 * Posts from all fetched batches of the current page; batches are appended, and the list is
 * cleared only on a page switch.
 */
val bookmarkedPostsList = lazy { mutableStateListOf<MediaRubino>() }
/**
 * Handed to the view model as its loading state; here it only picks between the first-load message
 * and the small spinner under the grid.
 */
val isGetBookmarkedPostsLoading = lazy { mutableStateOf(false) }
/**
 * Turns false after the server returns an empty batch, which stops further paging until the page
 * changes.
 */
val hasAccessGoNext = lazy { mutableStateOf(true) }
/**
 * Paging cursor: empty for the first batch, otherwise the post_id of the last post shown.
 */
var lastPostId :String = ""
/**
 * Page id the cached state belongs to; it starts as the text null, and the first comparison with
 * the current page decides whether to reset.
 */
val page = lazy {
    mutableStateOf("null")
}
@Composable
fun BookmarkedPostsView(
    navController: NavHostController,
    mainActivity: MainActivity,
    viewModelUser: UsersRubikaViewModel
)
{
    // Reset the cached list when the selected page has changed
    if (page.value.value != ThisApp.pageRubikaId.value){
        // Setting the flag here makes this same composition start a first-batch request just
        // below.
        refreshBookmarkedPosts.value.value = true
        bookmarkedPostsList.value.clear()
        isGetBookmarkedPostsLoading.value.value = false
        hasAccessGoNext.value.value = true
        // An empty cursor makes the next request ask for the first batch.
        lastPostId = ""
        // Recording the new page means this reset runs once per page switch and not on every
        // recomposition.
        page.value.value =  ThisApp.pageRubikaId.value
    }
    if (refreshBookmarkedPosts.value.value) {
        // The request composable exists only while the flag is true. When a callback clears the
        // flag it leaves composition, and setting the flag later brings it back, so its
        // LaunchedEffect runs again with the lastPostId current at that moment.
        GetBookmarkedPostsRequest(
            mainActivity, viewModelUser,
            loadingState = isGetBookmarkedPostsLoading.value,
            postsList = bookmarkedPostsList.value,
            lastPostIdValue = lastPostId,
            hasAccessState = hasAccessGoNext.value,
            isLoadingState = refreshBookmarkedPosts.value
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Pill-shaped clickable label that navigates to the search route.
            Row(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(50))
                    .clickable(role = Role.Button) {
                        navController.navigate("search")
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.ArrowBackIosNew,
                    contentDescription = "",
                    modifier = Modifier.size(14.dp),
                    tint = primary
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = "دیگران",
                    color = primary,
                    fontSize = intToSp(12),
                    textAlign = TextAlign.Center
                )

            }

            Text(
                text = "مشاهده پست های نشان شده شما",
                modifier = Modifier.fillMaxWidth(),
                color = secondary,
                fontSize = intToSp(18),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        }
        Spacer(modifier = Modifier.height(25.dp))
        // The full-width loading message appears only while the first batch is loading; once posts
        // exist, later loads show the small spinner under the grid.
        if (isGetBookmarkedPostsLoading.value.value && bookmarkedPostsList.value.isEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "... در حال دریافت لیست پست های نشان شده شما",
                    modifier = Modifier
                        .alpha(0.5f),
                    color = secondary,
                    fontSize = intToSp(12),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(11.dp))
                CircularProgressIndicator(
                    Modifier
                        .size(10.dp),
                    strokeWidth = 1.dp
                )
            }
        } else {
            // Shown when nothing is loading and no posts are held, including after a first batch
            // that came back empty.
            if (bookmarkedPostsList.value.isEmpty()) {
                Text(
                    text = " پست نشان شده برای نمایش وجود ندارد",
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(0.5f),
                    color = secondary,
                    fontSize = intToSp(15),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                )
                {
                    // Each column is fixed at a quarter of the screen width in dp. For example, a
                    // 400 dp wide screen gives 100 dp cells, about four per row, and SpaceBetween
                    // spreads any leftover space.
                    LazyVerticalGrid(
                        columns = GridCells.FixedSize((ActivityUtil(mainActivity).getScreenWidthDp() / 4).dp),
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Items are indexed by position, so the index can be compared with the
                        // list size to spot the last cell.
                        items(bookmarkedPostsList.value.size) { item ->
                            BookmarkedPostsItemView(
                                mainActivity = mainActivity,
                                mediaRubino = bookmarkedPostsList.value[item],
                            )
                            // Reaching the last item requests the next page
                            if (bookmarkedPostsList.value.size - 1 == item) {
                                // Only one fetch runs at a time: the flag must be false, meaning
                                // the last request ended, and paging must not have hit an empty
                                // batch. For example, with 24 posts, composing index 23 stores
                                // that post's id as the cursor and sets the flag, which recomposes
                                // the screen and launches the next request.
                                if (!refreshBookmarkedPosts.value.value && hasAccessGoNext.value.value) {
                                    lastPostId = bookmarkedPostsList.value[item].post_id.toString();
                                    refreshBookmarkedPosts.value.value = true
                                }
                            }
                        }
                    }
                    if (isGetBookmarkedPostsLoading.value.value && bookmarkedPostsList.value.isNotEmpty()) {
                        Box(
                            Modifier
                                .size(30.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }


    }

}

/**
 * Sends one getBookmarkedPosts request each time it enters composition and writes the result into
 * the caller's states. loadingState goes to the view model, posts are appended to postsList and an
 * empty batch clears hasAccessState. isLoadingState is cleared when the request ends and no server
 * job was received.
 */
@Composable
fun GetBookmarkedPostsRequest(
    mainActivity: MainActivity,
    usersViewModel: UsersRubikaViewModel,
    appApiViewModel: AppApiViewModel = hiltViewModel(),
    loadingState: MutableState<Boolean>,
    postsList: SnapshotStateList<MediaRubino>,
    lastPostIdValue: String,
    hasAccessState: MutableState<Boolean>,
    isLoadingState: MutableState<Boolean>
) {
    // Holds a job returned with a response; while it is set, the callbacks leave isLoadingState
    // unchanged and the branch at the end passes the job on instead.
    val job = remember { mutableStateOf<ServerJob?>(null) }

    // The constant key makes the effect run once per entry into composition; lastPostIdValue is
    // the value captured at that entry.
    LaunchedEffect(false) {
        // Reads the first stored user's auth, so the user list must not be empty when a fetch
        // starts.
        val auth = usersViewModel.usersRubikaList.value[0].auth
        val page = ThisApp.pageRubikaId.value
        val accountInformation = AccountInformation(auth, page)
        val getPosts = GetBookmarkedPosts(lastPostIdValue, accountInformation)
        val request = ServerRequest(
            data = getPosts,
            method = "getBookmarkedPosts"
        )
        appApiViewModel.getBookmarkedPostsRequest(
            activity = mainActivity,
            isLoading = loadingState,
            onFailure = {
                if (job.value == null) isLoadingState.value = false
            },
            onSuccess = {
                if (it.data != null && (it.data as GetBookmarkedPostsResponse).job != null) {
                    // A job is stored whatever the status, and storing it recomposes this function
                    // so the job branch at the end runs.
                    job.value = (it.data as GetBookmarkedPostsResponse).job
                }
                if (it.status == "OK") {
                    // The casts and non-null assertions below throw on an unexpected payload; the
                    // catch shows the message and ends the fetch unless a job is held.
                    try {
                        if (it.data == null)
                         {
                            HandelError(mainActivity).showError("isDataNull", 0, false)
                            if (job.value == null) isLoadingState.value = false

                        }
                        else {

                            // A null bookmarkedPosts fails the assertion on the next line and
                            // lands in the catch.
                            val postsInput = (it.data!! as GetBookmarkedPostsResponse).bookmarkedPosts
                            if (postsInput!!.isNotEmpty()) {
                                for (po in (it.data!! as GetBookmarkedPostsResponse).bookmarkedPosts!!) {
                                    postsList.add(po)
                                }
                                if (job.value == null) isLoadingState.value = false
                            } else {
                                // An empty batch means no more posts, so the grid stops requesting
                                // further pages.
                                hasAccessState.value = false
                                if (job.value == null) isLoadingState.value = false
                            }
                        }

                    } catch (e: Exception) {
                        HandelError(mainActivity).showError(e.message.toString(), 0, false)
                        if (job.value == null) isLoadingState.value = false
                    }

                } else {
                    // When the status is not OK and there is no job, the server message is shown,
                    // or a fixed text if it is null. The fetch then ends, so reaching the last
                    // cell again can retry.
                    if (job.value == null) {
                        ActivityUtil(mainActivity).showToast(it.message ?: "خطای سروری رخ داده است" , 0 , false)
                        isLoadingState.value = false
                    }
                }
            },
            serverRequest = request
        )
    }
    // Runs on every recomposition while a job is stored, passing the job and the refresh flag to
    // JobServerHandel.
    job.value?.let {
        ActivityUtil(mainActivity).JobServerHandel(it, isLoadingState)
    }
}
