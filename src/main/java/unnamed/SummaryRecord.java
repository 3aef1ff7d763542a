package unnamed;

import java.io.Serializable;

/**
 * The summary part of a ConfigRecord (no fields of its own).
 */
public final class SummaryRecord implements Serializable {
}
