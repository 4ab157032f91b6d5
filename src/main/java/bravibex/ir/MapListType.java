/*
 * Gson type token for a list of string-keyed maps, the handed-over user list.
 */
package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListType extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
