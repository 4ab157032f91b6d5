/*
 * Renders a page search screen: a text field sends a search request once the query is longer than
 * two characters, and the results fill a snapshot list that the screen draws. While the field is
 * empty, it shows stored search history instead, which it gets from SearchHistoryViewModel through
 * an observer that lives as long as the screen. getSearchedProfileRequest runs on Dispatchers.IO
 * and writes its results straight into the screen's SnapshotStateList. It also gets the loading
 * flag, which decides whether the spinner or the lists are shown. Each new qualifying keystroke
 * cancels the previous job, so only the newest query can replace the results.
 */
package bravibex.ui.sreens

import BraviBex.ir.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.SearchHistoryViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.AccountInformation
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.GetSearchedProfile
import bravibex.model.response.methods.SearchPage
import bravibex.ui.components.page.SearchedHistoryItemListView
import bravibex.ui.components.page.SearchedItemListView
import bravibex.ui.theme.CursorColor
import bravibex.ui.theme.TextColor
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.DirectApiViewModel

@Composable
fun SearchView(
    navController: NavHostController,
    mainActivity: MainActivity,
    viewModelUser: UsersRubikaViewModel
) {

    // Current query. Every edit writes it, whether or not a request is sent, and the rendering
    // branches below read it.
    val text = remember { mutableStateOf("") }
    // Search results. The IO coroutine in getSearchedProfileRequest replaces them, and the
    // composition itself clears them whenever the query becomes empty.
    val searchedList = remember { mutableStateListOf<SearchPage>() }
    // Passed to the request as apiState. While it is true, the spinner hides every other branch:
    // empty view, results and history.
    val isLoading = remember { mutableStateOf(false) }
    // Holds the most recent search Job so the next qualifying edit can cancel it before launching
    // another.
    val searchJob = remember { mutableStateOf<Job?>(null) }

    // viewModel
    val searchViewModel = ViewModelProvider(mainActivity)[SearchHistoryViewModel::class.java]
    // One observer is added while this screen is in composition and removed when it leaves;
    // it copies the rows into searchHistoryList.
    val searchList = remember { searchViewModel.getAll() }
    // Keyed on searchList, which is remembered. The effect therefore runs once while the screen is
    // in composition, not on every recomposition.
    DisposableEffect(searchList) {
        searchList.observe(mainActivity) {
            // toList copies the emitted rows into a new list, so the state value is a separate
            // list.
            searchViewModel.searchHistoryList.value = it.toList()
        }
        onDispose { searchList.removeObservers(mainActivity) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp, start = 12.dp, end = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Card(
            shape = RoundedCornerShape(10.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(width = 1.dp, color = Color(0x85CFD8DC))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.Top)
                    .background(color = Color(0xFFFAFAFA), RectangleShape)
                    .padding(start = 5.dp, end = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                Icon(
                    imageVector = Icons.Outlined.Search,
                    contentDescription = "",
                    modifier = Modifier.size(30.dp),
                    tint = Color(0x85CFD8DC)
                )

                // A request starts only when the new text is longer than two characters and
                // differs from the current value. For example, typing "a", "ab", "abc" sends one
                // request, for "abc". Deleting back to "ab" sends none, so the results for "abc"
                // stay on screen. An edit that leaves the text unchanged sends nothing either.
                TextField(
                    value = text.value,
                    onValueChange = {
                        if (it.length > 2 && it != text.value) {

                            // The previous request is cancelled before a new one starts, so only
                            // the last one typed fills the list.
                            searchJob.value?.cancel()
                            // Each request gets a fresh scope on Dispatchers.IO. Only the Job is
                            // kept, in searchJob, so the previous request can be cancelled.
                            val coroutine = CoroutineScope(Dispatchers.IO)
                            searchJob.value = coroutine.launch {
                                // Uses the new text from the lambda argument, not text.value,
                                // which is only updated after this block.
                                getSearchedProfileRequest(
                                    it,
                                    mainActivity,
                                    viewModelUser,
                                    isLoading,
                                    searchedList
                                )
                            }
                        }
                        text.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.Transparent, RectangleShape)
                        .padding(0.dp),
                    textStyle = LocalTextStyle.current.copy(
                        fontSize = intToSp(14),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text("جستجوگر صفحات") },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = TextColor,
                        backgroundColor = Color.Transparent,
                        cursorColor = CursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
            }
        }


        // Three exclusive states: loading spinner, a "not found" view when the query has text but
        // there are no results, and otherwise the results or history lists below.
        if (isLoading.value) {
            Spacer(Modifier.height(10.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            }
        } else {
            // This also matches one- or two-character queries. For example, after clearing the
            // field, typing "a" shows the not-found animation, because the list was emptied and no
            // request is sent for queries that short.
            if ((text.value.isNotEmpty() && searchedList.isEmpty()) && isLoading.value == false) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The composition loads from a raw resource. It is null until loaded, and the
                    // animation then loops forever.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.empty_file)
                    )
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .size(175.dp),
                        iterations = LottieConstants.IterateForever
                    )

                    Text(
                        text = "پیجی با این مشخصات پیدا نشد",
                        color = Color.Black,
                        fontSize = intToSp(16),
                    )
                }
            } else {
                // An empty query means history mode: show the heading and discard any earlier
                // results.
                if (text.value.isEmpty()) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = "تاریخچه",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = TextColor,
                        fontSize = intToSp(16),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    // Clearing here, during composition, means a later query never briefly shows
                    // results from an older one. Because the list is snapshot state, this triggers
                    // another recomposition.
                    searchedList.clear()
                }
                Spacer(Modifier.height(20.dp))
            }


            // Results are shown only while the query is non-empty. History below is shown only
            // while it is empty, so the two lists never appear together.
            if (searchedList.isNotEmpty() && text.value.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // Items are built by index, so each item reads searchedList at its position
                    // during that composition.
                    items(searchedList.size) {
                        SearchedItemListView(searchedList[it], mainActivity, navController)
                        Spacer(Modifier.height(15.dp))
                    }
                }
            } else {
                // Reads the history copied in by the observer above. It stays hidden if no rows
                // have arrived yet.
                if (searchViewModel.searchHistoryList.value.isNotEmpty() && text.value.isEmpty()) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        items(searchViewModel.searchHistoryList.value.size) {
                            SearchedHistoryItemListView(
                                searchViewModel.searchHistoryList.value[it],
                                navController
                            )
                            Spacer(Modifier.height(15.dp))
                        }
                    }
                }
            }
        }

    }
}

/**
 * Sends a "getSearchedProfile" request for searchText and replaces searchedList with the returned
 * pages. It needs at least one entry in usersRubikaList, whose first entry supplies auth; on an
 * empty list, index 0 throws. The page id comes from ThisApp.pageRubikaId.
 */
suspend fun getSearchedProfileRequest(
    searchText: String,
    mainActivity: MainActivity,
    viewModelUser: UsersRubikaViewModel,
    loadingState: MutableState<Boolean>,
    searchedList: SnapshotStateList<SearchPage>
) {
    // Creates a new DirectApiViewModel for each call, with the screen's loading flag passed as
    // apiState and an empty showEmptyView.
    val directApiViewModel = DirectApiViewModel()
    val response = directApiViewModel.getSearchedProfileRequest(
        context = mainActivity,
        apiState = loadingState,
        serverRequest = ServerRequest(
            method = "getSearchedProfile",
            data = GetSearchedProfile(
                phrase = searchText,
                accountInformation = AccountInformation(
                    auth = viewModelUser.usersRubikaList.value[0].auth,
                    pageId = ThisApp.pageRubikaId.value
                )
            )
        ),
        showEmptyView = {}
    )

    // If a newer keystroke cancelled this job while the request was in flight, this throws
    // CancellationException. A superseded response then never touches searchedList.
    currentCoroutineContext().ensureActive()

    // A null response leaves the list and the UI unchanged.
    if (response != null) {
        if (response.status == "OK") {
            try {
                // An OK status without data is reported through HandelError with exit = false, and
                // the previous results stay in place.
                if (response.data == null) {
                    HandelError(mainActivity).showError(
                        error = "isDataNull",
                        code = 0,
                        exit = false
                    )
                } else {
                    // Clear followed by addAll replaces the results instead of appending to them.
                    searchedList.clear()

                    // If data is not this type, the cast throws. If pages is null, the !! throws.
                    // Either way, the catch below reports the message, and the list stays empty
                    // because it was already cleared.
                    val data = response.data as bravibex.model.response.methods.GetSearchedProfile
                    val pages = data.pages!!

                    searchedList.addAll(pages)
                }
            } catch (e: Exception) {
                HandelError(mainActivity).showError(
                    error = e.message.toString(),
                    code = 0,
                    exit = false
                )
            }
        } else {
            // For a non-OK status, a toast shows the server's message, or the fixed fallback text
            // if the message is null. Existing results are kept.
            ActivityUtil(mainActivity).showToast(
                text = response?.message ?: "خطای سروری رخ داده است",
                duration = 0,
                finish = false
            )
        }
    }
}
