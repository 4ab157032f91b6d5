package bravibex

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bravibex.app.InfoApp
import bravibex.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The offline file manager, opened from the home screen's offline box, reading the new Rubika
 * flavour's cache folder (files made here) through the folder the system picker grants.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RubikaFileManagerActivityTest.BundleQueryResolver::class])
class RubikaFileManagerActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val cache = File("/storage/emulated/0/Android/data/app.rbmain.a/cache/Rubika/ru")
    private val downloads = File(InfoApp.storagePath)
    private val made = mutableListOf<File>()
    private lateinit var before: Set<String>
    private lateinit var server: StandInServer

    /** The grid's cells and the tool row's icons (settings, refresh, delete) of the file manager. */
    private val cells = hasClickAction() and hasParent(hasScrollToIndexAction() and hasAnySibling(hasText("عکس ها")))
    private val tools = hasContentDescription("") and hasAnySibling(hasText("عکس ها"))

    @Before
    fun setUp() {
        listOf(cache, downloads).forEach { dir -> generateSequence(dir) { it.parentFile }.lastOrNull { !it.exists() }?.let { made += it }; dir.mkdirs() }
        before = downloads.list()!!.toSet()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        listOf("a1", "a2").forEach { name -> File(cache, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        File(cache, "v1").writeBytes(ByteArray(3000) { (it * 7).toByte() })
        File(cache, "note.txt").writeText("a name with a dot is skipped")
        Robolectric.buildContentProvider(StorageDocuments::class.java).create(ProviderInfo().apply {
            authority = AUTHORITY; exported = true; grantUriPermissions = true
            readPermission = "android.permission.MANAGE_DOCUMENTS"; writePermission = readPermission
        })
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "app.rbmain.a"; applicationInfo = ApplicationInfo().apply { packageName = "app.rbmain.a" }
        })
        server = StandInServer().start()
    }

    @After
    fun tearDown() {
        ShadowLooper.idleMainLooper()
        server.stop()
        downloads.listFiles()?.filter { it.name !in before }?.forEach { it.delete() }
        made.forEach { it.deleteRecursively() }
    }

    @Test
    fun opensFromHomeAndListsTheGrantedFolder() = fromHome { _, activity ->
        rule.onNodeWithText("دادن مجوز").performClick()
        rule.onNodeWithText("روبیکا قدیمی").performClick()
        assertEquals("این نسخه در گوشی شما نصب نیست", ShadowToast.getTextOfLatestToast())
        rule.onAllNodesWithText("دادن مجوز").onLast().performClick()
        assertEquals("یک مورد را انتخاب کنید", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult?.intent?.action)
        rule.onNodeWithText("روبیکا نسخه جدید").performClick()
        // The user picks another folder in the picker: nothing is granted and the prompt stays.
        answerPicker(activity, DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Download"))
        rule.onNodeWithText("دادن مجوز").assertExists()
        grant(activity)

        rule.onAllNodes(cells).assertCountEquals(2)
        rule.onNodeWithText("ویدئو ها").performClick()
        rule.onAllNodes(cells).assertCountEquals(1)
        // A rescan takes the kinds from the cache.
        rule.onAllNodes(tools)[1].performClick()
        settleScan(activity)
        rule.onAllNodes(cells).assertCountEquals(1)
        rule.onNodeWithText("عکس ها").performClick()
        rule.onAllNodes(cells).assertCountEquals(2)
    }

    @Test
    fun savedImageShowsOnTheOfflineTab() = fromHome { fileManager, activity ->
        grant(activity)
        rule.onAllNodes(cells)[0].performClick()
        val saved = save()
        assertEquals(40, BitmapFactory.decodeFile(saved.path).width)
        fileManager.close()
        rule.onNodeWithText("دانلود ها").performClick()
        rule.onNodeWithText("بخش آفلاین").performClick()
        rule.onNodeWithText(saved.name).assertExists()
    }

    @Test
    fun savesAVideoFromTheFolder() = fromHome { _, activity ->
        grant(activity)
        rule.onNodeWithText("ویدئو ها").performClick()
        rule.onAllNodes(cells)[0].performClick()
        assertArrayEquals(File(cache, "v1").readBytes(), save().readBytes())
    }

    @Test
    fun deleteEmptiesTheCacheFolder() = fromHome { _, activity ->
        grant(activity)
        rule.onAllNodes(tools)[2].performClick()
        // The pass ends with a rescan of the emptied folder.
        rule.waitUntil(20_000) { cache.list()!!.isEmpty() && rule.onAllNodes(cells).fetchSemanticsNodes().isEmpty() }
    }

    /** Starts the app, taps the home screen's offline box and starts the activity it asks for. */
    private fun fromHome(block: (AutoCloseable, RubikaFileManagerActivity) -> Unit) {
        AppHost.launch().use { main ->
            AppHost.settleStart(rule)
            rule.onNodeWithText("مشاهده فایل ها").performClick()
            val intent = shadowOf(main.get()).nextStartedActivity
            Robolectric.buildActivity(RubikaFileManagerActivity::class.java, intent).setup().use { block(it, it.get()) }
            ShadowLooper.idleMainLooper()
        }
        ShadowLooper.idleMainLooper()
    }

    /** Chooses the new flavour in the dialog and grants its cache folder in the picker. */
    private fun grant(activity: RubikaFileManagerActivity) {
        rule.onNodeWithText("دادن مجوز").performClick()
        rule.onNodeWithText("روبیکا نسخه جدید").performClick()
        answerPicker(activity, DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/data/app.rbmain.a/cache/Rubika/ru"))
        settleScan(activity)
    }

    /** Confirms the dialog and answers the folder picker it opens with the given tree, as the picker does. */
    private fun answerPicker(activity: RubikaFileManagerActivity, tree: Uri) {
        rule.onAllNodesWithText("دادن مجوز").onLast().performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree).addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
        rule.waitForIdle()
    }

    private fun settleScan(activity: RubikaFileManagerActivity) {
        rule.waitForIdle()
        AppHost.settle(rule) { !activity.scopedStorageState.value }
        rule.waitForIdle()
    }

    /** Taps the preview's save button and returns the file it writes to the download folder. */
    private fun save(): File {
        rule.onNodeWithText("ذخیره در گالری").performClick()
        rule.waitForIdle()
        AppHost.settle(rule) { ShadowToast.getTextOfLatestToast() == "ذخیره شد" }
        return downloads.listFiles()!!.single { it.name !in before }
    }

    /** The system's external storage documents provider as apps reach it: ids "primary:<path>" under /storage/emulated/0. */
    class StorageDocuments : DocumentsProvider() {
        private fun file(id: String) = File("/storage/emulated/0/" + id.substringAfter(':'))
        override fun onCreate() = true
        override fun queryRoots(projection: Array<String>?) = rows(projection, emptyList())
        override fun queryDocument(id: String, projection: Array<String>?) = rows(projection, listOf(id))
        override fun queryChildDocuments(parent: String, projection: Array<String>?, sortOrder: String?) =
            rows(projection, file(parent).list()!!.sorted().map { "$parent/$it" })
        override fun isChildDocument(parent: String, id: String) = id.startsWith("$parent/")
        override fun openDocument(id: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode))

        private fun rows(projection: Array<String>?, ids: List<String>): MatrixCursor {
            val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE)
            return MatrixCursor(columns).apply {
                for (id in ids) {
                    val f = file(id)
                    val values = mapOf(Document.COLUMN_DOCUMENT_ID to id, Document.COLUMN_DISPLAY_NAME to f.name, Document.COLUMN_SIZE to f.length(),
                        Document.COLUMN_MIME_TYPE to if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream")
                    addRow(columns.map { values[it] })
                }
            }
        }
    }

    /** Android's ContentResolver hands a query to the provider in its Bundle form (the one DocumentsProvider takes); Robolectric's in the old form. */
    @Implements(ContentResolver::class)
    class BundleQueryResolver : ShadowContentResolver() {
        @Implementation
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
            query(uri, projection, null as Bundle?, null)
    }

    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
    }
}
