/*
 * Gson type token for the outer response map holding the encrypted payload.
 */
package BraviBex.ir;

import java.util.HashMap;

public final class OutputMapType extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
