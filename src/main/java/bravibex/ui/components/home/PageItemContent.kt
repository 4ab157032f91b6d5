/*
 * Draws one row of the pages list: a round profile image, the username and a radio button, all
 * read from pages.value at the given index. Tapping the row and tapping the radio each build their
 * own action object from the same context, selection state, list state and index, so both routes
 * reach the same selection call. The default page gets a thicker Primary border and a Primary
 * radio color, while other pages use Green.
 */
package bravibex.ui.components.home

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

import BraviBex.ir.R

import bravibex.model.response.methods.GetPageRubika
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.Green
import bravibex.ui.theme.Primary

/**
 * Holds the state shared by all rows; PagesListContent builds one instance and calls it once per
 * item index.
 */
class PageItemContent(
    private val context: Context,
    private val selectedPage: MutableState<GetPageRubika?>,
    private val pages: MutableState<List<GetPageRubika>>,
) {
    /**
     * index must be within 0 until pages.value.size, because the list is indexed directly and an
     * out-of-range value throws.
     */
    @Composable
    operator fun invoke(
        LazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Example: is_default true gives a 4.dp Primary border and a Primary selected radio; false
        // gives a 2.dp Green border and a Green radio.
        val isDefaultPage = pages.value[index].is_default

        // clip comes before clickable so the touch ripple follows the shape;
        // RoundedCornerShape(50) is a percentage, giving fully rounded ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 7.dp)
                .selectableGroup()
                .clip(RoundedCornerShape(50))
                .clickable(
                    onClick = SelectPageAction(
                        context = context,
                        selectedPage = selectedPage,
                        pages = pages,
                        index = index
                    )
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // remember is keyed on the state holder and index, not the list, so the provider is
            // kept across list changes and reads pages.value each time Glide asks for the model.
            // Until the image loads, the default_profile drawable is shown, and on failure a text
            // message takes its place.
            GlideImage(
                imageModel = remember(pages, index) { PageProfileProvider(index, pages) },
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .border(
                        width = if (isDefaultPage) 4.dp else 2.dp,
                        color = if (isDefaultPage) Primary else Green,
                        shape = CircleShape,
                    ),
                imageOptions = ImageOptions(
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center
                ),
                loading = {
                    Image(

                        painter = painterResource(id = R.drawable.default_profile),
                        contentDescription = "",
                        modifier = Modifier
                            .size(60.dp)
                            .clip(RoundedCornerShape(8.dp))

                    )

                },
                failure = { Text(text = "you must login page First") }
            )
            Spacer(modifier = Modifier.width(15.dp))
            // weight(1f) takes the width left after the image and spacer, which pushes the radio
            // button to the row's end.
            Text(
                text = pages.value[index].username,
                fontSize = intToSp(16),
                color = Color.White,
                fontFamily = FontFamily(Font(R.font.avama)),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = true),
                textAlign = TextAlign.Start
            )

            // Matches by id rather than by object, and a null selection is compared as an empty
            // string.
            RadioButton(
                selected = (selectedPage.value?.id
                    ?: "") == pages.value[index].id,
                onClick = RadioSelectPageAction(
                    context = context,
                    selectedPage = selectedPage,
                    pages = pages,
                    index = index
                ),

                colors = RadioButtonDefaults.colors(
                    selectedColor = if (isDefaultPage) Primary else Green,
                    unselectedColor = Green
                )
            )


        }

    }
}
