/*
 * Shows a searchable list of pages, each drawn by UnFollowItemListView, with the activity and user
 * view model passed through to every row. A search card at the top holds the query and a filtered
 * copy of `pages` in two remembered states. Each text edit filters the list, and each render picks
 * one of three bodies from those states: an empty-data animation, a no-match animation, or the
 * list followed by a notice line. Clearing through the icon or by deleting all the text resets the
 * filter to null, so the full list shows again.
 */
package bravibex.ui.components.unfollow

import BraviBex.ir.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import bravibex.MainActivity
import bravibex.app.RubikaApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.methods.PageRubika
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.CursorColor
import bravibex.ui.theme.NoticeColor
import bravibex.ui.theme.SearchTextColor

@Composable
fun UnfollowYabDataView(pages:List<PageRubika> = RubikaApp.listState.value as List<PageRubika>,mainActivity:MainActivity,viewModelUser:UsersRubikaViewModel) {
    // Holds the whole field value rather than just a String, so the TextField can be driven
    // directly from this state.
    val searchText = remember {
        mutableStateOf(TextFieldValue("")) }
    // Null means no filter is active. A non-null list is the latest match result, and it may be
    // empty.
    val filteredList = remember { mutableStateOf<List<PageRubika>?>(null) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start=12.dp,end=12.dp,top=12.dp)
    ) {

        Card (shape = RoundedCornerShape(10.dp), elevation = CardDefaults.cardElevation(defaultElevation = 0.dp), border = BorderStroke(1.dp,Color(0x85CFD8DC))){
            Row(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top)
                .background(Color(0XFFFAFAFA), RectangleShape)
                .padding(start = 5.dp, end = 5.dp),

                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center) {
                // Shows a search glyph while the query is empty and a close glyph once text
                // exists. Only the close state does anything when tapped.
                Icon(
                    imageVector = if(searchText.value.text.isEmpty())Icons.Outlined.Search else Icons.Outlined.Close,
                    tint = Color(0x85CFD8DC),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(50.dp))
                        .size(30.dp)
                        .clickable {
                            // Tapping with an empty query is a no-op. Otherwise it clears both the
                            // text and the filter, as deleting the last character does.
                            if (searchText.value.text.isNotEmpty()) {
                                searchText.value = TextFieldValue(text = "")
                                filteredList.value = null
                            }
                        }
                )
                TextField(
                    value = searchText.value,
                    onValueChange = { Text ->
                        if (searchText.value.text != Text.text) {
                            // Only a change in the text itself is stored and re-filtered. A new
                            // value with the same text is ignored, so filtering runs once per real
                            // edit.
                            searchText.value = Text
                            // An emptied field drops the filter instead of filtering with an empty
                            // query, which would match every page.
                            if (Text.text.length == 0) {
                                filteredList.value = null
                            } else {
                                // Match by name or username, case-insensitively
                                filteredList.value = pages.filter {
                                     // searchText was already set to the new value above, so this
                                     // compares against the fresh query. For example, typing "Ab"
                                     // lowercases to "ab", which is contained in a name "lab
                                     // page", so that page is kept.
                                     it.name.lowercase() == searchText.value.text.lowercase()  ||
                                            it.name.lowercase().contains(searchText.value.text.lowercase()) ||
                                            it.username.lowercase() == searchText.value.text.lowercase() ||
                                            it.username.lowercase().contains(searchText.value.text.lowercase())
                                }
                            }

                        }
                    },modifier= Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent, RectangleShape)
                        .padding(0.dp),
                    textStyle = LocalTextStyle.current.copy(
                        textAlign = TextAlign.End,
                        fontSize = intToSp(14),
                        fontWeight = FontWeight.Bold
                    ),
                    placeholder = {
                        Text(text = "جستجو")
                    },
                    singleLine = true, colors = TextFieldDefaults.textFieldColors(textColor = SearchTextColor,
                        backgroundColor = Color.Transparent,
                        cursorColor = CursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )

                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // This check comes first, so a list with no pages shows this message even while a query is
        // typed.
        if(pages.isEmpty()){

            Column (modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally){
                // Loads the bundled empty-file animation. The MAX_VALUE iteration count keeps it
                // looping for as long as it is on screen.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_file))
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.size(175.dp),
                    iterations = Integer.MAX_VALUE
                )
                Text(text="پیجی یافت نشد"
                    , color = Color.Black,
                    fontSize = intToSp(16))
            }
        }else if(searchText.value.text.isNotEmpty() && (filteredList.value==null || filteredList.value!!.isEmpty())){
            // Reached when a query exists but the filter produced no pages. For example, typing
            // "x" with no name or username containing it gives an empty list and lands here.
            Column (modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally){
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_file))
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.size(175.dp),
                    iterations = Integer.MAX_VALUE
                )
                Text(text="پیجی با این مشخصات پیدا نشد"
                    , color = Color.Black,
                    fontSize = intToSp(16))
            }
        } else{

            // The weight gives the list only the height left after the search card and spacers,
            // which keeps the notice text below it on screen.
            LazyColumn(
                modifier = Modifier
                    .weight(1f),

                ) {
                // Uses the filtered result when it has entries. Otherwise the query is empty,
                // because the branch above already caught a non-empty query with no matches, so
                // all pages are listed.
                if(filteredList.value!=null && filteredList.value!!.isNotEmpty()){
                    items(filteredList.value!!.size) { n->
                        UnFollowItemListView(filteredList.value!![n],mainActivity,viewModelUser)
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }else{
                    // Rows are indexed into the list, and each is followed by a 15dp gap.
                    items(pages.size) {n->
                        UnFollowItemListView(pages.get(n),mainActivity,viewModelUser)
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }

            }
            Spacer(modifier = Modifier.height(10.dp))
            // Shown under the list in small centred text whenever at least one page is listed.
            Text(text="توجه : اگر آمار فالوور یا فالویینگ شما با برنامه فرق دارد این باگ از سمت روبیکا میباشد",modifier=Modifier.fillMaxWidth(),
                color = NoticeColor,
                fontSize = intToSp(10),
                textAlign = TextAlign.Center

            )
        }



    }
}
