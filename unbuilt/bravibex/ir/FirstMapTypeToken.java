package BraviBex.ir;

import java.util.HashMap;

import j2.a_2;

/**
 * Subclass binding a_2 to HashMap<String, Object>; holds no state.
 */
public final class FirstMapTypeToken extends a_2<HashMap<String, Object>> {
}
