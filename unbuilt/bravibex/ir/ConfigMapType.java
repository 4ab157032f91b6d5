package BraviBex.ir;

import java.util.HashMap;

/**
 * Type token for reading the stored client config map.
 */
public final class ConfigMapType extends j2.a_2<HashMap<String,Object>> {}
