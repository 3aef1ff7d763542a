/*
 * Serializable table made of a header and a list of ServiceEntry items that writeTo emits as bytes
 * in a fixed order.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

public final class ServiceTable
    implements Serializable
{

    private byte version;
    public short serviceCode;
    public int flags;
    public byte type;
    public byte count;
    public ArrayList entries;

    public ServiceTable()
    {
        version = 2;
        serviceCode = 0;
        flags = 0;
        type = 0;
        count = 0;
        entries = new ArrayList();
    }

    /**
     * Writes 9 header bytes: version, a 2-byte code, 4-byte flags, type and count. It then writes
     * 7 bytes per entry, so a count of 2 gives 23 bytes. An IOException returns false.
     */
    protected final Boolean writeTo(DataOutputStream dataoutputstream)
    {
        Boolean result;
        result = Boolean.valueOf(false);
        try
        {
            dataoutputstream.writeByte(version);
            dataoutputstream.writeShort(serviceCode);
            dataoutputstream.writeInt(flags);
            dataoutputstream.writeByte(type);
            dataoutputstream.writeByte(count);
            // The loop follows count, not entries.size(), so entries must hold at least count
            // ServiceEntry items. count is a signed byte, so at most 127 entries are written and a
            // negative count writes none.
            for(int i = 0; i < count; i++)
            {
                dataoutputstream.writeShort(((ServiceEntry)entries.get(i)).code);
                dataoutputstream.writeInt(((ServiceEntry)entries.get(i)).value);
                dataoutputstream.writeByte(((ServiceEntry)entries.get(i)).type);
            }

            result = Boolean.valueOf(true);
        }
        catch(IOException ioexception) { }
        return result;
    }
}
