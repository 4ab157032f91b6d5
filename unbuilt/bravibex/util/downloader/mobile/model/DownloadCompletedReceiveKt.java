/*
 * Holds one mutable static DownloadManager reference, null until code assigns it.
 */
package bravibex.util.downloader.mobile.model;

import android.app.DownloadManager;

public abstract class DownloadCompletedReceiveKt {

    public static DownloadManager downloadManager;
}
