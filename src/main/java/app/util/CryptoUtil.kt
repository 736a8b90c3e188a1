/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS7 padding, carrying ciphertext as
 * Base64 text. Both directions derive the key the same way through clipKey and run the cipher
 * while holding a lock on the Cipher class. Checked cryptographic or encoding failures are printed
 * and yield null.
 */
package app.util

import android.util.Base64

import com.lanmedex.android.AppController

import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.SecretKeySpec

import kotlin.math.min

object CryptoUtil {

    fun decrypt(encryptedText: String?): String? {
        try {
            val strKey = clipKey(AppController.instance!!.cryptoKey())
            // AES needs a 16-, 24- or 32-byte key, so a clipped key of any other byte length makes
            // init throw InvalidKeyException and the method return null.
            val aesKey: Key = SecretKeySpec(strKey.toByteArray(charset("UTF8")), "AES")

            /* Decrypt the message */
            val inputBytes = encryptedText!!.trim { it <= ' ' }.toByteArray(charset("UTF8"))
            val originalBytes = Base64.decode(inputBytes, Base64.DEFAULT)
            synchronized(Cipher::class.java) {
                val cipher = Cipher
                        .getInstance("AES/ECB/PKCS7Padding")
                cipher.init(Cipher.DECRYPT_MODE, aesKey)
                // Before padding is removed the buffer can be longer than the plaintext: 16
                // ciphertext bytes holding 5 plaintext bytes leave 11 zero bytes, which the final
                // trim strips along with any edge whitespace in the text.
                val recoveredBytes = ByteArray(cipher
                        .getOutputSize(originalBytes.size))
                cipher.doFinal(recoveredBytes, cipher.update(originalBytes, 0,
                        originalBytes.size, recoveredBytes, 0))
                return String(recoveredBytes, Charsets.UTF_8).trim { it <= ' ' }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: ShortBufferException) {
            e.printStackTrace()
        }

        return null
    }

    fun encrypt(text: String): String? {
        try {
            val strKey = clipKey(AppController.instance!!.cryptoKey())
            val aesKey: Key = SecretKeySpec(strKey.toByteArray(charset("UTF8")), "AES")

            val inputBytes = text.toByteArray(charset("UTF8"))
            synchronized(Cipher::class.java) {
                val cipher = Cipher
                        .getInstance("AES/ECB/PKCS7Padding")
                cipher.init(Cipher.ENCRYPT_MODE, aesKey)
                // Here the size is the exact padded length: 5 input bytes give 16 and 16 give 32,
                // since PKCS7 adds a whole block.
                val recoveredBytes = ByteArray(cipher
                        .getOutputSize(inputBytes.size))
                cipher.doFinal(recoveredBytes, cipher.update(inputBytes, 0,
                        inputBytes.size, recoveredBytes, 0))
                val cipherBytes = Base64.encode(recoveredBytes, Base64.DEFAULT)
                val encryptedText = String(cipherBytes, Charsets.UTF_8)
                return encryptedText
            }


        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: ShortBufferException) {
            e.printStackTrace()
        }

        return null
    }

    // the AES key uses at most the first 16 characters
    fun clipKey(keyString: String): String {
        // A 20-character key keeps its first 16 characters; a 10-character key is returned whole.
        return keyString.substring(0, min(16, keyString.length))
    }
}
