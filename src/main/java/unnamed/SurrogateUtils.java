/*
 * Splits a supplementary code point into its UTF-16 surrogate pair; isSupplementary gives the
 * valid range 0x10000 to 1114111.
 */
package unnamed;

import com.alibaba.fastjson.util.UTF8Decoder;

public class SurrogateUtils {
    /**
     * This is true when assertions are disabled, so the range checks below run only when
     * assertions are enabled.
     */
    private static final boolean ASSERTIONS_DISABLED = !UTF8Decoder.class.desiredAssertionStatus();

    public static boolean isSupplementary( int cp ) {
        return cp >= 0x10000 && cp <= 1114111;
    }

    public static char highSurrogate( int cp ) {
        if ( !ASSERTIONS_DISABLED && !isSupplementary(cp) ) {
            throw new AssertionError();
        }
        // Example: for 0x1F600, 0x1F600 minus 0x10000 is 0xF600; shifted right by 10 that gives
        // 0x3D, so the result is 0xD83D.
        return (char) ( (cp-0x10000 >> 10 & 1023) | 0xd800 );
    }

    public static char lowSurrogate( int cp ) {
        if ( !ASSERTIONS_DISABLED && !isSupplementary(cp) ) {
            throw new AssertionError();
        }
        // In the same example, 0xF600 & 1023 is 0x200, which gives 0xDE00.
        return (char) ( (cp-0x10000 & 1023) | 0xdc00 );
    }

}
