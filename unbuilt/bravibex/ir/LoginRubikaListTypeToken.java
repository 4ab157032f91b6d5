package BraviBex.ir;

import types.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Type token for a list of string-keyed maps, for generic JSON decoding.
 */
public final class LoginRubikaListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
