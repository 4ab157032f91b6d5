/*
 * Shows the profile page of a searched account and loads its details and posts from the server
 * through AppApiViewModel. fetchPageInfo clears the file-level cursor and post list, then sends
 * getPageInfo; on success it fills pageInfo and may set isPage. Once isPage is true,
 * pageRubikaView composes GetPagePosts, which runs fetchPagePosts for the first batch. Later
 * batches run whenever postsLoadingState turns true, and each is appended to the shared postsList.
 * Both fetch functions store any ServerJob the server returns and clear their loading flags only
 * when no job is pending. pageRubikaView then passes the job to JobServerHandel.
 */
package bravibex.ui.components.page

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.TabRow as Material3TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.model.UsersRubikaEntity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetPageInfo
import bravibex.model.request.methods.GetPagePosts
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.InformationPage
import bravibex.model.response.methods.MediaRubino
import bravibex.model.response.methods.SearchPage
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.SubtitleColor
import bravibex.ui.theme.primary
import bravibex.ui.theme.primaryRedMuted
import bravibex.ui.theme.progressColor
import bravibex.ui.theme.secondary
import bravibex.ui.theme.tabRowColor
import bravibex.ui.theme.textColor
import bravibex.ui.theme.white
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

/**
 * File-level state shared by pageRubikaView, PostGrid and the fetch functions: the cursor of the
 * next batch of posts, the flag that asks for it, and the posts of the page on screen.
 */
var currentPageId = ""
/**
 * pageRubikaView reassigns this to its remembered state on every composition. The fetch functions
 * and the grid therefore all read and write the instance the current screen holds.
 */
var postsLoadingState: MutableState<Boolean> = mutableStateOf(false)
/**
 * pageRubikaView also swaps this for its remembered list. fetchPagePosts appends through
 * getPostsList(), so posts land in whatever list the current screen installed.
 */
private var postsList = SnapshotStateList<MediaRubino>()
fun getPostsList(): SnapshotStateList<MediaRubino> = postsList

/**
 * Loads the page's information and decides whether the page has posts to show. Results come back
 * through the view model's onSuccess and onFailure callbacks. isLoadingPost is cleared on every
 * path, but only when no server job is pending. A page counts as having posts only when
 * profile_status is true and the post count is above zero. A missing information block shows a
 * toast and leaves the screen.
 */
suspend fun fetchPageInfo(
    postInfo: String,
    usersRubikaViewModel: UsersRubikaViewModel,
    viewModelApi: AppApiViewModel,
    activity: MainActivity,
    isLoading: MutableState<Boolean>,
    isLoadingPost: MutableState<Boolean>,
    pageInfo: MutableState<InformationPage?>,
    isPage: MutableState<Boolean>,
    navHostController: NavHostController,
    job: MutableState<ServerJob?>
) {

    // Clearing the cursor before the request makes a new page start from its first batch. Clearing
    // the list drops the posts of the page shown before.
    currentPageId = ""
    getPostsList().clear()

    // The auth of the first stored account is used, so at least one account must be stored before
    // this runs. The second AccountInformation field is the app-wide pageRubikaId.
    val serverRequest = ServerRequest(
        data = GetPageInfo(
            postInfo,
            AccountInformation(
                (usersRubikaViewModel.usersRubikaList.value as List<UsersRubikaEntity>)[0].auth,
                ThisApp.pageRubikaId.value as String
            )
        ),
        method = "getPageInfo"
    )

    // isLoading is handed to the view model, which drives it for this request. Only isLoadingPost
    // is managed by the callbacks below.
    viewModelApi.getPageInfoRequest(
        activity = activity,
        isLoading = isLoading,
        onFailure = {
            if (job.value == null) {
                // While a job is pending, the flag is left set so that the job's handling decides
                // when loading ends.
                isLoadingPost.value = false
            }
        },
        onSuccess = { response ->
            if (response.data?.job != null) {
                // The job is stored before the status check. This lets a response that is not OK
                // still hand its job to the screen.
                job.value = response.data.job
            }
            if (response.status == "OK") {
                try {
                    // An OK status with no data is treated as an error. The loading flag is
                    // cleared because nothing more will arrive.
                    if (response.data == null) {
                        HandelError(activity).showError(
                            "isDataNull",
                            0,
                            false
                        )
                        if (job.value == null) {
                            isLoadingPost.value = false
                        }

                    } else {
                        if (response.data.information != null) {
                            pageInfo.value = response.data.information
                            // post is a string count. For example, "12" gives 12 and sets isPage,
                            // while "0" or null gives 0 and leaves it false. A value that is not a
                            // plain integer makes toInt() throw NumberFormatException, which the
                            // catch below shows as an error.
                            if (pageInfo.value!!.profile_status == true) {
                                if ((pageInfo.value!!.post?.toInt() ?: 0) > 0) {
                                    isPage.value = true
                                }

                            }
                        } else {
                            // The server's message is shown when present, else the fixed fallback
                            // text. Then the screen is popped, because there is nothing to draw.
                            ActivityUtil(activity).showToast(
                                response.message ?: "خطا",
                                0,
                                false
                            )
                            navHostController.navigateUp()
                        }
                        if (job.value == null) {
                            isLoadingPost.value = false
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the success path, including a failed number parse, is shown
                    // through HandelError instead of crashing the callback.
                    HandelError(activity).showError(
                        e.message.toString(),
                        0,
                        false
                    )
                    if (job.value == null) {
                        isLoadingPost.value = false
                    }

                }
            } else {
                // A response that is not OK is reported only when no job came with it; a pending
                // job is left to its handler.
                if (job.value == null) {
                    ActivityUtil(activity).showToast(
                        response.message ?: "خطای سروری رخ داده است",
                        0,
                        false
                    )
                    isLoadingPost.value = false
                }
            }
        },
        serverRequest = serverRequest
    )


}

/**
 * Fetches one batch of a page's posts and appends it to the shared list. The loading flag is
 * cleared after a non-empty batch, on errors, and on responses that are not OK, each time only
 * when no job is pending. An empty batch adds nothing and leaves the flag as it was.
 */
suspend fun fetchPagePosts(
    viewModelApi: AppApiViewModel,
    isLoading: MutableState<Boolean>,
    pagePostId: String,
    usersRubikaViewModel: UsersRubikaViewModel,
    activity: MainActivity,
    isLoadingPost: MutableState<Boolean>,
    job: MutableState<ServerJob?>
) {


    // nextId is the cursor that fetchPageInfo resets, so each call to this function pages on from
    // whatever that cursor holds.
    val serverRequest = ServerRequest(
        data = GetPagePosts(
            pageId = pagePostId,
            nextId = currentPageId,
            AccountInformation(
                auth = (usersRubikaViewModel.usersRubikaList.value as List<UsersRubikaEntity>)[0].auth,
                pageId = ThisApp.pageRubikaId.value as String
            )
        ),
        method = "getPagePosts"
    )


    // isLoading is the screen's posts flag, passed through for the view model to drive during the
    // request.
    viewModelApi.getPagePostsRequest(
        activity = activity,
        isLoading = isLoading,
        onFailure = {
            if (job.value == null) {
                // As in fetchPageInfo, a pending job keeps the flag set.
                isLoadingPost.value = false
            }
        },
        onSuccess = { response ->
            if (response.data?.job != null) {
                // The job is recorded even when the status below is not OK.
                job.value = response.data.job
            }
            if (response.status == "OK") {
                try {
                    if (response.data == null) {
                        // An OK status with no data shows an error and ends this load.
                        HandelError(activity).showError(
                            "isDataNull",
                            0,
                            false
                        )
                        if (job.value == null) {
                            isLoadingPost.value = false
                        }
                    } else {
                        // If posts is null, the !! throws NullPointerException, which the catch
                        // below turns into an error message.
                        if (response.data!!.posts!!.isNotEmpty()) {
                            for (item in response.data!!.posts!!) {
                                // Items are appended, never replaced, so batches pile up in the
                                // order they arrive.
                                getPostsList().add(item)
                            }

                            // The flag is cleared only after items were added, which ends the load
                            // that asked for this batch.
                            if (job.value == null) {
                                isLoadingPost.value = false
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors from parsing the batch are shown rather than thrown.
                    HandelError(activity).showError(
                        e.message.toString(),
                        0,
                        false
                    )
                    if (job.value == null) {
                        isLoadingPost.value = false
                    }
                }
            } else {
                // A response that is not OK produces a toast only when no job is pending.
                if (job.value == null) {
                    ActivityUtil(activity).showToast(
                        response.message ?: "خطای سروری رخ داده است",
                        0,
                        false
                    )
                    isLoadingPost.value = false
                }
            }
        },
        serverRequest = serverRequest
    )

}

/**
 * Runs fetchPageInfo for a post id from composition. It keeps its own pageInfo, so the information
 * it loads stays inside this composable. Only the flags, isPage and job passed in reflect the
 * result.
 */
@Composable
fun GetPageInfoRequest(
    postId: String,
    activity: MainActivity,
    usersRubikaViewModel: UsersRubikaViewModel,
    viewModelApi: AppApiViewModel,
    isLoading: MutableState<Boolean>,
    isLoadingPost: MutableState<Boolean>,
    job: MutableState<ServerJob?>,
    navHostController: NavHostController,
    isPage: MutableState<Boolean>
) {

    val pageInfo = remember { mutableStateOf<InformationPage?>(null) }

    // Keyed on postId, the fetch restarts when the id changes, and the previous run is cancelled.
    LaunchedEffect(postId) {
        fetchPageInfo(
            postInfo = postId,
            usersRubikaViewModel = usersRubikaViewModel,
            viewModelApi = viewModelApi,
            activity = activity,
            isLoading = isLoading,
            isLoadingPost = isLoadingPost,
            pageInfo = pageInfo,
            isPage = isPage,
            navHostController = navHostController,
            job = job
        )
    }

}

/**
 * Requests the first batch of a page's posts. Its local isLoadingPost starts true and is not read
 * anywhere else. The caller observes the request through isLoading and job.
 */
@Composable
fun GetPagePosts(
    isLoading: MutableState<Boolean>,
    job: MutableState<ServerJob?>,
    postId: String,
    activity: MainActivity,
    usersRubikaViewModel: UsersRubikaViewModel,
    viewModelApi: AppApiViewModel
) {
    val isLoadingPost = remember { mutableStateOf(true) }

    // Runs once for each postId while this composable stays in composition. If the caller stops
    // composing it and later composes it again, the effect starts over and the batch is fetched
    // again.
    LaunchedEffect(postId) {
        fetchPagePosts(
            viewModelApi = viewModelApi,
            isLoading = isLoading,
            pagePostId = postId,
            usersRubikaViewModel = usersRubikaViewModel,
            activity = activity,
            isLoadingPost = isLoadingPost,
            job = job
        )
    }
}

/**
 * Called from a SideEffect, so the bar colours are reapplied after every successful recomposition
 * of the page.
 */
fun setSystemBarColors(systemUiController: SystemUiController) {
    systemUiController.setStatusBarColor(primaryRedMuted)
    systemUiController.setNavigationBarColor(white)
}

fun navigateBack(navHostController: NavHostController) {
    navHostController.navigateUp()
}

/**
 * The page of a searched profile: a header with the picture, counts, name and bio, the highlights,
 * then tabs for the posts and the stories. Posts are paged: PostGrid asks for the next batch when
 * its last post is drawn.
 */
@Composable
fun pageRubikaView(
    activity: MainActivity,
    page: SearchPage,
    navController: NavHostController,
    viewModel: UsersRubikaViewModel
) {
    // hiltViewModel gives the view model scoped to the current navigation entry, so it lives as
    // long as this screen's back stack entry.
    val viewModelApi: AppApiViewModel = hiltViewModel()
    val systemUiController = rememberSystemUiController()
    // Network flags of the info request and of the posts requests, driven by the view model.
    val isLoading = remember(PageRubikaViewIsLoadingInitial.instance)
    // The posts flag is shown as a small spinner under the grid and is handed to every posts
    // request.
    val isLoadingPosts = remember(PageRubikaViewIsLoadingPostsInitial.instance)
    // True until the page information has been got.
    val isLoadingPage = remember(PageRubikaViewGetInitial.instance)
    // Assigning the file-level vars during composition writes the same remembered instance each
    // time. This keeps PostGrid and the fetch functions bound to this screen's state.
    postsLoadingState = remember(PageRubikaViewGetPostsInitial.instance)
    postsList = remember(PageRubikaViewPostsListInitial.instance)
    val pageInfo = remember { mutableStateOf<InformationPage?>(null) }
    // Becomes true only in fetchPageInfo, and only for a profile that reports at least one post.
    val isPage = remember { mutableStateOf(false) }
    val job = remember { mutableStateOf<ServerJob?>(null) }
    // Index 0 is the posts tab and index 1 is the stories tab, matching the titles given to TabRow
    // below.
    val tabState = remember { mutableIntStateOf(0) }

    SideEffect {
        setSystemBarColors(systemUiController)
    }

    // Keyed on page.id, so opening another page restarts the info request, which also resets the
    // cursor and the post list.
    LaunchedEffect(page.id) {
        fetchPageInfo(
            postInfo = page.id,
            usersRubikaViewModel = viewModel,
            viewModelApi = viewModelApi,
            activity = activity,
            isLoading = isLoading,
            isLoadingPost = isLoadingPage,
            pageInfo = pageInfo,
            isPage = isPage,
            navHostController = navController,
            job = job
        )
    }
    // The first batch is asked for once the page is known to have posts.
    if (isPage.value) {
        // Passed positionally: isLoadingPosts becomes GetPagePosts' isLoading.
        GetPagePosts(isLoadingPosts, job, page.id, activity, viewModel, viewModelApi)
    }
    // Each further batch is asked for by PostGrid, which sets the cursor first; the flag is cleared
    // when the batch has come in.
    if (postsLoadingState.value) {
        // This effect starts when the flag turns true and is cancelled when the flag turns false
        // and the branch leaves composition. Each rise of the flag therefore triggers one fetch.
        // Passing postsLoadingState as isLoadingPost is what lowers the flag once the batch is in.
        LaunchedEffect(Unit) {
            fetchPagePosts(viewModelApi, isLoadingPosts, page.id, viewModel, activity, postsLoadingState, job)
        }
    }
    job.value?.let {
        // Runs on every recomposition while a job is stored. It receives isLoadingPage, which the
        // fetch functions leave set while a job exists.
        ActivityUtil(activity).JobServerHandel(it, isLoadingPage)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp, start = 12.dp, end = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty content description gives the back button no spoken label.
            Icon(
                imageVector = Icons.Outlined.ArrowBackIosNew,
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable(role = Role.Button) { navigateBack(navController) },
                tint = primary
            )
            // Tapping the username copies it and confirms with a toast.
            Text(
                text = page.username,
                modifier = Modifier.clickable { copyPageUsername(activity, page) },
                color = textColor,
                fontSize = intToSp(16),
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each count stays "0" until the page information arrives, because PageCount falls
            // back on null.
            PageCount(pageInfo.value?.following, "فالوویینگ ها")
            PageCount(pageInfo.value?.follower, "فالوور ها")
            PageCount(pageInfo.value?.post, "پست ها")
            GlideImage(
                imageModel = ProfileGetter(page),
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape),
                imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop),
                loading = ComposableSingletonsPageRubikaViewKt.loadingContent,
                failure = ComposableSingletonsPageRubikaViewKt.failureContent
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Shows the search result's name until the fetched name arrives.
        Text(
            text = pageInfo.value?.name ?: page.name,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = CopyNameToClipboard(activity, pageInfo)),
            color = textColor,
            fontSize = intToSp(14),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End
        )
        // The bio block appears only for a non-empty bio, which is what makes the !! on the next
        // lines hold.
        if (!pageInfo.value?.bio.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = pageInfo.value!!.bio!!,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = CopyBioToClipboard(activity, pageInfo)),
                color = SubtitleColor,
                fontSize = intToSp(12),
                textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The spinner stays until fetchPageInfo clears isLoadingPage, or until the job handling
        // does so.
        if (isLoadingPage.value) {
            CircularProgressIndicator(color = progressColor)
        } else {
            // Highlights need both the status flag and a non-empty list. A true flag with no items
            // shows no row.
            if (pageInfo.value?.highlight_status == true && !pageInfo.value?.highlights.isNullOrEmpty()) {
                LazyRow(modifier = Modifier.fillMaxWidth(), content = HighlightRow(pageInfo, activity, viewModel))
                Spacer(modifier = Modifier.height(10.dp))
            }
            Material3TabRow(selectedTabIndex = tabState.intValue, containerColor = tabRowColor) {
                // TabRow returns a composable lambda, which is invoked at once inside the Material
                // tab row.
                TabRow(listOf("پست ها", "استوری ها"), tabState)()
            }
            Spacer(modifier = Modifier.height(5.dp))
            if (tabState.intValue == 0) {
                if (isPage.value) {
                    // weight(1f) gives the grid the remaining height of the column, which keeps
                    // the spinner placed after it within the screen.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        content = PostGrid(pageInfo, activity)
                    )
                    if (isLoadingPosts.value) {
                        CircularProgressIndicator(modifier = Modifier.size(30.dp), color = progressColor)
                    }
                } else {
                    // Shown when the profile is private, has zero posts, or its information failed
                    // to load.
                    EmptyTabText("پست برای نمایش وجود ندارد")
                }
            } else {
                // Only post_list being null hides the grid. An empty list still shows an empty
                // five-column grid.
                if (pageInfo.value?.story_status == true && pageInfo.value?.stories?.media?.post_list != null) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(5),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        content = StoryGrid(pageInfo, activity)
                    )
                } else {
                    EmptyTabText("استوری برای نمایش وجود ندارد")
                }
            }
        }
    }
}

@Composable
private fun PageCount(count: String?, title: String) {
    // A null count is shown as "0". Any other count string is shown exactly as the server sent it.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = count ?: "0",
            color = textColor,
            fontSize = intToSp(15),
            fontWeight = FontWeight.Bold
        )
        Text(
            text = title,
            color = SubtitleColor,
            fontSize = intToSp(12)
        )
    }
}

@Composable
private fun EmptyTabText(text: String) {
    // Centred, half-transparent placeholder text used by both tabs when there is nothing to list.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .alpha(0.5f),
        color = secondary,
        fontSize = intToSp(15),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}










// دریافت کپی آیدی پست
fun copyPageId(
    context: Context,
    post: SearchPage
) {
    // Unlike copyPageUsername, this shows no toast after copying.
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    // "BraviBex" is only the clip's label; the copied text is the page id.
    val clip = ClipData.newPlainText("BraviBex", post.id)
    clipboardManager.setPrimaryClip(clip)
}

// دریافت کپی نام کاربری پست
fun copyPageUsername(
    context: Context,
    page: SearchPage
) {
    // The clipboard service is fetched from the given context. The clip replaces whatever the
    // clipboard held before.
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    val clip = ClipData.newPlainText("BraviBex", page.username)
    clipboardManager.setPrimaryClip(clip)
    // The toast confirms the copy. It is the only feedback, since nothing on screen changes.
    ActivityUtil(context).showToast("کپی شد", 1, false)
}
