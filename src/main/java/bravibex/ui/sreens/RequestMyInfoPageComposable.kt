/*
 * Composable entry point that sends the my-info-page request once when it enters composition. It
 * gives the request its own remembered loading state and passes the caller's isLoading,
 * informationPageMy and job states on to getMyeInfoPageRequestJob.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import bravibex.db.viewmodel.PageRubikaViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.InformationPage
import bravibex.MainActivity
import bravibex.viewmodel.AppApiViewModel

@Composable
fun GetMyeInfoPageRequest(
    activity: MainActivity,
    usersRubikaViewModel: UsersRubikaViewModel,
    appApiViewModel: AppApiViewModel,
    isLoading: MutableState<Boolean>,
    informationPageMy: MutableState<InformationPage?>,
    job: MutableState<ServerJob?>,
    pageRubikaViewModel: PageRubikaViewModel

) {
    // State handed to the request itself; the callbacks report through isLoading
    val loading = remember { mutableStateOf(false) }
    // Keyed on Unit, so recompositions do not send the request again, while leaving and
    // re-entering composition starts a new one.
    LaunchedEffect(
        key1 = Unit
    ) {
        getMyeInfoPageRequestJob(
            usersRubikaViewModel,
            appApiViewModel,
            activity,
            loading,
            isLoading,
            informationPageMy,
            job,
            pageRubikaViewModel
        )
    }
}
