package BraviBex.ir;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

// Extends TypeToken to capture a specific generic type.
public final class HashMapTypeTokenFour extends TypeToken<HashMap<String, Object>>{}
