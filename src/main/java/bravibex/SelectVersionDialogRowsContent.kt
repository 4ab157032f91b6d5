/*
 * Builds the dialog body: a title, an explanatory text, a horizontal list and a confirm button. On
 * each composition it checks preferences for a saved uri and, if present, sets selectedIndex to
 * the storage permission entry whose path equals it. The list and the button receive the same
 * selectedItem holder, so whatever the list code stores there is what the button's click handler
 * reads.
 */
package bravibex

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.dialogBackground
import bravibex.ui.theme.overlayColor
import bravibex.ui.theme.primaryText
import bravibex.util.ActivityUtil

class SelectVersionDialogRowsContent(private val context: Context, private val activity: RubikaFileManagerActivity, private val state: MutableState<Boolean>) {
    @Composable
    fun Content() {
        // Background is applied before the 18dp top padding, so the rounded background also covers
        // the padded strip above the title.
        Column(modifier = Modifier.wrapContentSize().background(dialogBackground, RoundedCornerShape(15.dp)).padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 0.dp).fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "انتخاب نوع روبیکا", color = Color(0xFF000000), fontSize = intToSp(20), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(31.dp))
            Text(text = "نسخه مورد نظر را انتخاب و روی دادن مجوز کلیک کنید\n\n( در صورتی که موفق به دادن دسترسی نشید، بدین معناست که این بخش با گوشی شما سازگار نیست! )", modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 8.dp), color = primaryText, fontSize = intToSp(14), textAlign = TextAlign.Center)
            Spacer(Modifier.height(5.dp))
            // A value of -1 means no entry is selected; remember keeps the index across
            // recompositions.
            val selectedIndex = remember { mutableIntStateOf(-1) }
            // Mutable holder shared by the list and the button; its element starts as null.
            val selectedItem = Ref.ObjectRef<Any?>()
            // Preselect the entry whose path matches the previously saved uri
            val contains = ActivityUtil(context).dataPreferences.contains("uri_selected")
            if (contains) {
                val string = ActivityUtil(context).dataPreferences.getString("uri_selected", "")
                // Every matching path overwrites the index, so the last match wins: paths [a, b,
                // b] with saved value b give 2. With no match the index keeps its current value.
                activity.storagePermissions.forEachIndexed { i2, permission ->
                    if (permission.path == string) {
                        selectedIndex.intValue = i2
                    }
                }
            }
            // Builds the row items in the LazyRow's scope, handing over the selection index and
            // the holder that the button reads later.
            LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, content = { SelectVersionListContent(context, selectedIndex, selectedItem, activity).invoke(this) })
            Spacer(Modifier.height(45.dp))
            // The click handler is a bound reference to invoke on an object built with the same
            // selectedItem holder and the dialog's state.
            Button(onClick = SelectVersionOpenFolder(selectedItem, context, activity, state)::invoke, modifier = Modifier.fillMaxWidth().background(overlayColor, RectangleShape).padding(4.dp), shape = RoundedCornerShape(0), content = ComposableSingletonsRubikaFileManagerActivityKt.buttonTextLambda2)
        }
    }
}
