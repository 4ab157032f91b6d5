package BraviBex.ir;

import java.util.HashMap;

/**
 * Type token for the outer response map holding data_enc.
 */
public final class OutputMapType extends j2.a_2<HashMap<String, Object>> {}
