/*
 * Gson type token for deserializing a list of string-keyed object maps.
 */
package BraviBex.ir;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
