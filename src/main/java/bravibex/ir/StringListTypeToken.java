/*
 * Gives Gson the ArrayList<String> type so JSON string arrays keep their element type.
 */
package BraviBex.ir;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
