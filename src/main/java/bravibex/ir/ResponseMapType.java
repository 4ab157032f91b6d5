/*
 * Gson type token for the decrypted response map carrying the status fields.
 */
package BraviBex.ir;

import java.util.HashMap;

public final class ResponseMapType extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
