package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Type token for reading the list of account maps.
 */
public final class MapListType extends j2.a_2<ArrayList<HashMap<String, Object>>> {}
