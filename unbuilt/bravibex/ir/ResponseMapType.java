package BraviBex.ir;

import java.util.HashMap;

/**
 * Type token for the decrypted response map.
 */
public final class ResponseMapType extends j2.a_2<HashMap<String, Object>> {}
