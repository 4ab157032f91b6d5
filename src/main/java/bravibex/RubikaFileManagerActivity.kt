package bravibex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import bravibex.db.viewmodel.CacheRubikaViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.model.rubika.util.RubikaDataPermission
import bravibex.util.ActivityUtil
import bravibex.util.PermissionUtil

/**
 * The offline downloader: reads the cache folder of an installed Rubika flavour through the folder
 * the user granted, lists its images and videos and saves the chosen one to the download folder.
 */
@AndroidEntryPoint
class RubikaFileManagerActivity : Hilt_RubikaFileManagerActivity() {

    /** The Rubika flavours whose cache folder can be granted. */
    val storagePermissions: List<RubikaDataPermission> = listOf(
        RubikaDataPermission(
            "روبیکا نسخه جدید",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata%2Fapp.rbmain.a%2Fcache%2FRubika%2Fru",
            "app.rbmain.a",
            "/storage/emulated/0/Android/data/app.rbmain.a/cache/Rubika/ru",
            "primary:Android/data/app.rbmain.a/cache/Rubika/ru"
        ),
        RubikaDataPermission(
            "روبیکا روبینو",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata%2Fapp.rubino.main%2Fcache%2FRubino%2Fru",
            "app.rubino.main",
            "/storage/emulated/0/Android/data/app.rubino.main/cache/Rubino/ru",
            "primary:Android/data/app.rubino.main/cache/Rubino/ru"
        ),
        RubikaDataPermission(
            "روبیکا قدیمی",
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata%2Fir.resaneh1.iptv%2Fcache%2FRubika%2Fru",
            "ir.resaneh1.iptv",
            "/storage/emulated/0/Android/data/ir.resaneh1.iptv/cache/Rubika/ru",
            "primary:Android/data/ir.resaneh1.iptv/cache/Rubika/ru"
        )
    )

    /** The tree uri the folder picker was opened for (set by SelectVersionOpenFolder). */
    var selectedPath = ""

    /** The item shown in the preview dialog and its kind, "image" or "video". */
    var playData: Any? = null
    var playType = ""

    /** True while the folder is to be (re)scanned; DirectoryScanLauncher clears it when done. */
    val scopedStorageState = mutableStateOf(true)

    /** True while DeleteFilesAction runs. */
    val deleting = mutableStateOf(false)

    /** Set by the preview's save button; the storage permission request then runs the save. */
    val hasPermission = mutableStateOf(false)

    /**
     * Result of the folder picker: when the granted folder is the one it was opened at, the grant is
     * kept and the folder's document uri is stored as DIRECT_FOLDER_URI, which the scan reads.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri: Uri? = result.data?.data
            if (uri != null && uri.toString() == selectedPath) {
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                val folderId = DocumentsContract.getTreeDocumentId(uri)
                ActivityUtil(this).saveString(
                    "DIRECT_FOLDER_URI",
                    DocumentsContract.buildDocumentUriUsingTree(uri, folderId).toString()
                )
                ActivityUtil(this).saveString("uri_selected", storagePermissions.first { it.primary == folderId }.path)
                scopedStorageState.value = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val offlineDownloadsViewModel = ViewModelProvider(this)[OfflineDownloadsViewModel::class.java]
        val cacheRubikaViewModel = ViewModelProvider(this)[CacheRubikaViewModel::class.java]
        // The cached media types are kept in the view model's file list for the scan.
        @Suppress("UNCHECKED_CAST")
        cacheRubikaViewModel.getAll().observe(
            this,
            FunctionObserver(FileListCallback(cacheRubikaViewModel) as (Any?) -> Any?)
        )
        // The screen width in dp; a grid cell is a third of it.
        val padding = ActivityUtil(this).getScreenWidthDp()

        setContent {
            RubikaFileManagerThemedContent(this, offlineDownloadsViewModel, padding, cacheRubikaViewModel)()
        }
    }

    /** The dialog to pick the Rubika flavour and open the folder picker at its cache folder. */
    @Composable
    fun SelectVersionRubikaDialog(state: MutableState<Boolean>) {
        Dialog(onDismissRequest = SelectVersionDismissAction(state)::invoke) {
            SelectVersionDialogBody(this, this, state).Content()
        }
    }

    /** The progress dialog shown while dialogState is true. */
    @Composable
    fun LoadingDialog(dialogState: MutableState<Boolean>, visibleState: MutableIntState, countState: MutableIntState) {
        if (dialogState.value) {
            Dialog(onDismissRequest = NoOpAction()) {
                LoadingDialogContent(visibleState, countState)()
            }
        }
    }

    /** The preview of the chosen item with its save button. */
    @Composable
    fun ShowPostUri(visibilityState: MutableState<Boolean>, label: String, content: Any, viewModel: OfflineDownloadsViewModel) {
        val loadingState = remember { mutableStateOf(false) }
        if (hasPermission.value) {
            PermissionUtil().GetStoragePermission(
                hasPermission,
                ShowPostUriSaveCallback(label, content, viewModel, this, loadingState)
            )
        }
        Dialog(onDismissRequest = ShowPostUriDismiss(visibilityState)) {
            ShowPostUriCard(label, content, this, loadingState)()
        }
    }

    @Composable
    fun VideoPlayer(uri: Uri, modifier: Modifier) {
        val context = LocalContext.current
        val exoPlayer = remember {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(uri))
                prepare()
            }
        }
        DisposableEffect(Unit, VideoPlayerEffect(exoPlayer))
        AndroidView(factory = VideoPlayerFactory(context, exoPlayer), modifier = modifier)
    }
}
