/*
 * Renders one highlight bubble on a page screen. When the bubble is tapped, it fetches that
 * highlight's stories and previews them. HighlightItemView owns two states, isLoading and
 * highlightShow. Setting highlightShow to true composes GetHighlightListRequest, whose effect
 * sends a getHighlightList request through AppApiViewModel. The response either fills the shared
 * highlightMedia, shown through PreviewMediaRubino, or stores a server job handled by
 * ActivityUtil.JobServerHandel. Errors and failures set highlightShow back to false unless a job
 * is pending, which removes the request composable again.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetHighlightList
import bravibex.model.response.ServerJob
import bravibex.model.response.ServerResponse
import bravibex.model.response.methods.GetHighlightList as GetHighlightListResponse
import bravibex.model.response.methods.Highlight
import bravibex.model.response.methods.InformationPage
import bravibex.model.response.methods.MediaRubino
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.gradientEndColor
import bravibex.ui.theme.gradientStartColor
import bravibex.ui.util.PreviewMediaRubino
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

/**
 * Shared between both composables, it holds the media of the highlight being previewed. It is a
 * plain variable rather than Compose state, so the preview reads whatever value it holds when
 * GetHighlightListRequest recomposes.
 */
var highlightMedia :MediaRubino? = null
@Composable
fun GetHighlightListRequest (
    pageId :String,
    highlightId :String,
    mainActivity: MainActivity,
    viewModelDB:UsersRubikaViewModel,
    apiViewModel: AppApiViewModel = hiltViewModel(),
    isLoading: MutableState<Boolean>,
    highlightShow: MutableState<Boolean>,
    value: InformationPage,
) {
    // Holds a job returned by the server. While it is non-null, the error and failure paths leave
    // highlightShow alone so the job handler below stays on screen.
    val isServerJob = remember { mutableStateOf<ServerJob?>(null) }

    // The Unit key runs the request once each time this composable enters composition, that is,
    // once per tap in HighlightItemView.
    LaunchedEffect(Unit) {
        // Uses the first stored account's auth, so usersRubikaList must hold at least one entry or
        // indexing throws.
        val auth = viewModelDB.usersRubikaList.value[0].auth
        val account = ThisApp.pageRubikaId.value
        val accountInformation = AccountInformation(auth, account)
        val getProfileList = GetHighlightList(pageId, highlightId, accountInformation)

        val request = ServerRequest(data = getProfileList, method = "getHighlightList")
        // Stores the job and the media first, then decides from status and data whether to report
        // an error and close.
        fun onResponseDelete(response: ServerResponse<*>){
            if (response.data != null) {
                if ((response.data as GetHighlightListResponse).job != null){
                    isServerJob.value = (response.data as GetHighlightListResponse).job
                }
                if ((response.data as GetHighlightListResponse).stories != null){
                    // The returned media is enriched with the page's own profile, bio and username
                    // so the preview can show the owner. For username "abc" the post link ends in
                    // "/abc".
                    highlightMedia =(response.data as GetHighlightListResponse).stories!!.media
                    highlightMedia!!.profile = value.profile
                    highlightMedia!!.caption = value.bio
                    highlightMedia!!.username = value.username
                    highlightMedia!!.post_content = "https://rubika.ir/${value.username}"
                    highlightMedia!!.profile = value.profile
                }else{
                    // A response without stories clears the media so no preview is composed.
                    highlightMedia = null
                }

            }
            // بررسی وضعیت موفقیت
            if (response.status == "OK") {
                try {
                    // A status of OK with no data still counts as an error. The view closes only
                    // when no job arrived.
                    if(response.data == null){
                        HandelError(mainActivity).showError("isDataNull", 0, false)
                        if (isServerJob.value == null) { highlightShow.value = false }
                    }
                }catch (e:Exception){
                    HandelError(mainActivity).showError(e.message.toString(), 0, false)
                    if (isServerJob.value == null) {  highlightShow.value = false }
                }
            } else {

                // اگر پاسخ ناموفق بود، خطا را نشان بده
                if (isServerJob.value == null) {
                    // Uses the server message when present and otherwise a fixed fallback text.
                    ActivityUtil(mainActivity).showToast(response.message ?: "خطای سروری رخ داده است", 0, false)
                    highlightShow.value = false
                }
            }
        }
        // A transport failure closes the view in the same way, unless a job was already stored.
        fun onFailure(){
            if (isServerJob.value == null) {
                highlightShow.value = false
            }
        }
        // Passes the same isLoading state that HighlightItemView reads for its spinner and its
        // click guard.
        apiViewModel.getHighlightListRequest(activity = mainActivity, isLoading = isLoading, onFailure = ::onFailure, onSuccess = ::onResponseDelete,
            serverRequest = request

        )

    }
    // The preview receives highlightShow along with the media.
    highlightMedia?.let {
        PreviewMediaRubino(highlightShow,mainActivity, it)
    }
    if (isServerJob.value != null){
        // The job is handed over together with highlightShow.
        ActivityUtil(mainActivity).JobServerHandel(isServerJob.value!!,highlightShow)
    }
}

@Composable
fun HighlightItemView(highlight: Highlight,mainActivity: MainActivity,value: InformationPage,viewModelUser:UsersRubikaViewModel) {

    val shape = CircleShape
    val isLoading = remember { mutableStateOf(false) }
    val highlightShow = remember { mutableStateOf(false) }

    //درخواست برای دریافت لیست  highlightList برای نمایش
    if (highlightShow.value){
        // Requires both the page id and the highlight id to be non-null, since the !! operator
        // throws otherwise.
        GetHighlightListRequest(value.id!!,highlight.id!!,mainActivity,viewModelUser,isLoading = isLoading,highlightShow = highlightShow, value = value)
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .diagonalGradientBorder(
                    listOf(gradientStartColor, gradientEndColor),
                    shape = shape
                )
                .clickable(
                    role = Role.Button,
                    onClick = {
                        // جلوگیری از ارسال درخواست تکراری
                        if (!isLoading.value) {
                            // Clears media left from a previous highlight so it is not previewed
                            // before the new response arrives.
                            highlightMedia = null
                            // Setting this flag composes GetHighlightListRequest above, which
                            // starts the request.
                            highlightShow.value = true
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 55 dp box with 3 dp padding leaves the avatar 49 dp wide inside the gradient
            // border drawn by the outer box.
            Box(
                modifier =
                Modifier
                    .size(55.dp)
                    .padding(3.dp)
                    .background(
                        Color.Transparent,
                        shape
                    )
                    .clip(shape),
                contentAlignment = Alignment.TopStart
            ) {
                // Both the loading and the failure states show the same light grey fill, so a
                // broken image looks like one still loading.
                GlideImage(
                    imageModel = { highlight.profile },
                    imageOptions =
                    ImageOptions(
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    ),
                    modifier =
                    Modifier.fillMaxSize(),
                    loading = {
                        Box(modifier = Modifier.matchParentSize().background(Color.LightGray))
                    },
                    failure = {
                        Box(modifier = Modifier.matchParentSize().background(Color.LightGray))
                    }
                )
                // Overlays a spinner on the avatar for as long as the request reports loading.
                if (isLoading.value) {
                    Box(
                        modifier = Modifier.padding(10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = gradientEndColor,
                            strokeWidth = 4.dp,
                            trackColor = gradientEndColor
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(5.dp))
        // Labels the bubble with the highlight's name below a 5 dp gap.
        Text(
            text = "${highlight.name}",
            modifier = Modifier.alpha(0.8f),
            color = gradientStartColor,
            fontSize = intToSp(10),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
