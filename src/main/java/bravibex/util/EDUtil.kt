package bravibex.util

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The protocol's encryption: every request's JSON travels as `data_enc` and every answer comes
 * back the same way. AES-GCM under the SHA-256 of the shared key; the random 12-byte nonce goes
 * in front of the ciphertext and the whole is Base64. A wrong key or a changed text fails the
 * tag check, and decrypt then gives null.
 */
object EDUtil {
    private const val NONCE_SIZE = 12

    private fun key(key: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")

    fun encrypt(data: String, key: String): String? = try {
        val nonce = ByteArray(NONCE_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(key), GCMParameterSpec(128, nonce))
        Base64.encodeToString(nonce + cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    fun decrypt(data: String?, key: String): String? = try {
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(key), GCMParameterSpec(128, bytes, 0, NONCE_SIZE))
        String(cipher.doFinal(bytes, NONCE_SIZE, bytes.size - NONCE_SIZE))
    } catch (e: Exception) {
        null
    }
}
