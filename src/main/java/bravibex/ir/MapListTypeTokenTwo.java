package BraviBex.ir;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

// Extends TypeToken to capture a specific generic type.
public final class MapListTypeTokenTwo extends TypeToken<ArrayList<HashMap<String, Object>>>{}
