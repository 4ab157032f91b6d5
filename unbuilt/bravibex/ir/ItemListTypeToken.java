package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds the generic argument of j2.a_2 to ArrayList<HashMap<String, Object>> by subclassing.
 */
public final class ItemListTypeToken extends j2.a_2<ArrayList<HashMap<String, Object>>> {
}
