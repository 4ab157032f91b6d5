package BraviBex.ir;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/** Short messages, map keys and random numbers for the View version's screens. */
public final class ToastHelper {
    private static final Random RANDOM = new Random();

    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    /** Replaces the list's contents with the map's keys. */
    public static void collectKeys(HashMap<String, Object> map, ArrayList<String> keys) {
        keys.clear();
        keys.addAll(map.keySet());
    }

    public static void getAllKeysFromMap(HashMap<String, Object> map, ArrayList<String> keys) {
        collectKeys(map, keys);
    }

    /** A number from min to max, both included (the range may span every int). */
    public static int randomInt(int min, int max) {
        return (int) (min + (long) (RANDOM.nextDouble() * ((long) max - min + 1)));
    }

    public static int getRandom(int min, int max) {
        return randomInt(min, max);
    }
}
