package BraviBex.ir;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

// Extends TypeToken to capture a specific generic type.
public final class HashMapTypeTokenTwo extends TypeToken<HashMap<String, Object>>{}
