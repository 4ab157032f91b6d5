package bravibex.ui.components.page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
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
import bravibex.model.request.methods.GetRubinoMedia
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.MediaRubino
import bravibex.model.response.methods.Story
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.LabelColor
import bravibex.ui.theme.IndicatorColor
import bravibex.ui.util.PreviewMediaRubino
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel
import java.util.Locale

var currentMedia: MediaRubino? = null

@Composable
fun GetRubinoMediaRequest(
    responseServer: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    storyPageAddress: String,
    thisActivity: MainActivity,
    viewModelUser: UsersRubikaViewModel,
    viewModelApp: AppApiViewModel = hiltViewModel()
) {

    val job: MutableState<ServerJob?> = remember { mutableStateOf(null) }
    val isMediaFound: MutableState<Boolean> = remember { mutableStateOf(false) }

    // The constant key makes the request run once each time this composable enters composition.
    // StoryItemView composes it only while its dialog flag is true, so each tap that opens the
    // dialog sends one request.
    LaunchedEffect(key1 = false) {
        // This uses the first stored account, so an empty account list throws here.
        val auth = viewModelUser.usersRubikaList.value[0].auth
        val pageRubikaId = ThisApp.pageRubikaId.value

        val accountInfo = AccountInformation(auth, pageRubikaId)
        val data = GetRubinoMedia(accountInfo, storyPageAddress)
        val request = ServerRequest(method = "getRubinoMedia", data = data)

        viewModelApp.getRubinoMediaRequest(
            activity = thisActivity,
            isLoading = responseServer,
            onFailure = {
                showDialog.value = false
            },
            onSuccess = { response ->
                if (response.data != null) {
                    // The cast assumes that any non-null data in this response is the media
                    // response type.
                    val newData = response.data as bravibex.model.response.methods.GetRubinoMedia
                    // The job and media are read before the status check, so a non-OK response
                    // can still carry a job or media that is handled below.
                    if (newData.job != null) {
                        job.value = newData.job
                    }
                    if (newData.media != null) {
                        // The media goes into the file-level variable. The flag set next is state,
                        // and it is what triggers the recomposition that shows the preview.
                        currentMedia = newData.media
                        isMediaFound.value = true
                    }
                }

                if (response.status == "OK") {
                    try {
                        if (response.data == null) {
                            HandelError(thisActivity).showError("isDataNull",0,false)
                            showDialog.value = false
                        }
                    } catch (e: Exception) {
                        showDialog.value = false
                        HandelError(thisActivity).showError(e.message.toString(),0,false)
                    }
                } else {
                    // The toast is skipped and the dialog kept when a job arrived, because the job
                    // is passed to JobServerHandel below instead.
                    if (job.value == null) {
                        showDialog.value = false
                        ActivityUtil(thisActivity).showToast(
                            response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u0631\u0648\u0631\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a",
                            0,
                            false
                        )
                    }

                }
            },
            serverRequest = request
        )
    }

    // Both the flag and a non-null currentMedia are needed. The flag alone does not hold the
    // media.
    if (isMediaFound.value) {
        currentMedia?.let { media ->
            PreviewMediaRubino(showDialog,thisActivity, media)
        }
    }

    // This runs on every recomposition while a job is held, not only once.
    job.value?.let { newJob ->
        ActivityUtil(thisActivity).JobServerHandel(newJob, showDialog)
    }

}

@Composable
fun StoryItemView(
    story: Story,
    mainActivity: MainActivity,
    viewModelUser: UsersRubikaViewModel
) {


    val url = "https://rubika.ir/"

    val colors1 = listOf(
        Color(0xFFD71069),
        Color(0xFFE25D6A),
        Color(0xFFE9AD55)
    )

    // A 50 percent corner on a square gives a circle. This shape is reused for the ring, the white
    // disc and the clip.
    val ringCorner = RoundedCornerShape(50)
    val isLoadingSvgInsta = remember { mutableStateOf(false) }
    val isShowDialog = remember { mutableStateOf(false) }

    if (isShowDialog.value) {
        // The loading flag is passed as the response flag, so the spinner overlay below follows
        // the request's state.
        GetRubinoMediaRequest(
            isLoadingSvgInsta,
            isShowDialog,
            url + story.username,
            mainActivity,
            viewModelUser
        )
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .diagonalGradientBorder(
                    colors1,
                    ringCorner,
                )
                .clickable(
                    role = Role.Button
                ) {
                    // Taps are ignored while a request is loading, which stops a second request
                    // from starting.
                    if (!isLoadingSvgInsta.value)
                        isShowDialog.value = true
                },
            contentAlignment = Alignment.Center
        ) {

            // The padding is applied before the background, so the white disc is 70dp inside the
            // 80dp box. That leaves a gap between the disc and the gradient border on the outer
            // box.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .padding(5.dp)
                    .background(Color.White, ringCorner)
                    .clip(ringCorner)
            ) {
                GlideImage(
                    imageModel = { story.profile },
                    modifier = Modifier.fillMaxSize(),
                    imageOptions = ImageOptions(
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    ),
                    loading = {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    },
                    failure = {
                        Box(modifier = Modifier.matchParentSize().background(Color.LightGray))
                    }
                )
            }

            // The spinner is drawn over the avatar inside the same Box, so it stays centred on the
            // ring.
            if (isLoadingSvgInsta.value) {

                Box(
                    modifier = Modifier.padding(10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = IndicatorColor,
                        strokeWidth = 4.dp,
                        trackColor = IndicatorColor
                    )
                }

            }
        }


        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = story.username.lowercase(Locale.ROOT),
            modifier = Modifier.alpha(.8f),
            color = LabelColor,
            fontSize = intToSp(11),
            textAlign = TextAlign.Center
        )

    }

}


/**
 * The border is built inside composed, so the brush is created per call site at composition time.
 */
fun Modifier.diagonalGradientBorder(
    colors: List<Color>,
    shape: RoundedCornerShape,
): Modifier {
    val isDiagonal = true
    val strokeWidth = 2.5.dp

    return composed(
        factory = {

            val (start, end) = if (isDiagonal) {
                // The gradient runs between fixed pixel points, from (100,0) to (0,100), and does
                // not scale with the item's size. Past those points, Clamp repeats the edge
                // colours, so larger items show solid colour at the corners.
                Offset(100f, 0f) to Offset(0f, 100f)
            } else {
                Offset.Zero to Offset.Infinite
            }

            val gradient = Brush.linearGradient(
                colors = colors,
                start = start,
                end = end,
                tileMode = TileMode.Clamp
            )

            border(strokeWidth, gradient, shape)
        }
    )
}
