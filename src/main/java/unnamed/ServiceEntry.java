package unnamed;

import java.io.Serializable;

/**
 * One entry of a ServiceTable: written as a short, an int and a byte.
 */
public final class ServiceEntry implements Serializable {
    public short code;
    public int value;
    public byte type;
}
