/*
 * Captures HashMap<String, Object> as a Gson type token for JSON objects.
 */
package BraviBex.ir;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class DownloadsStoryTypeToken extends TypeToken<HashMap<String, Object>> {}
