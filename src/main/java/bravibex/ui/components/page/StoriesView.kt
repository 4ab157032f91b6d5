/*
 * Fetches the account's stories from the server and shows them as a horizontal row, with a loading
 * line or an empty-list message in their place. StoriesView starts GetAccountStoriesRequest on
 * each composition, and both read and write two top-level states: the story list and the loading
 * flag. The request runs once per entry into composition and fills the shared list on an OK
 * status. Any server job in the response is kept in local state and handed to ActivityUtil on the
 * next recomposition.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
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
import bravibex.model.request.methods.GetAccountStories
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.Story
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.primary
import bravibex.ui.theme.secondary
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

/**
 * The list is top-level and created lazily on first access, so it outlives this screen. A later
 * visit shows the previous stories until the new response replaces them.
 */
val storyList = lazy { mutableStateListOf<Story>() }
/**
 * Shared loading flag. It is passed to the view model as isLoading and read by StoriesView to
 * choose between the progress row and the list.
 */
val isGetStoryLoading = lazy { mutableStateOf(false) }
@Composable
fun GetAccountStoriesRequest(mainActivity: MainActivity,
                             viewModelDB: UsersRubikaViewModel,
                             model: AppApiViewModel = hiltViewModel(),
                             isLoading:MutableState<Boolean>,
                             storyList:SnapshotStateList<Story>
){
    // Holds a server job from the response. It is remembered state, so setting it recomposes this
    // function and reaches the handler below.
    val job= remember { mutableStateOf<ServerJob?>(null) }
    // The Unit key runs the request once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // Uses the auth of the first stored user together with the current page id from ThisApp.
        // The user list is expected to hold at least one entry when this runs.
        val getAccountStories =  GetAccountStories(AccountInformation(viewModelDB.usersRubikaList.value[0].auth,ThisApp.pageRubikaId.value))
        val request = ServerRequest(data=getAccountStories, method = "getAccountStories")
        // The lambda passed before the request receives the response. It records any job, then
        // either fills the list or reports the error.
        model.getAccountStoriesRequest(mainActivity,isLoading,{},{
            // A job is kept whatever the status, so a failed response can still carry a job to
            // handle.
            if (it.data!=null && it.data.job!=null)
                job.value=it.data.job
            if (it.status=="OK"){
                try {
                    if (it.data==null)
                        HandelError(mainActivity).showError("isDataNull", 0, false)
                    // Clearing before addAll replaces the contents, so repeated visits do not
                    // stack duplicate stories. An exception here goes to HandelError instead of
                    // escaping the callback.
                    storyList.clear()
                    storyList.addAll(it.data?.stories!!)
                }catch (e: Exception){
                    HandelError(mainActivity).showError(e.message.toString(), 0, false)
                }
            }else{
                // The server message, or the fixed fallback text, is toasted only when no job
                // arrived. A job is handled in place of the generic message.
                if (job.value==null) {
                    ActivityUtil(mainActivity).showToast(
                        it.message ?: "خطای سروری رخ داده است", 0, false
                    )
                }
            }
        }, request)
    }
    // Runs on the recomposition after the callback sets job, and again on any later recomposition
    // while job stays non-null.
    if (job.value!=null){
        ActivityUtil(mainActivity).JobServerHandel(job.value!!)
    }
}
@Composable
fun StoriesView(navController: NavHostController,
                mainActivity: MainActivity,
                viewModelUser: UsersRubikaViewModel){
    // Passes the same top-level states this view reads, so updates from the request's callback
    // recompose this layout.
    GetAccountStoriesRequest(mainActivity,viewModelUser,isLoading = isGetStoryLoading.value, storyList = storyList.value)
    Column (modifier=Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally){
        Row (modifier = Modifier
            .fillMaxWidth(),horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.CenterVertically) {
            Row (modifier = Modifier
                .clip(RoundedCornerShape(50))
                .clickable(role= Role.Button) {
                    // The tappable pill leads to the "search" route.
                    navController.navigate("search")
                }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
                Icon(modifier = Modifier.size(14.dp),
                    imageVector = Icons.Outlined.ArrowBackIosNew, contentDescription = "", tint = primary)
                Spacer(modifier = Modifier.width(5.dp))
                Text(text = "دیگران", color = primary, fontSize = intToSp(12), textAlign = TextAlign.Center)
            }
        }
        Text( modifier = Modifier.fillMaxWidth(),
            text = "مشاهده استوری ها",
            color = secondary,
            fontSize = intToSp(18),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End)
        Spacer(modifier = Modifier.height(25.dp))
        // The first value resolves the Lazy and the second reads the MutableState, so the loading
        // row follows the flag the view model toggles.
        if (isGetStoryLoading.value.value){
            Row(modifier = Modifier.fillMaxWidth(),horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.CenterVertically) {
                Text(text = "... در حال دریافت لیست استوری های دنبال کنندگان شما",
                    modifier = Modifier.alpha(0.5f),
                    color = secondary,
                    fontSize = intToSp(12),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.width(11.dp))
                CircularProgressIndicator(modifier = Modifier.size(10.dp), strokeWidth = 1.dp)
            }
        }else{
            // This is reached only when loading is false. An empty list here shows the fixed
            // message, whether nothing came back or the request has not filled it yet.
            if (storyList.value.isEmpty()){
                Text(text = "استوری برای نمایش وجود ندارد",
                    modifier = Modifier.fillMaxWidth().alpha(0.5f),
                    color = secondary,
                    fontSize = intToSp(15),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center)
            }else{
                LazyRow (modifier = Modifier.fillMaxWidth()) {
                    // Items are created by index with no key, so each StoryItemView is tied to a
                    // position rather than to a story.
                    items(storyList.value.size){
                        StoryItemView(storyList.value[it],mainActivity,viewModelUser)
                        Spacer(modifier = Modifier.width(7.dp))
                    }
                }
            }
        }
    }
}
