/*
 * Converts between bytes and standard Base64 text written with the 64-letter alphabet plus '='
 * padding. A static initializer fills a 256-entry reverse table before any call. Each alphabet
 * letter maps to its 6-bit value and every other byte value maps to -1. decode uses that table to
 * skip everything else, including '=' and whitespace. encode always writes whole padded groups of
 * four characters.
 */
package com.evletix.intserv.basic.util.security;

public class Base64 {
    /**
     * Index 64 holds '=', which encode writes for missing bytes in the last group; decode never
     * maps it back.
     */
    public static char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
        .toCharArray();

    /**
     * Reverse lookup indexed by character code, where -1 marks characters that decode ignores.
     */
    public static byte codes[] = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            codes[i] = -1;
        }
        for (int i = 'A'; i <= 'Z'; i++) {
            codes[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= 'z'; i++) {
            codes[i] = (byte) (26 + i - 'a');
        }
        for (int i = '0'; i <= '9'; i++) {
            codes[i] = (byte) (52 + i - '0');
        }
        codes['+'] = 62;
        codes['/'] = 63;
    }

    public static byte[] decode(char[] base64Content) {
        int nBits;
        // Only characters the decoding loop accepts count towards the decoded length
        int nLegal = 0;
        for (int i = 0; i < base64Content.length; i++) {
            if (codes[base64Content[i] & 0xff] >= 0) {
                nLegal++;
            }
        }
        // Four legal characters give three bytes, and a leftover of 2 or 3 characters gives 1 or 2
        // bytes. For example, "TWE=" has 3 legal characters, so 0*3 + 3*3/4 = 2 bytes.
        int nArray = nLegal / 4 * 3 + (nLegal % 4) * 3 / 4;

        byte[] array = new byte[nArray];

        int numberOfBits = 0;
        int value = 0;
        nBits = 0;

        for (int i = 0; i < base64Content.length; i++) {
            byte code = codes[base64Content[i] & 0xff];
            if (code >= 0) { // Ignore illegal characters
                numberOfBits += 6;
                // Bits pile up in value, and each complete byte is taken from the top of the
                // unread bits; older high bits are dropped by the 0xff mask.
                value = (value << 6) | code;
                if (numberOfBits >= 8) {
                    numberOfBits -= 8;
                    array[nBits++] = (byte) ((value >> numberOfBits) & 0xff);
                }
            }
        }

        // A leftover of one legal character adds no byte in either the formula or the loop, so the
        // two counts still agree.
        if (nBits != nArray)
            throw new Error("miscalculated data length!");

        return array;
    }

    public static char[] encode(byte[] rawData) {
        // Every started group of three bytes yields four characters; for example, 4 bytes give
        // (4+2)/3*4 = 8 characters.
        char[] base64Content = new char[((rawData.length + 2) / 3) * 4];

        for (int i = 0, index = 0; i < rawData.length; i += 3, index += 4) {

            boolean hasThree = false;
            boolean hasTwo = false;

            int result = (rawData[i] & 0xff) << 8;

            if (((i + 1) < rawData.length)) {
                result = result | (rawData[(i + 1)] & 0xff);
                hasTwo = true;
            }
            result = result << 8;

            if ((i + 2) < rawData.length) {
                result = result | (rawData[(i + 2)] & 0xff);
                hasThree = true;
            }

            // The 24-bit group is split from its low end, and a missing second or third byte turns
            // its slot into alphabet[64].
            base64Content[(index + 3)] = alphabet[hasThree ? (result & 0x3f) : 64];
            result = result >> 6;
            base64Content[(index + 2)] = alphabet[hasTwo ? (result & 0x3f) : 64];
            result = result >> 6;
            base64Content[(index + 1)] = alphabet[result & 0x3f];
            result = result >> 6;
            base64Content[(index + 0)] = alphabet[result & 0x3f];

        }

        return base64Content;
    }
}
