package bravibex.util.rubika

import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * What the sign-in requests need besides their headers (HeaderUtil):
 * - the temporary session that names the device until it is signed in (`tmp_session`);
 * - the request's encryption: `data_enc` is the request's JSON under AES-256-CBC (PKCS5 padding,
 *   zero IV) with the SHA-256 of a session string as key, in Base64 without line breaks. Before
 *   sign-in that string is the tmp_session, after it the auth. The answer's `data_enc` comes back
 *   under the same key, so [encrypt] and [decrypt] serve both sides; a wrong key gives null;
 * - the device's RSA key pair: the public key travels in signIn, the server sends the auth back
 *   encrypted with it ([encryptAuth] / [decryptAuth], RSA/ECB/PKCS1Padding), and every
 *   api_version 6 request carries `sign`, the SHA256withRSA signature of its `data_enc`
 *   ([sign] / [verifySign]). Keys are Base64 of their X.509 (public) and PKCS#8 (private) forms.
 */
object RubikaHelper {
    private var tmpSession: String? = null

    /** One temporary session per process: 32 lowercase letters, made on first use. */
    fun getTmpSession(): String =
        tmpSession ?: (1..32).map { ('a'..'z').random() }.joinToString("").also { tmpSession = it }

    private fun cipher(mode: Int, session: String): Cipher {
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(session.toByteArray()), "AES")
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, key, IvParameterSpec(ByteArray(16))) }
    }

    fun encrypt(data: String, session: String): String? = try {
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, session).doFinal(data.toByteArray()), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    fun decrypt(data: String, session: String): String? = try {
        String(cipher(Cipher.DECRYPT_MODE, session).doFinal(Base64.decode(data, Base64.NO_WRAP)))
    } catch (e: Exception) {
        null
    }

    /** A new key pair as (public key, private key). */
    fun generateKeys(): Pair<String, String> {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        return Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP) to
                Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP)
    }

    private fun publicKey(key: String) =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)))

    private fun privateKey(key: String) =
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)))

    fun sign(data: String, privateKey: String): String {
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(privateKey(privateKey)); update(data.toByteArray()) }
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    fun verifySign(data: String, sign: String, publicKey: String): Boolean = try {
        Signature.getInstance("SHA256withRSA").apply { initVerify(publicKey(publicKey)); update(data.toByteArray()) }
            .verify(Base64.decode(sign, Base64.NO_WRAP))
    } catch (e: Exception) {
        false
    }

    fun encryptAuth(auth: String, publicKey: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, publicKey(publicKey)) }
        return Base64.encodeToString(cipher.doFinal(auth.toByteArray()), Base64.NO_WRAP)
    }

    fun decryptAuth(auth: String, privateKey: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, privateKey(privateKey)) }
        return String(cipher.doFinal(Base64.decode(auth, Base64.NO_WRAP)))
    }
}
