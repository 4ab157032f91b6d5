/*
 * Shows a full-screen dialog with a looping Lottie loading animation while the caller's Boolean
 * state is true, and shows nothing while it is false. The caller owns that state and hides the
 * dialog by setting it to false. The dialog reads the state during composition, so changing it
 * triggers a recomposition that adds or removes the dialog.
 */
package bravibex.ui.components.home

import BraviBex.ir.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoadingDialog(status: MutableState<Boolean>) {
    // remember has no keys, so it keeps the first MutableState passed in and ignores a different
    // one passed on later calls; loading.value.value reads and writes that first state.
    val loading = remember { mutableStateOf(status) }
    if (loading.value.value) {
        // The back button and taps outside do not dismiss the dialog; if onDismissRequest is
        // called, it clears the caller's flag, which removes the dialog.
        Dialog(
            onDismissRequest = { loading.value.value = false },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.loading_queue)
                )

                // restartOnPlay false keeps the animation's current progress when isPlaying
                // changes instead of starting from the beginning again.
                LottieAnimation(
                    composition,
                    modifier = Modifier
                        .padding(49.dp)
                        .size(76.dp),
                    isPlaying = true,
                    restartOnPlay = false,
                    iterations = LottieConstants.IterateForever,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
