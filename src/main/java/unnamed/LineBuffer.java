/*
 * Collects the bytes of a line that runs across LineReader buffer refills and decodes them with
 * the reader's charset. It drops one trailing carriage return (byte 13), so CRLF endings give the
 * bare line.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

class LineBuffer extends ByteArrayOutputStream {

   final LineReader reader;


   LineBuffer(LineReader reader, int capacity) {
      super(capacity);
      this.reader = reader;
   }

   public String toString() {
      int length;
      if (this.count > 0 && this.buf[this.count - 1] == 13) {
         length = this.count - 1;
      } else {
         length = this.count;
      }

      try {
         return new String(this.buf, 0, length, this.reader.charset.name());
      } catch (UnsupportedEncodingException e) {
         throw new AssertionError(e);
      }
   }

}
