/*
 * Gson type token describing a list of string-keyed maps, so generic JSON can be deserialized.
 */
package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListOfMapsTypeTokenC extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
