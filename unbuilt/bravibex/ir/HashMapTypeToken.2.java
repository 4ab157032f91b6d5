package BraviBex.ir;

import java.util.HashMap;

/**
 * Carries the generic type HashMap<String, Object> at runtime through subclassing.
 */
public final class HashMapTypeToken extends j2.a_2<HashMap<String, Object>> {
}
