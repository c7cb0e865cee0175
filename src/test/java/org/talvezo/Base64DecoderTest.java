/*
 * Runs Base64 decoding of standard test strings, with and without padding.
 */
package org.talvezo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** Base64Decoder decodes Base64. */
public class Base64DecoderTest {

    /**
     * Input goes in as ASCII bytes and the decoded bytes are read back as UTF-8 text.
     */
    private static String decode(String base64) {
        return new String(new Base64Decoder().decodeBytes(base64.getBytes(StandardCharsets.US_ASCII)),
                StandardCharsets.UTF_8);
    }

    @Test
    public void decodesInputWithoutPadding() {
        // Four characters carry 24 bits, so "TWFu" gives three bytes.
        assertEquals("Man", decode("TWFu"));
        assertEquals("hello world!", decode("aGVsbG8gd29ybGQh"));
    }

    @Test
    public void decodesOneAndTwoPaddingCharacters() {
        // One pad character means 2 bytes in the last group; two mean 1 byte.
        assertEquals("Ma", decode("TWE="));
        assertEquals("M", decode("TQ=="));
        // The line break between groups is expected to be skipped, joining "Man" and "Ma".
        assertEquals("ManMa", decode("TWFu\r\nTWE="));
        // Empty input gives empty output.
        assertEquals("", decode(""));
    }
}
