/*
 * Gson type token for the string-keyed map holding stored client configuration.
 */
package BraviBex.ir;

import java.util.HashMap;

public final class ConfigMapType extends com.google.gson.reflect.TypeToken<HashMap<String,Object>> {}
