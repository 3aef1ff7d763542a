package unnamed;

import com.aps.g;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps a stream and, on close, tells the callback whether any write or flush through it failed.
 */
public class WriteErrorTrackingStream extends FilterOutputStream
{
    private boolean failed;
    private final g.a callback;

    private WriteErrorTrackingStream(OutputStream outputStream, g.a callback)
    {
        super(outputStream);
        this.failed = false;
        this.callback = callback;
    }

    public WriteErrorTrackingStream(OutputStream outputStream, g.a callback, TaskOwner taskOwner)
    {
        this(outputStream, callback);
    }

    public void close()
    {
        // The callback runs even when closing fails, and the close error is rethrown after it.
        // FilterOutputStream.close flushes through this.flush, so a flush error there sets failed
        // before the choice below.
        Exception exception = null;
        try
        {
            super.close();
        }
        catch(IOException ioexception)
        {
            exception = ioexception;
        }
        // failed is never reset, so one earlier error makes close call b() even if later writes
        // succeeded.
        if(failed)
            callback.b();
        else
            callback.a();
        if(exception != null)
            throw rethrow(exception);
        else
            return;
    }

    public void flush()
        throws IOException
    {
        try
        {
            super.flush();
        }
        catch(IOException ioexception)
        {
            failed = true;
            throw ioexception;
        }
    }

    public void write(int i)
        throws IOException
    {
        try
        {
            super.write(i);
        }
        catch(IOException ioexception)
        {
            failed = true;
            throw ioexception;
        }
    }

    public void write(byte bytes[])
        throws IOException
    {
        try
        {
            super.write(bytes);
        }
        catch(IOException ioexception)
        {
            failed = true;
            throw ioexception;
        }
    }

    public void write(byte bytes[], int i, int j)
        throws IOException
    {
        try
        {
            super.write(bytes, i, j);
        }
        catch(IOException ioexception)
        {
            failed = true;
            throw ioexception;
        }
    }

    // Throws a checked exception from close() without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
        throws T
    {
        // T is inferred as RuntimeException at the call site. The cast is unchecked, so the
        // IOException leaves unchanged, and the return type only lets callers write throw.
        throw (T) thrown;
    }
}
