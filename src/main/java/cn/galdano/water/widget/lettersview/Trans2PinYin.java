package cn.galdano.water.widget.lettersview;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音, for sorting names by letter: each common Chinese character becomes the lower-case
 * initial of its pinyin, e.g. "泵站" gives "bz". It works from the GB2312 code of the character:
 * the 3755 common characters (level 1) are ordered by pinyin there, so the code range a character
 * falls into gives its initial. Full syllables would need a dictionary, which is not shipped.
 * Latin letters are lower-cased, digits kept, and other characters (rare ones, punctuation,
 * characters outside GB2312) become "#".
 */
public class Trans2PinYin {

    /** First GB2312 code of each initial's range; the last entry ends level 1. */
    private static final int[] RANGE_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'w', 'x', 'y', 'z'};

    public static String trans2PinYin(String str) {
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            return "";
        }
        for (int i = 0; i < str.length(); i++) {
            sb.append(initialOf(str.charAt(i)));
        }
        return sb.toString();
    }

    static char initialOf(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) {
            return c;
        }
        if (c >= 'A' && c <= 'Z') {
            return Character.toLowerCase(c);
        }
        int code = gb2312Code(c);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= RANGE_STARTS[i] && code < RANGE_STARTS[i + 1]) {
                return INITIALS[i];
            }
        }
        return '#';
    }

    private static int gb2312Code(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length == 2) {
                return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            }
        } catch (UnsupportedEncodingException ignored) {
            // no GB2312 on this system: every character is "#"
        }
        return -1;
    }
}
