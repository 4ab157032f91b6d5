package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

import j2.a_2;

/**
 * Subclass binding a_2 to ArrayList<HashMap<String, Object>>; holds no state.
 */
public final class SixthListMapTypeToken extends a_2<ArrayList<HashMap<String, Object>>> {
}
