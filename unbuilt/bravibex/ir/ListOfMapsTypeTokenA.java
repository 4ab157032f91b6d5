package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Type token for ArrayList<HashMap<String, Object>>.
 */
public final class ListOfMapsTypeTokenA extends j2.a_2<ArrayList<HashMap<String, Object>>> {
}
