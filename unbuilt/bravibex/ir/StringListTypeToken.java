package BraviBex.ir;

import java.util.ArrayList;

import j2.a_2;

/**
 * Subclass binding a_2 to ArrayList<String>; holds no state of its own.
 */
public final class StringListTypeToken extends a_2<ArrayList<String>> {
}
