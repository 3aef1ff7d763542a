/*
 * Serializable container tying a code and version to one data, header, detail and summary record,
 * all zero or null until assigned.
 */
package unnamed;

import java.io.Serializable;

public final class ConfigRecord
    implements Serializable
{

    protected short code;
    public int version;
    public DataRecord data;
    public ServiceTable header;
    public DetailRecord detail;
    public SummaryRecord summary;

    public ConfigRecord()
    {
        code = 0;
        version = 0;
        data = null;
        header = null;
        detail = null;
        summary = null;
    }

}
