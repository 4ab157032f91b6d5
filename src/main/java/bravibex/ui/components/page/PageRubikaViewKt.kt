package bravibex.ui.components.page

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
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
import bravibex.model.response.methods.SearchPage
import bravibex.ui.theme.primaryRedMuted
import bravibex.ui.theme.white
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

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

    // Clearing the pagination cursor and the shared post list first means a newly opened page
    // never continues from, or shows posts of, the previous page.
    currentPageId = ""
    getPostsList().clear()

    val serverRequest = ServerRequest(
        api = GetPageInfo(
            postInfo,
            AccountInformation(
                (usersRubikaViewModel.usersRubikaList.value as List<UsersRubikaEntity>)[0].auth,
                ThisApp.pageRubikaId.value as String
            )
        ),
        method = "getPageInfo"
    )

    viewModelApi.getPageInfoRequest(
        activity = activity,
        isLoading = isLoading,
        onCompletion = {
            if (job.value == null) {
                isLoadingPost.value = false
            }
        },
        onResponse = { response ->
            if (response.data?.job != null) {
                job.value = response.data.job
            }
            if (response.status == "OK") {
                try {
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
                            // The view is marked as a page only when profile_status is true and
                            // the post count is above zero; a null count counts as 0.
                            if (pageInfo.value!!.profile_status == true) {
                                if ((pageInfo.value!!.post?.toInt() ?: 0) > 0) {
                                    isPage.value = true
                                }

                            }
                        } else {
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
                // When a job is pending, the error toast is not shown and the loading flag is left
                // as it is.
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

suspend fun fetchPagePosts(
    viewModelApi: AppApiViewModel,
    isLoading: MutableState<Boolean>,
    pagePostId: String,
    usersRubikaViewModel: UsersRubikaViewModel,
    activity: MainActivity,
    isLoadingPost: MutableState<Boolean>,
    job: MutableState<ServerJob?>
) {


    // max_id is the cursor that fetchPageInfo resets, so each call to this function pages on from
    // whatever that cursor holds.
    val serverRequest = ServerRequest(
        api = GetPagePosts(
            pagetId = pagePostId,
            max_id = currentPageId,
            AccountInformation(
                auth = (usersRubikaViewModel.usersRubikaList.value as List<UsersRubikaEntity>)[0].auth,
                guid = ThisApp.pageRubikaId.value as String
            )
        ),
        method = "getPagePosts"
    )


    viewModelApi.getPagePostsRequest(
        activity = activity,
        isLoading = isLoading,
        onCompletion = {
            if (job.value == null) {
                isLoadingPost.value = false
            }
        },
        onResponse = { response ->
            if (response.data?.job != null) {
                job.value = response.data.job
            }
            if (response.status == "OK") {
                try {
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
                        // A null posts list throws here and is reported by the catch below; the
                        // loading flag is cleared in this branch only when at least one post was
                        // added.
                        if (response.data!!.posts!!.isNotEmpty()) {
                            for (item in response.data!!.posts!!) {
                                getPostsList().add(item)
                            }

                            if (job.value == null) {
                                isLoadingPost.value = false
                            }
                        }
                    }
                } catch (e: Exception) {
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

    // Kept across recompositions so fetchPageInfo can fill it when the response arrives.
    val pageInfo = remember { mutableStateOf<InformationPage?>(null) }

    // Keyed on postId, so the request runs again, and the previous run is cancelled, only when the
    // id changes, not on every recomposition.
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

@Composable
fun GetPagePosts(
    isLoading: MutableState<Boolean>,
    job: MutableState<ServerJob?>,
    postId: String,
    activity: MainActivity,
    usersRubikaViewModel: UsersRubikaViewModel,
    viewModelApi: AppApiViewModel
) {
    // Starts true so posts count as loading until the first response clears the flag.
    val isLoadingPost = remember { mutableStateOf(true) }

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

fun setSystemBarColors(systemUiController: SystemUiController) {
    systemUiController.setStatusBarColor(primaryRedMuted)
    systemUiController.setNavigationBarColor(white)
}

fun navigateBack(navHostController: NavHostController) {
    navHostController.navigateUp()
}










// دریافت کپی آیدی پست
fun copyPageId(
    context: Context,
    post: SearchPage
) {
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
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    val clip = ClipData.newPlainText("BraviBex", page.username)
    clipboardManager.setPrimaryClip(clip)
    // Unlike copyPageId, this confirms the copy with a toast.
    ActivityUtil(context).showToast("کپی شد", 1, false)
}
