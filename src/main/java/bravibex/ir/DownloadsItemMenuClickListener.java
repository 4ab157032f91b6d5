/*
 * Carries out the action picked from a download row's popup menu by matching the clicked title
 * against the six literals DownloadsItemClickListener added. Everything it needs comes through the
 * DownloadsItemClickListener it holds: the adapter and its activity, the row's item and media
 * maps, and the row position. One branch removes the row, rewrites the saved list file and
 * refreshes the activity. The others copy media to an .mp3 path, share the media file, open the
 * item through a VIEW intent, or put item text on the clipboard.
 */
package BraviBex.ir;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

public final class DownloadsItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadsItemClickListener listener;

    public DownloadsItemMenuClickListener(DownloadsItemClickListener dowloadlistener) {
        this.listener = dowloadlistener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        String actionTitle = menuItem.getTitle().toString();
        // Shared message for the .mp3 copy branch, shown both for media that is not video and when
        // a lookup there throws.
        String str = "\u0627\u06cc\u0646 \u0645\u062d\u062a\u0648\u0627 \u0635\u062f\u0627 \u0646\u062f\u0627\u0631\u062f";
        // A title that matches no case does nothing, yet the click is still reported as handled.
        switch (actionTitle) {
            case "\u062d\u0630\u0641":
                // Fixed path of the saved list; the outer catch repeats the same literal, so both
                // must change together.
                String listPath = "/storage/emulated/0/BraviBex/.list2";
                try {
                    // The whole saved map is reloaded, so keys other than "online" survive the
                    // rewrite; a missing file or JSON that fails to parse starts from an empty map
                    // instead.
                    if (bravibex.util.FileUtil.INSTANCE.fileExists(listPath)) {
                        try {
                            listener.adapter.activity.add = (HashMap) new Gson().fromJson(FileUtils.readListFile(), new DownloadsNestedMapTypeToken().getType());
                        } catch (Exception e) {
                            listener.adapter.activity.add = new HashMap();
                        }
                    } else {
                        listener.adapter.activity.add = new HashMap();
                    }

                    try {
                        // An out-of-range position is swallowed, and the list is then saved as it
                        // stands.
                        listener.adapter.localDataSet.remove(listener.position);
                    } catch (Exception ignored) {
                    }

                    MainActivity.DownloadsAdapter adapter = listener.adapter;

                    try {
                        // the list is stored in reverse order of display
                        Collections.reverse(adapter.localDataSet);
                        // The in-place reverse and its undo bracket the serialization, so
                        // displayed [C, B, A] is written as [A, B, C] and the adapter gets [C, B,
                        // A] back. toJson builds the string before the second reverse runs, so the
                        // file keeps the saved order.
                        adapter.activity.add.put("online", adapter.localDataSet);
                        FileUtils.writeFile(listPath, new Gson().toJson(adapter.activity.add));
                        Collections.reverse(adapter.localDataSet);
                        adapter.activity.refreshDownloads(adapter.localDataSet);
                    } catch (Exception e) {
                        // A failure while saving or refreshing deletes the list file, so the next
                        // load finds no file and starts from an empty map.
                        bravibex.util.FileUtil.INSTANCE.deleteFile(listPath);
                    }
                } catch (Exception e) {
                    bravibex.util.FileUtil.INSTANCE.deleteFile("/storage/emulated/0/BraviBex/.list2");
                }
                break;

            case "\u0630\u062e\u06cc\u0631\u0647 \u0635\u062f\u0627\u06cc \u0645\u062d\u062a\u0648\u0627":
                try {
                    // Only media whose "mime" equals "video" is copied. A missing "mime" or "url"
                    // key makes toString throw, which lands in the catch and shows the shared
                    // message.
                    if (listener.media.get("mime").toString().equals("video")) {
                        if (bravibex.util.FileUtil.INSTANCE.fileExists(listener.media.get("url").toString())) {
                            // The name is the item's "id" followed by the long from
                            // ToastHelper.getRandom, inside a fixed external-storage folder; e.g.
                            // id "42" and number 1234567 give 421234567.mp3.
                            bravibex.util.FileUtil.INSTANCE.copyFile(listener.media.get("url").toString(), "/storage/emulated/0/RubinoPro/" + listener.item.get("id").toString() + (long) ToastHelper.getRandom(1000000, Integer.MAX_VALUE) + ".mp3");
                            ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), "\u062f\u0631 \u067e\u0648\u0634\u0647 \u0631\u0648\u0628\u06cc\u0646\u0648 \u067e\u0631\u0648 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
                        } else {
                            ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), "\u0645\u062d\u062a\u0648\u0627 \u062f\u0631 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f");
                        }
                    } else {
                        ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), str);
                    }
                } catch (Exception e) {
                    ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), str);
                }
                break;
            case "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc":
                // Sharing requires the local file at media "url" to exist; otherwise only a toast
                // is shown.
                if (bravibex.util.FileUtil.INSTANCE.fileExists(listener.media.get("url").toString())) {
                    // The extra text carries the message and link, and the media file is attached
                    // as the stream extra, through the app's FileProvider.
                    Intent c = new Intent("android.intent.action.SEND");
                    c.setType(listener.media.get("mime").toString().equals("video") ? "video/*" : "image/*");
                    c.putExtra("android.intent.extra.TEXT", "\u0648\u06cc\u062f\u0626\u0648 \u0627\u0631\u0633\u0627\u0644\u06cc \u0634\u062f\u0647 \u0627\u0632 \u0631\u0648\u0628\u06cc\u0646\u0648 \u062f\u0627\u0646\u0644\u0648\u062f\u0631 - \u0631\u0648\u0628\u06cc\u0646\u0648 \u067e\u0631\u0648\u060c \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0632 \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631\ud83d\udc47\ud83c\udffb\nhttps://downloader.example");
                    // The authority packageName + ".provider" must match a provider declared for
                    // the app, and the file must lie inside that provider's configured paths, or
                    // getUriForFile throws.
                    c.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(listener.adapter.activity, listener.adapter.activity.getPackageName() + ".provider", new File(listener.media.get("url").toString())));
                    // Lets the app picked in the chooser read that content URI.
                    c.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    listener.adapter.activity.startActivity(Intent.createChooser(c, listener.item.get("title").toString() + " - \u0631\u0648\u0628\u06cc\u0646\u0648 \u067e\u0631\u0648"));
                } else {
                    ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), "\u0645\u062d\u062a\u0648\u0627 \u062f\u0631 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f");
                }
                break;
            case "\u06a9\u067e\u06cc \u06a9\u0627\u0645\u0644 \u06a9\u067e\u0634\u0646":
                try {
                    ClipboardManager clipboard = (ClipboardManager) listener.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // A missing "caption" key throws on toString, and the catch shows its toast
                    // instead of copying anything.
                    ClipData clip = ClipData.newPlainText("clipboard", listener.item.get("caption").toString());
                    clipboard.setPrimaryClip(clip);
                    ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), "\u06a9\u067e\u06cc \u0634\u062f");
                } catch (Exception e) {
                    ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), "\u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u06a9\u067e\u0634\u0646 \u0646\u062f\u0627\u0631\u062f");
                }
                break;
            case "\u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0628\u0627 \u0631\u0648\u0628\u06cc\u06a9\u0627":
                // The item's "type" picks the link form: "story" and "highlight" share one host,
                // "post" uses another, and any other type only gets a toast.
                String contentType = listener.item.get("type").toString();
                switch (contentType) {
                    case "highlight":
                    case "story":
                        // GoContent is a single Intent kept on the activity and reused, so its
                        // action and data are overwritten on each open.
                        listener.adapter.activity.GoContent.setAction("android.intent.action.VIEW");
                        // replace strips the web prefix from "content" and appends the rest to the
                        // app-scheme host; content without that prefix is appended whole.
                        listener.adapter.activity.GoContent.setData(Uri.parse("rubika://r.rubika.ir/" + listener.item.get("content").toString().replace("https://rubika.ir/", "")));
                        listener.adapter.activity.startActivity(listener.adapter.activity.GoContent);
                        break;
                    case "post":
                        listener.adapter.activity.GoContent.setAction("android.intent.action.VIEW");
                        listener.adapter.activity.GoContent.setData(Uri.parse("rubika://p.rubika.ir/" + listener.item.get("content").toString().replace("https://rubika.ir/post/", "")));
                        listener.adapter.activity.startActivity(listener.adapter.activity.GoContent);
                        break;
                    default:
                        ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), "\u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u0642\u0627\u0628\u0644 \u0628\u0627\u0632 \u0634\u062f\u0646 \u062a\u0648\u0633\u0637 \u0631\u0648\u0628\u06cc\u06a9\u0627 \u0646\u06cc\u0633\u062a");
                }
                break;
            case "\u06a9\u067e\u06cc \u0644\u06cc\u0646\u06a9 \u0645\u062d\u062a\u0648\u0627":
                try {
                    ClipboardManager clipboard = (ClipboardManager) listener.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the item's "content" value; a missing key falls to the catch's toast.
                    ClipData clip = ClipData.newPlainText("clipboard", listener.item.get("content").toString());
                    clipboard.setPrimaryClip(clip);
                    ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), "\u06a9\u067e\u06cc \u0634\u062f");
                } catch (Exception e) {
                    ToastHelper.showMessage(listener.adapter.activity.getApplicationContext(), "\u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u0644\u06cc\u0646\u06a9 \u0645\u0633\u062a\u0642\u06cc\u0645 \u0646\u062f\u0627\u0631\u062f");
                }
        }

        // true tells PopupMenu the click was consumed, whichever branch ran.
        return true;
    }
}
