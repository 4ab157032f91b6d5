/*
 * Gson type token that carries the SaveByteArray type for deserialization.
 */
package bravibex.sqllite.helper

import com.google.gson.reflect.TypeToken

import bravibex.model.SaveByteArray

class SaveByteArrayType: TypeToken<SaveByteArray>()
