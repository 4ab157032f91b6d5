package bravibex.ui.components.downloadmanager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.SlowMotionVideo
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.db.model.OfflineDownloadsEntity
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.ui.components.home.DialogView
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.AccentColor
import bravibex.ui.theme.IconColor
import bravibex.ui.theme.ItemBackground
import bravibex.ui.theme.TextColor
import bravibex.util.FileUtil
import java.io.File

/**
 * One file saved by the offline downloader: its preview opens it, and the icons share or delete it.
 */
@Composable
fun OfflineDownloadItemView(
    downloadItem: OfflineDownloadsEntity,
    offlineDownloadsViewModel: OfflineDownloadsViewModel,
) {
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }
    val file = File(downloadItem.path)

    if (showDialog.value) {
        DialogView(
            showDialogView = showDialog,
            job = {
                CoroutineScope(Dispatchers.Default).launch {
                    offlineDownloadsViewModel.delete(downloadItem)
                }
            },
            title = "تایید حذف",
            caption = "با انجام این کار این مورد حذف میشود"
        )
    }
    Card(
        modifier = Modifier.height(115.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = ItemBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .size(115.dp)
                    .clickable {
                        if (FileUtil.fileExists(downloadItem.path)) {
                            if (downloadItem.mime == "video") openVideo(context, file) else openImage(context, file)
                        }
                    }
            ) {
                GlideImage(
                    imageModel = { downloadItem.path },
                    modifier = Modifier.fillMaxSize(),
                    imageOptions = ImageOptions(
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillHeight
                    ),
                    loading = OfflineDownloadItemLoading,
                    failure = OfflineDownloadItemFailure,
                )
                Box(
                    Modifier
                        .fillMaxSize()
                        .alpha(0.3f)
                        .background(Color.Black, RectangleShape)
                )
                Icon(
                    imageVector = if (downloadItem.mime == "video") Icons.Outlined.SlowMotionVideo else Icons.Outlined.Image,
                    contentDescription = "",
                    modifier = Modifier.padding(7.dp),
                    tint = AccentColor,
                )
            }

            Spacer(modifier = Modifier.width(11.dp))
            Text(
                text = file.name,
                color = TextColor,
                fontSize = intToSp(11),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
            Icon(
                imageVector = Icons.Outlined.Share,
                contentDescription = "",
                modifier = Modifier
                    .padding(8.dp)
                    .size(20.dp)
                    .clickable {
                        if (FileUtil.fileExists(downloadItem.path)) openShare(context, file)
                    },
                tint = IconColor,
            )
            Icon(
                imageVector = Icons.Outlined.Delete,
                contentDescription = "",
                modifier = Modifier
                    .padding(8.dp)
                    .size(20.dp)
                    .clickable { showDialog.value = true },
                tint = IconColor,
            )
            Spacer(modifier = Modifier.width(7.dp))
        }
    }
}
