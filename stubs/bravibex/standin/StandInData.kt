package bravibex.standin

/*
 * STAND-IN SERVER DATA: what the stand-in server (StandInServer) keeps in place of the real
 * servers' data: accounts and their pages, each page's followers and followings, posts, stories,
 * highlights and bookmarks, the media files it serves, and the sign-in service's phone numbers.
 * Tests change it to drive the app (a follower leaves, a notification waits for `main`...).
 */

import bravibex.model.NotificationInApp
import bravibex.model.response.ServerJob
import bravibex.model.response.methods.GetPageRubika
import bravibex.model.response.methods.Highlight
import bravibex.model.response.methods.InformationPage
import bravibex.model.response.methods.MediaRubino
import bravibex.model.response.methods.PageRubika
import bravibex.model.response.methods.Post
import bravibex.model.response.methods.SearchPage
import bravibex.model.response.methods.Stories
import bravibex.model.response.methods.Story
import bravibex.util.rubika.RubikaHelper
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

class StandInData {
    companion object {
        const val PAGE_SIZE = 10

        fun refusal(message: String): Map<String, Any?> = mapOf(
            "status" to "ERROR_ACTION",
            "client_show_message" to mapOf("link" to mapOf("type" to "alert", "alert_data" to mapOf("message" to message)))
        )
    }

    var baseUrl = ""

    // What `main` answers.
    var serverToken: String? = "standin-token"
    var channelUrl = "https://rubika.ir/bravibex"
    var toast: String? = null
    var notification: NotificationInApp? = null
    var exit = false
    var tempCode = "standin-temp"

    /** The job every app-server answer carries (toast, login dialog, exit...); none by default. */
    var job: ServerJob? = null

    // What the older version's `main` answers (StandInOlder): its notifications, an alert (a failing call's answer too).
    val olderNotifications = mutableListOf<Map<String, Any?>>()
    var olderAlert: Map<String, Any?>? = null

    /** The older version's login dialog, answered (with log_out) to a request with no known account. */
    val olderLogin = mapOf("title" to "ورود به حساب", "text" to "برای این بخش وارد حساب روبیکا شوید", "bt" to "ورود")

    inner class Page(val id: String, val username: String, val name: String, val bio: String) {
        val followers = mutableListOf<String>()
        val followings = mutableListOf<String>()
        val postIds = mutableListOf<String>()
        var story: String? = null
        val highlights = linkedMapOf<String, String>()

        val profile get() = "$baseUrl/media/$id.png"
        fun asAccountPage(isDefault: Boolean) = GetPageRubika(id, username, isDefault, profile)
        fun asFollower() = PageRubika(id, username, name, false, profile)
        fun asSearchPage() = SearchPage(id, username, profile, name)
        fun asStory() = Story(id, username, profile)
    }

    class Account(val auth: String, val userGuid: String, val pageIds: MutableList<String>) {
        val bookmarks = mutableListOf<String>()
        var publicKey: String? = null
    }

    class Phone(val number: String, val passKey: String?, val account: Account) {
        var code: String? = null
        var hash: String? = null
    }

    class PostData(val pageId: String, val caption: String, val video: Boolean)

    val pages = linkedMapOf<String, Page>()
    val accounts = linkedMapOf<String, Account>()
    val phones = linkedMapOf<String, Phone>()
    val posts = linkedMapOf<String, PostData>()
    val files = mutableMapOf<String, ByteArray>()

    /** While set, a media file's second half waits for it (a slow network), as a download in flight. */
    var mediaHold: java.util.concurrent.CountDownLatch? = null

    fun page(id: String, username: String, name: String, bio: String = ""): Page =
        Page(id, username, name, bio).also { pages[id] = it; files["$id.png"] = png(0x9E9E9E) }

    fun addPost(pageId: String, caption: String, video: Boolean = false): String {
        val id = "post${posts.size + 1}"
        posts[id] = PostData(pageId, caption, video)
        files["$id.png"] = png(0xF53E4F)
        if (video) files["$id.mp4"] = ByteArray(4096) { (it % 251).toByte() }
        pages[pageId]?.postIds?.add(id)
        return id
    }

    /** A post as the app's model: its file and cover are served from this server's /media. */
    fun post(id: String): MediaRubino {
        val post = posts.getValue(id)
        val page = pages.getValue(post.pageId)
        val file = "$baseUrl/media/$id." + if (post.video) "mp4" else "png"
        return MediaRubino(
            post.caption, "$baseUrl/media/$id.png", listOf(Post(file, if (post.video) "video" else "picture")),
            id, false, page.username, if (post.video) "video" else "picture", page.profile, page.username,
            post.caption, "12", "120"
        )
    }

    /** A post's link (https://rubika.ir/post/<id>) or a page's link (https://rubika.ir/<username>, its story). */
    fun mediaForLink(link: String): MediaRubino? {
        val path = link.removePrefix("https://rubika.ir/").trim('/')
        if (path.startsWith("post/")) return path.removePrefix("post/").takeIf { it in posts }?.let { post(it) }
        return pages.values.firstOrNull { it.username == path }?.story?.let { post(it) }
    }

    fun information(page: Page) = InformationPage(
        page.bio, page.followers.size.toString(), page.followings.size.toString(), page.postIds.size.toString(),
        page.highlights.isNotEmpty(), page.highlights.keys.map { Highlight(it, it, page.profile) },
        page.id, page.name, page.profile, page.story?.let { Stories(post(it)) }, page.story != null, true,
        page.username, System.currentTimeMillis().toString()
    )

    // The sign-in service ---------------------------------------------------------------------

    fun sendCode(number: String, passKey: String?): Map<String, Any?> {
        val phone = phones[number] ?: return refusal("این شماره ثبت نشده است")
        if (phone.passKey != null) {
            if (passKey.isNullOrEmpty()) {
                return mapOf("status" to "OK", "data" to mapOf("status" to "SendPassKey", "hint_pass_key" to "رمز دوم"))
            }
            if (passKey != phone.passKey) return refusal("رمز دوم اشتباه است")
        }
        phone.code = (10000..99999).random().toString()
        phone.hash = (1..16).map { ('a'..'z').random() }.joinToString("")
        return mapOf("status" to "OK", "data" to mapOf("status" to "OK", "code_digits_count" to 5, "phone_code_hash" to phone.hash))
    }

    fun signIn(number: String, code: String, hash: String, publicKey: String): Map<String, Any?> {
        val phone = phones[number]
        if (phone?.code == null || phone.code != code || phone.hash != hash) return refusal("کد وارد شده اشتباه است")
        phone.code = null
        phone.account.publicKey = publicKey
        val user = mapOf("user_guid" to phone.account.userGuid, "phone" to number, "first_name" to pages[phone.account.pageIds.first()]?.name)
        return mapOf("status" to "OK", "data" to mapOf("auth" to RubikaHelper.encryptAuth(phone.account.auth, publicKey), "user" to user))
    }

    fun registerDevice(auth: String, dataEnc: String, sign: String): Map<String, Any?> {
        val key = accounts[auth]?.publicKey ?: return refusal("حساب کاربری یافت نشد")
        if (!RubikaHelper.verifySign(dataEnc, sign, key)) return refusal("امضای درخواست نامعتبر است")
        return mapOf("status" to "OK")
    }

    // A small solid-colour PNG: the image files this server serves.
    private fun png(rgb: Int, size: Int = 8): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(size) {
            raw.write(0)
            repeat(size) { raw.write(rgb shr 16 and 255); raw.write(rgb shr 8 and 255); raw.write(rgb and 255) }
        }
        val out = ByteArrayOutputStream()
        fun chunk(type: String, body: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(body) }
            out.write(java.nio.ByteBuffer.allocate(4).putInt(body.size).array())
            out.write(type.toByteArray()); out.write(body)
            out.write(java.nio.ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
        }
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val buffer = ByteArray(4096)
        chunk("IDAT", buffer.copyOf(deflater.deflate(buffer)))
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    init {
        // The signed-in account: two pages of its own; the first has followers and followings,
        // two of which don't follow back.
        val me = page("me", "bravibex_me", "صفحه من", "صفحه آزمایشی")
        page("me2", "bravibex_shop", "فروشگاه من")
        for (i in 1..6) page("f$i", "follower_$i", "دنبال کننده $i")
        page("x1", "no_follow_back_1", "بدون دنبال کردن ۱")
        page("x2", "no_follow_back_2", "بدون دنبال کردن ۲")
        me.followers.addAll((1..6).map { "f$it" })
        me.followings.addAll(listOf("f1", "f2", "f3", "x1", "x2"))
        val account = Account("standin-auth-me", "u-me", mutableListOf("me", "me2"))
        accounts[account.auth] = account
        phones["989120000001"] = Phone("989120000001", null, account)
        val other = Account("standin-auth-other", "u-other", mutableListOf(page("other", "other_user", "کاربر دیگر").id))
        accounts[other.auth] = other
        phones["989120000002"] = Phone("989120000002", "1234", other)

        // Pages to search and view: posts in two pages, highlights and stories.
        val travel = page("travel", "travel_pics", "عکس های سفر", "سفر به شهرهای ایران")
        page("travel2", "travel_food", "غذای سفر")
        page("cook", "cooking_home", "آشپزی خانگی")
        for (i in 1..14) addPost("travel", "سفر شماره $i", video = i % 5 == 0)
        travel.highlights["h1"] = addPost("travel", "هایلایت شیراز")
        travel.highlights["h2"] = addPost("travel", "هایلایت اصفهان", video = true)
        pages.getValue("travel").postIds.removeAll(travel.highlights.values.toSet())
        pages.getValue("f1").story = addPost("f1", "استوری یک")
        pages.getValue("f2").story = addPost("f2", "استوری دو", video = true)
        pages.getValue("f1").postIds.clear()
        pages.getValue("f2").postIds.clear()
        for (i in 1..12) account.bookmarks.add(addPost("cook", "دستور پخت $i"))
    }
}
