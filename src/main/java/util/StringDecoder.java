package util;

/**
 * The code hides its own strings behind this call. No decoder is written here: the first
 * argument comes back unchanged.
 */
public final class StringDecoder {
    public static String decode(String str, String key) {
        return str;
    }
}
