package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds the generic argument of com.google.gson.reflect.TypeToken to ArrayList<HashMap<String, Object>> by subclassing.
 */
public final class DownloadListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
