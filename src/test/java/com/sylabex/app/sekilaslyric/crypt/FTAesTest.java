/*
 * Checks the FTAes helper in three ways: encrypting and then decrypting with one 16-character key
 * gives the message back, bad keys raise an exception instead of giving text, and sha256 gives a
 * lowercase hex digest.
 */
package com.sylabex.app.sekilaslyric.crypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FTAesTest {

    private static final String KEY = "kunci-rahasia-16";

    @Test
    public void encryptThenDecryptGivesTheMessageBack() {
        String secret = FTAes.encrypt("Jawaban anda benar", KEY);
        assertNotEquals("Jawaban anda benar", secret);
        assertEquals("Jawaban anda benar", FTAes.decrypt(secret, KEY));
        // Two different messages under the same key must not give the same ciphertext.
        assertNotEquals(secret, FTAes.encrypt("Jawaban anda salah", KEY));
    }

    @Test
    public void badKeysFailInsteadOfGivingEmptyText() {
        // A six-character key is rejected when encrypting, and decrypting with another
        // 16-character key fails as well.
        assertThrows(RuntimeException.class, () -> FTAes.encrypt("Jawaban anda benar", "pendek"));
        String secret = FTAes.encrypt("Jawaban anda benar", KEY);
        assertThrows(RuntimeException.class, () -> FTAes.decrypt(secret, "kunci-lainnya-16"));
    }

    @Test
    public void sha256GivesTheKnownHexDigest() {
        // The expected value is 64 hex digits, which is the 32-byte SHA-256 digest of "abc".
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", FTAes.sha256("abc"));
    }
}
