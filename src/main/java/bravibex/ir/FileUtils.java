package BraviBex.ir;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * File helpers of the View version: the downloads record (.list2) read and written as text,
 * folders made and listed, images decoded. Checks, deletion and copies are bravibex.util.FileUtil's.
 */
public final class FileUtils {
    /** The record of downloads, one JSON object with "online" and "offline" lists. */
    private static final String LIST_FILE = "/storage/emulated/0/BraviBex/.list2";

    private FileUtils() {
    }

    /** The downloads record's text; empty when it can't be read. */
    public static String readListFile() {
        try {
            return new String(Files.readAllBytes(new File(LIST_FILE).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static String read() {
        return readListFile();
    }

    public static String readList() {
        return readListFile();
    }

    /** Writes the text over the file, making its folders first. */
    public static void writeFile(String path, String text) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void write(String path, String text) {
        writeFile(path, text);
    }

    public static void writeText(String path, String text) {
        writeFile(path, text);
    }

    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap loadBitmap(String path) {
        return decodeBitmap(path);
    }

    /** Fills the list with the full path of each entry of the folder (none when it isn't one). */
    public static void listNames(String path, ArrayList<String> list) {
        list.clear();
        File[] entries = new File(path).listFiles();
        if (entries != null) {
            for (File entry : entries) {
                list.add(entry.getAbsolutePath());
            }
        }
    }

    public static void listDir(String path, ArrayList<String> list) {
        listNames(path, list);
    }

    public static void listFiles(String path, ArrayList<String> list) {
        listNames(path, list);
    }
}
