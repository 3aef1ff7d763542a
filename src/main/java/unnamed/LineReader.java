/*
 * Reads lines from a byte stream through its own buffer, splitting on LF and dropping a CR right
 * before it. A line found inside the buffered bytes is decoded in place. One that runs past the
 * buffer end is copied into a LineBuffer across refills. readLine and close lock on the wrapped
 * stream. After close the buffer is gone and readLine throws.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class LineReader
implements Closeable {

   private final InputStream stream;
   private byte[] buffer;
   private int readPos;
   private int limit;
   final Charset charset;


   public LineReader(InputStream in, int capacity, Charset charset) {
      if (in != null && charset != null) {
         if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
         } else if (!charset.equals(CharsetHolder.charset)) {
            throw new IllegalArgumentException("Unsupported encoding");
         } else {
            this.stream = in;
            this.charset = charset;
            this.buffer = new byte[capacity];
         }
      } else {
         throw new NullPointerException();
      }
   }

   public LineReader(InputStream in, Charset charset) {
      this(in, 8192, charset);
   }

   /**
    * Replaces the buffer contents. End of stream throws EOFException, so reading past the last
    * line, or a final line without LF, ends in that exception rather than null.
    */
   private void fill() throws IOException {
      int result = this.stream.read(this.buffer, 0, this.buffer.length);
      if (result == -1) {
         throw new EOFException();
      } else {
         this.readPos = 0;
         this.limit = result;
      }
   }

   public String readLine() throws IOException {
      synchronized (this.stream) {
         if (this.buffer == null) {
            throw new IOException("LineReader is closed");
         } else {
            int endLineIndex;
            if (this.readPos >= this.limit) {
               this.fill();
            }

            int result;
            for (endLineIndex = this.readPos; endLineIndex != this.limit; ++endLineIndex) {
               if (this.buffer[endLineIndex] == 10) {
                  // For bytes "ab\r\n" from readPos 0, the LF is at 3 and the CR at 2 is cut, so
                  // "ab" is returned and readPos becomes 4.
                  if (endLineIndex != this.readPos && this.buffer[endLineIndex - 1] == 13) {
                     result = endLineIndex - 1;
                  } else {
                     result = endLineIndex;
                  }

                  String value = new String(this.buffer, this.readPos, result - this.readPos, this.charset.name());
                  this.readPos = endLineIndex + 1;
                  return value;
               }
            }

            ByteArrayOutputStream out = new LineBuffer(this, this.limit - this.readPos + 80);

            do {
               out.write(this.buffer, this.readPos, this.limit - this.readPos);
               // Setting limit to -1 makes a later readLine refill after an EOFException instead
               // of rescanning bytes already copied.
               this.limit = -1;
               this.fill();
               endLineIndex = this.readPos;

               while (endLineIndex != this.limit) {
                  if (this.buffer[endLineIndex] == 10) {
                     // A CR before this LF is kept in out and removed by LineBuffer.toString.
                     if (endLineIndex != this.readPos) {
                        out.write(this.buffer, this.readPos, endLineIndex - this.readPos);
                     }

                     ++endLineIndex;
                     this.readPos = endLineIndex;
                     return out.toString();
                  }

                  ++endLineIndex;
               }
            } while(true);
         }
      }
   }

   public void close() throws IOException {
      synchronized (this.stream) {
         if (this.buffer != null) {
            this.buffer = null;
            this.stream.close();
         }

      }
   }

}
