package bravibex.db

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import bravibex.db.model.*
import bravibex.db.repository.DownloadsRepository
import bravibex.db.repository.OfflineDownloadsRepository
import bravibex.db.repository.PageRubikaRepository
import bravibex.db.repository.UsersRubikaRepository
import bravibex.db.viewmodel.*
import bravibex.model.response.methods.PageRubika
import bravibex.sqllite.helper.PageUnfollowYabDBHelper
import com.patrykandpatrick.vico.core.entry.FloatEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Observes as a screen does and idles the main looper until the value matches. */
fun <T> LiveData<T>.until(check: (T) -> Boolean): T {
    val screen = Observer<T> {}
    observeForever(screen)
    try {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            value?.let { if (check(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("LiveData never matched; last value: $value")
    } finally {
        removeObserver(screen)
    }
}

fun page(id: String, name: String = "نام $id") = PageRubika(id, "user_$id", name, false, "https://p/$id.jpg")

/** Each test clears the tables it uses: the app keeps one database per process. */
@RunWith(RobolectricTestRunner::class)
class BraviBexDataBaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun searchHistoryShowsEachPageOnceAndClears() = runBlocking<Unit> {
        val vm = SearchHistoryViewModel(app)
        vm.deleteAll()
        vm.add(SearchHistoryEntity(idPage = "p1", username = "old", profile = "f", name = "n"))
        vm.add(SearchHistoryEntity(idPage = "p2", username = "two", profile = "f", name = "n"))
        vm.searchHistoryList.value = vm.getAll().until { it.size == 2 }
        // Searching p1 again replaces its entry instead of adding a second one.
        vm.add(SearchHistoryEntity(idPage = "p1", username = "new", profile = "f", name = "n"))
        val rows = vm.getAll().until { it.any { e -> e.username == "new" } }
        assertEquals(setOf("new", "two"), rows.map { it.username }.toSet())
        vm.delete(rows.first { it.idPage == "p2" })
        vm.getAll().until { it.map { e -> e.idPage } == listOf("p1") }
        vm.deleteAll()
        vm.getAll().until { it.isEmpty() }
    }

    @Test
    fun downloadsTablesRoundTrip() = runBlocking<Unit> {
        val downloading = DownloadingViewModel(app)
        downloading.deleteAll()
        downloading.add(DownloadingEntity(downloadId = 7, path = "/d/a.mp4", thumbnail = "t", caption = "c", profile = "p",
            type = "video", title = "x", username = "u", currentBytes = 10, totalBytes = 3_000_000, speed = "1 MB/s"))
        val row = downloading.getAll().until { it.size == 1 }[0]
        assertEquals(3_000_000, row.totalBytes)
        row.currentBytes = 20
        downloading.update(row)
        // The download manager looks rows up by its own id, off the main thread.
        assertEquals(20, withContext(Dispatchers.IO) { downloading.get(7) }!!.currentBytes)
        assertNull(withContext(Dispatchers.IO) { downloading.get(8) })
        downloading.delete(row)
        downloading.getAll().until { it.isEmpty() }

        val done = DownloadsRepository(app)
        done.deleteAll()
        val saved = DownloadsEntity(path = "/d/a.mp4", thumbnail = "t", is_multi = true, downloadId = 7, mime = "video",
            caption = "c", profile = "p", content = null, type = "video", title = "x", post_id = "42", username = "u")
        done.add(saved)
        done.add(saved.copy(path = "/d/b.jpg", is_multi = false, content = "متن"))
        val both = done.getAll().until { it.size == 2 }
        assertEquals(listOf(saved.copy(id = both[0].id), saved.copy(id = both[1].id, path = "/d/b.jpg", is_multi = false, content = "متن")), both)
        assertEquals(both, withContext(Dispatchers.IO) { done.getAllList() })
        done.delete(both[0])
        done.getAll().until { it.map { e -> e.path } == listOf("/d/b.jpg") }
        done.deleteAll()
        done.getAll().until { it.isEmpty() }

        val offline = OfflineDownloadsRepository(app)
        offline.deleteAll()
        offline.add(OfflineDownloadsEntity(path = "/d/c.jpg", mime = "image"))
        val kept = offline.getAll().until { it.size == 1 }[0]
        assertEquals("image", kept.mime)
        offline.delete(kept)
        offline.getAll().until { it.isEmpty() }
    }

    @Test
    fun loginUsersAndCacheRoundTrip() = runBlocking<Unit> {
        val users = UsersRubikaRepository(app)
        users.deleteAll()
        users.add(UsersRubikaEntity(auth = "auth-1", userId = "u1"))
        assertEquals(listOf("auth-1"), users.getAll().map { it.auth })
        val live = users.getAllLive().until { it.isNotEmpty() }
        users.delete(live[0])
        assertTrue(users.getAll().isEmpty())

        val cache = CacheRubikaViewModel(app)
        cache.deleteAll()
        cache.add(CacheRubikaEntity(uri = "content://a", mime = "image/jpeg"))
        val row = cache.getAll().until { it.size == 1 }[0]
        cache.update(row.copy(mime = "video/mp4"))
        cache.getAll().until { it.singleOrNull()?.mime == "video/mp4" }
        // A cached file is found by its uri alone.
        val probe = CacheRubikaEntity(uri = "content://a", mime = "other")
        assertEquals(row.id, withContext(Dispatchers.IO) { cache.findCache(probe) }!!.id)
        assertFalse(withContext(Dispatchers.IO) { cache.find(probe.copy(uri = "content://b")) })
        cache.delete(row)
        cache.getAll().until { it.isEmpty() }
    }

    @Test
    fun unfollowPagesAndChartsRoundTrip() = runBlocking<Unit> {
        val repo = PageRubikaRepository(app)
        val vm = PageRubikaViewModel(app)
        repo.deleteAll()
        val lists = listOf(page("a"), page("b"))
        repo.add(PageRubikaEntity(pageId = "room-1", followersBase = lists, followers = lists.take(1),
            followingsBase = emptyList(), followings = lists.reversed(), refreshTime = "1700000000"))
        assertTrue(withContext(Dispatchers.IO) { vm.find("room-1") })
        var found: PageRubikaEntity? = null
        vm.findPage("room-1") { found = it }
        repeat(300) { if (found == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(lists, found!!.followersBase)
        assertEquals(lists.reversed(), found!!.followings)
        assertEquals(emptyList<PageRubika>(), found!!.followingsBase)
        val shown = mutableStateOf<PageRubikaEntity?>(found)
        vm.delete(found!!, shown)
        assertNull(shown.value)
        assertFalse(withContext(Dispatchers.IO) { vm.find("room-1") })

        val charts = ChartUnfollowYabViewModel(app)
        charts.deleteAll()
        val points = listOf(FloatEntry(0f, 1.5f), FloatEntry(1f, 120000f))
        charts.addAll(listOf(ChartUnfollowYabEntity(idPage = "a", followers = points, followings = emptyList()),
            ChartUnfollowYabEntity(idPage = "b", followers = emptyList(), followings = points)))
        val rows = charts.getAll().until { it.size == 2 }
        assertEquals(points, rows.first { it.idPage == "a" }.followers)
        assertEquals(points, rows.first { it.idPage == "b" }.followings)
        charts.deleteAllItem(rows.filter { it.idPage == "a" })
        charts.getAll().until { it.map { e -> e.idPage } == listOf("b") }
        charts.deleteAll()
        charts.getAll().until { it.isEmpty() }
    }

    @Test
    fun rawPageTableRoundTripThroughViewModel() = runBlocking<Unit> {
        val vm = PageRubikaViewModel(app)
        vm.deleteAll()
        // deleteAll drops the raw table; the helper recreates it on the next look-up.
        assertFalse(PageUnfollowYabDBHelper(app).containsPage("raw-1"))
        val lists = listOf(page("a"), page("b", "نام \"دوم\"\n"))
        val shown = mutableStateOf<PageRubikaEntity?>(null)
        val loading = mutableStateOf(false)
        val message = mutableStateOf("")
        var refreshed = 0
        fun idleUntil(n: Int) = repeat(300) { if (refreshed < n) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        vm.add(PageRubikaEntity(pageId = "raw-1", followersBase = lists, followers = lists, followingsBase = lists.take(1),
            followings = emptyList(), refreshTime = "1"), shown, message, loading) { refreshed++ }
        idleUntil(1)
        assertFalse(loading.value)
        assertEquals(lists, shown.value!!.followersBase)
        assertEquals(lists.take(1), shown.value!!.followingsBase)
        assertTrue(PageUnfollowYabDBHelper(app).containsPage("raw-1"))
        vm.update(shown.value!!.copy(followers = lists.drop(1), refreshTime = "2"), shown, loading, message) { refreshed++ }
        idleUntil(2)
        assertEquals(lists.drop(1), shown.value!!.followers)
        assertEquals("2", shown.value!!.refreshTime)
        vm.delete(shown.value!!, shown)
        assertNull(shown.value)
        assertFalse(PageUnfollowYabDBHelper(app).containsPage("raw-1"))
    }

    @Test
    fun reopenedFileWithoutIdentityPassesSchemaValidation() = runBlocking<Unit> {
        val first = Room.databaseBuilder(app, BraviBexDataBase::class.java, "validate.db").build()
        first.userRubikaDao().add(UsersRubikaEntity(auth = "a", userId = "u"))
        first.close()
        // Without room_master_table Room checks every table against the entities before use.
        app.openOrCreateDatabase("validate.db", 0, null).use { it.execSQL("DROP TABLE room_master_table") }
        val again = Room.databaseBuilder(app, BraviBexDataBase::class.java, "validate.db").build()
        assertEquals("u", again.userRubikaDao().getAll().single().userId)
        again.close()
    }
}
