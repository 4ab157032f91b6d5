package bravibex

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import bravibex.app.InfoApp
import bravibex.app.ThisApp
import bravibex.db.BraviBexDataBase
import bravibex.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import java.net.URL
import java.nio.file.Paths
import java.util.concurrent.CountDownLatch

/**
 * Downloading a post from the media preview with the app's downloader (WorkManager) and the
 * phone's (DownloadManager, completed here as the system would), and the downloads screen.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val folder = File(InfoApp.storagePath)
    private val made = mutableListOf<File>()
    private lateinit var before: Set<String>
    private val server = StandInServer()

    @Before
    fun setUp() {
        generateSequence(folder) { it.parentFile }.lastOrNull { !it.exists() }?.let { made += it }
        folder.mkdirs()
        before = folder.list()!!.toSet()
        // Android's shared storage, where the phone's downloader puts its files.
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get("/storage/emulated/0"))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS)
        ThisApp.countDownloadInBackground.intValue = 0
        AppHost.signedIn(false)
        server.start()
    }

    @After
    fun tearDown() {
        server.data.mediaHold?.countDown()
        ShadowLooper.idleMainLooper()
        server.stop()
        ThisApp.searchText.value = ""
        folder.listFiles()?.filter { it.name !in before }?.forEach { it.delete() }
        made.forEach { it.deleteRecursively() }
    }

    private fun count(matcher: SemanticsMatcher) = rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().size
    private fun newFiles() = folder.listFiles()!!.filter { it.name !in before }
    private fun rows() = runBlocking(Dispatchers.IO) { BraviBexDataBase.getInstance(app).downloadsDao().getAllList() }

    /** From the program's start: the link pasted on the home route, its preview, "Download all". */
    private fun launchAndDownload(downloader: String, link: String, body: (android.app.Activity) -> Unit) {
        app.getSharedPreferences("BraviBexData", Context.MODE_PRIVATE).edit().putString("downloader-type", downloader).commit()
        AppHost.launch().use { controller ->
            WorkManagerTestInitHelper.initializeTestWorkManager(app)
            runBlocking(Dispatchers.IO) { BraviBexDataBase.getInstance(app).downloadsDao().deleteAll() }
            // Until the main call has answered and its loading dialog (an endless animation) has gone.
            AppHost.settle(rule) { ThisApp.searchText.value.isNotEmpty() && count(isRoot()) == 1 }
            rule.onNode(hasSetTextAction()).performTextInput(link)
            rule.onNode(hasText("دانلود") and hasClickAction()).performClick()
            AppHost.settle(rule) { count(hasText("travel_pics")) > 0 }
            rule.onNode(hasClickAction() and isEnabled() and hasAnySibling(hasText("travel_pics")), useUnmergedTree = true).performClick()
            rule.onNodeWithText("Download all").performClick()
            AppHost.settle(rule) { count(hasText("travel_pics")) == 0 }
            body(controller.get())
        }
    }

    private fun openDownloads() {
        rule.onNodeWithText("دانلود ها", useUnmergedTree = true).performClick()
        AppHost.settle(rule) { count(hasText("/storage/emulated/0/Download/BraviBex/", substring = true)) > 0 }
    }

    /** The downloads screen's card shown while downloads run in the background. */
    private val busyNotice = hasText("فقط فایل های دانلودی کنونی شما", substring = true)

    private fun workStates() = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get().map { it.state }

    @Test
    fun appDownloaderSavesThePostAndListsIt() = launchAndDownload("app", "https://rubika.ir/post/post1") {
        AppHost.settle(rule) { rows().isNotEmpty() && workStates() == listOf(WorkInfo.State.SUCCEEDED) }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), workStates())
        val file = newFiles().single()
        assertArrayEquals(server.data.files["post1.png"], file.readBytes())
        assertEquals(file.path, rows().single().path)
        openDownloads()
        rule.onNodeWithText("سفر شماره 1", useUnmergedTree = true).assertExists()
        assertEquals(0, count(busyNotice))
    }

    @Test
    fun phoneDownloaderSavesThePostAndTheRowOpensSharesAndClears() = launchAndDownload("mobile", "https://rubika.ir/post/post5") { activity ->
        // The system's part: it fetches the enqueued file to its destination and broadcasts the completion.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        AppHost.settle(rule) { downloads.requestCount > 0 }
        val id = downloads.requestCount - 1L
        val request = shadowOf(downloads.getRequest(id))
        File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        AppHost.settle(rule) { rows().isNotEmpty() }
        val file = newFiles().single()
        assertArrayEquals(server.data.files["post5.mp4"], file.readBytes())
        assertEquals(file.path, rows().single().path)
        openDownloads()

        // The row's menu: open plays the video, share hands the file to a chooser.
        val menu = hasClickAction() and hasContentDescription("") and hasAnySibling(hasText("سفر شماره 5"))
        rule.onNode(menu, useUnmergedTree = true).performClick()
        rule.onNodeWithText("باز کردن در گالری").performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "video/*", open.action to open.type)
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(open.data!!)!!.readBytes())
        rule.onNode(menu, useUnmergedTree = true).performClick()
        rule.onNodeWithText("اشتراک گذاری در سایر برنامه ها").performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(stream)!!.readBytes())

        // The top bar's action clears the history; the file stays.
        rule.onNode(hasClickAction() and hasAnySibling(hasText("دانلود ها")), useUnmergedTree = true).performClick()
        rule.onNodeWithText("تایید").performClick()
        AppHost.settle(rule) { count(hasText("سفر شماره 5")) == 0 }
        assertEquals(emptyList<Any>(), rows())
        assertTrue(file.exists())
    }

    @Test
    fun failedFetchFailsTheWorkerWithoutARow() {
        server.data.files.remove("post1.png")
        launchAndDownload("app", "https://rubika.ir/post/post1") {
            AppHost.settle(rule) { workStates() == listOf(WorkInfo.State.FAILED) }
            assertEquals(listOf(WorkInfo.State.FAILED), workStates())
            openDownloads()
            assertEquals(emptyList<Any>(), rows())
            // The failed download no longer counts as one in progress.
            assertEquals(0, count(busyNotice))
        }
    }

    @Test
    fun cancelFromTheNotificationStopsTheWorker() {
        // The network holds the second half of the file until the cancel has been pressed.
        val hold = CountDownLatch(1).also { server.data.mediaHold = it }
        launchAndDownload("app", "https://rubika.ir/post/post5") {
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            AppHost.settle(rule) { notifications.allNotifications.isNotEmpty() }
            notifications.allNotifications.single().actions.single { it.title == "Cancel" }.actionIntent.send()
            AppHost.settle(rule) { workStates() == listOf(WorkInfo.State.CANCELLED) }
            // The rest of the file arrives: a worker that went on would finish it and list a row.
            hold.countDown()
            AppHost.settle(rule, 2_000) { rows().isNotEmpty() }
            assertEquals(listOf(WorkInfo.State.CANCELLED), workStates())
            assertEquals(emptyList<Any>(), rows())
            assertEquals(0, notifications.allNotifications.size)
        }
    }
}
