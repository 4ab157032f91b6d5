/*
 * Captures ArrayList<HashMap<String, Object>> so Gson decodes JSON arrays of objects.
 */
package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ThirteenthListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
