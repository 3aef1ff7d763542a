package unnamed;

import java.nio.charset.Charset;

/**
 * The one charset LineReader reads.
 */
public final class CharsetHolder {
    public static final Charset charset = Charset.forName("US-ASCII");
}
