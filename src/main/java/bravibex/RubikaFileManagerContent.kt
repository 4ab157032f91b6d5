package bravibex

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import BraviBex.ir.R
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.model.rubika.util.DirectoryRubika
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.activeLabelColor
import bravibex.ui.theme.inactiveLabelColor
import bravibex.util.ActivityUtil

/**
 * The scaffold content of the file manager: the tool row, the image and video tabs and the grid of
 * the granted folder, with the dialogs they open.
 */
internal class RubikaFileManagerContent(
    val activity: RubikaFileManagerActivity,
    val downloadsViewModel: OfflineDownloadsViewModel,
    val expandedMenu: MutableState<Boolean>,
    val padding: Float,
    val selectedIndex: MutableIntState,
    val cacheViewModel: CacheRubikaViewModel
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val context = LocalContext.current
        val images = remember { mutableStateOf<List<Uri>>(emptyList()) }
        val videos = remember { mutableStateOf<List<Uri>>(emptyList()) }
        // True while the chosen item is shown in the preview dialog.
        val loaded = remember { mutableStateOf(false) }
        val totalCount = remember { mutableIntStateOf(0) }
        val processedCount = remember { mutableIntStateOf(0) }
        val deleteTotal = remember { mutableIntStateOf(0) }
        val deleteDone = remember { mutableIntStateOf(0) }
        val folderUri = ActivityUtil(context).dataPreferences.getString("DIRECT_FOLDER_URI", "") ?: ""

        // The folder is scanned each time scopedStorageState is raised.
        if (activity.scopedStorageState.value) {
            LaunchedEffect(Unit) {
                DirectoryScanLauncher(
                    totalCount, listDirectory(context, folderUri), processedCount, context.applicationContext,
                    cacheViewModel, activity, images, videos
                )()
            }
        }
        activity.LoadingDialog(activity.scopedStorageState, processedCount, totalCount)
        activity.LoadingDialog(activity.deleting, deleteDone, deleteTotal)
        if (expandedMenu.value) {
            activity.SelectVersionRubikaDialog(expandedMenu)
        }
        if (loaded.value) {
            activity.ShowPostUri(loaded, activity.playType, activity.playData!!, downloadsViewModel)
        }

        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton(onClick = SetFlagTrueAction(expandedMenu)) {
                    ComposableSingletonsRubikaFileManagerActivityKt.settingsIconLambda()
                }
                IconButton(onClick = EnsureScopedStateTrueAction(activity)) {
                    ComposableSingletonsRubikaFileManagerActivityKt.refreshIconLambda()
                }
                IconButton(onClick = DeleteFilesAction(activity, deleteTotal, deleteDone)) {
                    ComposableSingletonsRubikaFileManagerActivityKt.deleteSweepIconLambda()
                }
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = ResetCounterAction(selectedIndex), modifier = Modifier.weight(1f)) {
                    TextButtonLabel(listOf("عکس ها"), selectedIndex)(this)
                }
                TextButton(onClick = SetCounterOneAction(selectedIndex), modifier = Modifier.weight(1f)) {
                    Text(
                        text = "ویدئو ها",
                        modifier = Modifier.fillMaxWidth(),
                        color = if (selectedIndex.intValue == 1) activeLabelColor else inactiveLabelColor,
                        fontSize = intToSp(9),
                        fontFamily = FontFamily(Font(R.font.anjoman)),
                        textAlign = TextAlign.Center
                    )
                }
            }
            if (folderUri.isEmpty()) {
                // No folder is granted yet: the button opens the version dialog and its picker.
                Button(
                    onClick = SetFlagTrueAltAction(expandedMenu),
                    content = ComposableSingletonsRubikaFileManagerActivityKt.buttonTextLambda
                )
            } else {
                LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
                    if (selectedIndex.intValue == 0) {
                        ImageGridItems(padding, context, images, loaded, activity)(this)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        VideoGridContent(padding.dp, videos as MutableState<List<Any?>>, loaded, activity)(this)
                    }
                }
            }
        }
    }

    /** The entries of the granted folder (DIRECT_FOLDER_URI); none when it can't be read. */
    private fun listDirectory(context: Context, folderUri: String): List<DirectoryRubika> {
        val list = ArrayList<DirectoryRubika>()
        if (folderUri.isEmpty()) {
            return list
        }
        try {
            val folder = Uri.parse(folderUri)
            val children = DocumentsContract.buildChildDocumentsUriUsingTree(folder, DocumentsContract.getDocumentId(folder))
            val columns = arrayOf(
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE
            )
            context.contentResolver.query(children, columns, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    list.add(DirectoryRubika(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                }
            }
        } catch (e: Exception) {
        }
        return list
    }
}
