package bravibex.util

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaScannerConnection
import android.net.Uri
import bravibex.app.InfoApp
import java.io.File
import java.nio.ByteBuffer

/** File helpers of the download folder (InfoApp.storagePath), the gallery and the file manager. */
object FileUtil {

    fun fileExists(path: String): Boolean = File(path).exists()

    fun ensureDownloadFolder() {
        File(InfoApp.storagePath).mkdirs()
    }

    /** Every file under the folder, sub-folders included; none when it does not exist. */
    fun listFilePaths(directoryPath: String): List<String> =
        File(directoryPath).walkTopDown().filter { it.isFile }.map { it.path }.toList()

    fun deleteFile(path: String): Boolean = File(path).delete()

    /** Lets the gallery and media apps see the saved files. */
    fun scanFiles(context: Context, path: Array<String>) {
        MediaScannerConnection.scanFile(context, path, null, null)
    }

    fun copyFile(source: String, destination: String) {
        File(source).copyTo(File(destination), overwrite = true)
    }

    /** Copies a document (for example one picked from another app's folder) to another; false if either side fails. */
    fun copyUri(context: Context, source: Uri, destination: Uri): Boolean = try {
        context.contentResolver.openInputStream(source)!!.use { input ->
            context.contentResolver.openOutputStream(destination)!!.use { output -> input.copyTo(output) }
        }
        true
    } catch (e: Exception) {
        false
    }

    /** Writes the audio track of a downloaded video to the download folder under the given name. */
    fun extractAudio(videoPath: String, fileName: String) {
        ensureDownloadFolder()
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return
            extractor.selectTrack(track)
            val muxer = MediaMuxer(InfoApp.storagePath + fileName, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val outTrack = muxer.addTrack(extractor.getTrackFormat(track))
            muxer.start()
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                info.offset = 0
                info.presentationTimeUs = extractor.sampleTime
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(outTrack, buffer, info)
                extractor.advance()
            }
            muxer.stop()
            muxer.release()
        } finally {
            extractor.release()
        }
    }
}
