package unnamed;

import java.io.Serializable;

/**
 * The detail part of a ConfigRecord (no fields of its own).
 */
public final class DetailRecord implements Serializable {
}
