/*
 * Fixed-layout binary record whose fields writeTo emits one by one through DataOutputStream in
 * big-endian order.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public final class DataRecord
    implements Serializable
{

    private byte recordType;
    public int serial;
    public int offset;
    public int length;
    public int checksum;
    public int timeout;
    public short port;
    public byte mode;
    public byte status;
    public long startTime;
    public long endTime;

    public DataRecord()
    {
        // Private and set only here, so every written record starts with the byte 1.
        recordType = 1;
        serial = 0;
        offset = 0;
        length = 0;
        checksum = 0;
        timeout = 0;
        port = 0;
        mode = 0;
        status = 0;
        startTime = 0L;
        endTime = 0L;
    }

    /**
     * Writes 41 bytes: 1 type byte, five 4-byte ints, a 2-byte port, two single bytes and two
     * 8-byte times. Returns false for a null stream or on an IOException, and in that case part of
     * the record may already be in the stream.
     */
    protected final Boolean writeTo(DataOutputStream dataoutputstream)
    {
        Boolean result = Boolean.valueOf(false);
        if(dataoutputstream != null)
        {
            try
            {
                dataoutputstream.writeByte(recordType);
                dataoutputstream.writeInt(serial);
                dataoutputstream.writeInt(offset);
                dataoutputstream.writeInt(length);
                dataoutputstream.writeInt(checksum);
                dataoutputstream.writeInt(timeout);
                dataoutputstream.writeShort(port);
                dataoutputstream.writeByte(mode);
                dataoutputstream.writeByte(status);
                dataoutputstream.writeLong(startTime);
                dataoutputstream.writeLong(endTime);
                result = Boolean.valueOf(true);
            }
            catch(IOException ioexception) { }
        }
        return result;
    }
}
