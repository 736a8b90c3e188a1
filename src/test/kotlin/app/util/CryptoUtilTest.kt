/*
 * Checks CryptoUtil with the app's built-in key. An encrypted string decrypts back unchanged, and
 * Base64 text that encrypt did not produce decrypts to null instead of throwing.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoUtilTest {

    @Test
    fun encryptThenDecryptWithTheAppKeyGivesTheTextBack() {
        val text = "YBbgb47JsFLp58Eq5m6kEuaR#token"
        val cipherText = CryptoUtil.encrypt(text)!!
        assertNotEquals(text, cipherText.trim())
        assertEquals(text, CryptoUtil.decrypt(cipherText))
    }

    @Test
    fun decryptOfTextThatIsNotTheCiphersGivesNull() {
        assertNull(CryptoUtil.decrypt("c29tZSBwbGFpbiB0ZXh0IQ=="))
    }
}
