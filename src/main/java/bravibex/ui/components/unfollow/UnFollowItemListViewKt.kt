/*
 * Shows one page as a bordered card with its username, name and round profile picture, and offers
 * follow, unfollow and block in a dropdown menu. Picking a menu item writes the verb into the
 * top-level action variable and raises the row's request flag. While that flag is true the row
 * composes ActionPageRequest. That call sends one "actionPage" request carrying the verb, the page
 * id and the first stored account's auth. It then reports the result by toast, or passes a
 * returned job to the activity's job handler.
 */
package bravibex.ui.components.unfollow

import android.widget.Toast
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.ActionPage
import bravibex.model.response.ServerJob
import bravibex.model.response.ServerResponse
import bravibex.model.response.methods.PageRubika
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.AccentColor
import bravibex.ui.theme.IconTintColor
import bravibex.ui.theme.MenuBackgroundColor
import bravibex.ui.theme.SubtitleTextColor
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.AppApiViewModel

// Action chosen in the item menu, sent with the next page request
var action: String = ""

// Sends the chosen action for a page to the server and shows the result
@Composable
fun ActionPageRequest(
    action:String,
    pageId:String, activity: MainActivity,
    userViewModel: UsersRubikaViewModel,
    apiViewModel: AppApiViewModel = hiltViewModel(),
    dialogState: MutableState<Boolean>
) {


    // Holds the job that comes back in the response. Setting it recomposes this function, which
    // runs the job handler at the bottom.
    val serverJobState = remember { mutableStateOf<ServerJob?>(null) }

    // Keyed on Unit, so the request fires once each time ActionPageRequest enters composition. It
    // runs again only if the caller's flag goes false and then true, which removes the call and
    // adds it back.
    LaunchedEffect(Unit) {

        // Precondition: usersRubikaList must hold at least one account, because index 0 supplies
        // the auth sent with the page id, the action and ThisApp.pageRubikaId.
        var areq = ServerRequest(
            method = "actionPage",
            data = ActionPage(
                pageId,
                action,
                AccountInformation(
                    userViewModel.usersRubikaList.value[0].auth,
                    ThisApp.pageRubikaId.value
                )
            )
        )
        // The first lambda does nothing. The second receives the server response, and the built
        // request goes in last.
        apiViewModel.actionPageRequest(activity, dialogState, { }, { m: ServerResponse<*> ->
            if (m.data != null && ((m.data)as bravibex.model.response.methods.ActionPage).job!=null){
                serverJobState.value=((m.data)as bravibex.model.response.methods.ActionPage).job
            }
            // Only the exact status string "OK" counts as success. Every other value, including
            // null, takes the else branch.
            if (m.status == "OK") {
                try {
                    // If showing the success toast throws, the exception message is passed to
                    // HandelError as a short toast instead.
                    ActivityUtil(activity).showToast("انحام شد", Toast.LENGTH_LONG, false)
                }catch (ex:Exception){
                    HandelError(activity).showError(ex.message.toString(),Toast.LENGTH_SHORT, false)
                }

            } else {
                // A failed status produces a toast only when no job arrived. For example, a
                // failure with a job goes to the job handler alone, and a failure without a
                // message shows the fallback text.
                if (serverJobState.value==null) {
                    ActivityUtil(activity).showToast(
                        m.message ?: "خطای سروری رخ داده است",
                        Toast.LENGTH_SHORT,
                        false
                    )
                }
            }

        }, areq)
    }
    // This sits in the composable body, so JobServerHandel runs on every recomposition of this
    // function while the job stays non-null, not just once.
    serverJobState.value?.let {
        ActivityUtil(activity).JobServerHandel(
            it
        )
    }
}


@Composable
fun UnFollowItemListView(
    pageRubika: PageRubika,
    mainActivity: MainActivity,
    viewModelUser: UsersRubikaViewModel
) {

    // isMenuVisible opens and closes the dropdown. isDialogVisible marks that a request is wanted
    // and is also passed to the view model as dialogState.
    val isMenuVisible = remember { mutableStateOf(false) }
    val isDialogVisible = remember { mutableStateOf(false) }


    // The current value of the shared action variable is read here when the row composes. This is
    // why every menu handler assigns action before it sets the flag.
    if(isDialogVisible.value){
        ActionPageRequest(action = action, pageId =pageRubika.id.toString(), activity =mainActivity, userViewModel = viewModelUser, dialogState = isDialogVisible)
    }


    Column(
        Modifier
            .clip(RoundedCornerShape(15.dp))
            .border(1.dp, AccentColor, RoundedCornerShape(15.dp))
            .fillMaxWidth()
            .clickable(role = Role.Button) {
                // Tapping anywhere on the card opens the same menu as the small icon.
                isMenuVisible.value = true
            }
            .padding(horizontal = 10.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Each item sets the verb, raises the request flag, then hides the menu. Because
            // action is a single top-level variable, it holds the most recent choice from any row,
            // not just this one.
            DropdownMenu(expanded = isMenuVisible.value,
                onDismissRequest = {
                    isMenuVisible.value = false
                }, modifier = Modifier.background(MenuBackgroundColor, RectangleShape),
                properties = PopupProperties(focusable = true, dismissOnBackPress = true),
                content = {
                    DropdownMenuItem(text = {
                        Text("فالو")
                    }, onClick = {
                        action = "follow"
                        isDialogVisible.value=true
                        isMenuVisible.value = false
                    })

                    DropdownMenuItem(text = {
                        Text("آنفالو کردن")
                    }, onClick = {
                        action = "unfollow"
                        isDialogVisible.value=true
                        isMenuVisible.value = false
                    })

                    DropdownMenuItem(text = {
                        Text("بلاک کردن صفحه")
                    }, onClick = {
                        action = "block"
                        isDialogVisible.value=true
                        isMenuVisible.value = false
                    })
                })

            // A rounded accent pill around the more icon. The icon's own clickable also opens the
            // menu.
            Row(
                Modifier
                    .clip(RoundedCornerShape(50.dp))
                    .background(AccentColor, RectangleShape)
                    .padding(2.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.MoreHoriz,
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(50.dp))
                        .alpha(0.6f).size(18.dp)
                        .clickable(enabled = true, role = Role.Button) {
                            isMenuVisible.value = true
                        },
                    tint = IconTintColor
                )
            }


            // weight(1f) gives the text column whatever width the icon pill, the spacer and the 65
            // dp image leave over. Its End alignment keeps both lines against the picture.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                // The username is drawn in bold black. The name below it is faded to half opacity
                // in the subtitle colour.
                Text(
                    text = pageRubika.username,
                    color = Color.Black,
                    fontSize = intToSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )

                Spacer(Modifier.height(10.dp))
                Text(
                    text = pageRubika.name,
                    modifier = Modifier
                        .alpha(0.5f),
                    color = SubtitleTextColor,
                    fontSize = intToSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }
            Spacer(Modifier.width(15.dp))
            // The profile is loaded by Glide, cropped to fill, and clipped to a 65 dp circle. A
            // centered spinner shows while loading, and a 25 dp image icon shows if the load
            // fails.
            GlideImage(
                imageModel = { pageRubika.profile },
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                ), loading = {
                    Box(modifier = Modifier.matchParentSize()) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }, failure = {
                    Box(modifier = Modifier.matchParentSize()) {
                        Icon(
                            imageVector = Icons.Default.Image,
                            contentDescription = "failure",
                            modifier = Modifier
                                .size(25.dp)
                                .align(
                                    Alignment.Center
                                )
                        )
                    }
                },
                modifier = Modifier
                    .size(65.dp)
                    .clip(RoundedCornerShape(50.dp))
            )
        }
    }
}

/**
 * Writes b into the given state. Any composable that reads that state recomposes with the new
 * value.
 */
fun setFlag(flag: MutableState<Boolean>, b: Boolean) {
    flag.value = b
}
