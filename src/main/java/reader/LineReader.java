/*
 * Reads UTF-8 text lines from a file stream, splitting on LF and dropping a CR directly before it.
 * An 8192-byte buffer holds bytes read ahead, with pos and limit marking the part not yet
 * returned. readLine first scans that part for LF; if none is found, it copies the bytes into a
 * growing byte stream and refills the buffer until an LF appears. readLine and close both lock on
 * the input stream, and after close the buffer is null, so any later readLine throws IOException.
 * End of stream throws EOFException, and a final line with no LF is not returned.
 */
package reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final InputStream input;
    public final Charset charset;
    /**
     * Null after close; readLine checks this to reject reads on a closed reader.
     */
    public byte[] buf;
    public int pos;
    public int limit;

  public LineReader(FileInputStream in, Charset cs) {
    if (cs == null) {
      // Throwing null raises a NullPointerException.
      throw null;
    } else if (!cs.equals(java.nio.charset.StandardCharsets.UTF_8)) {
      throw new IllegalArgumentException("Unsupported encoding");
    } else {
      this.input = in;
      this.charset = cs;
      this.buf = new byte[8192];
    }
  }

  public String readLine() throws IOException {
    synchronized(this.input) {
      byte[] buf = this.buf;
      if (buf == null) {
        throw new IOException("LineReader is closed");
      } else {
        int end;
        // The buffer is spent when pos has reached limit, so it is refilled from offset 0 before
        // scanning.
        if (this.pos >= this.limit) {
          end = buf.length;
          end = this.input.read(buf, 0, end);
          if (end == -1) {
            throw new EOFException();
          }

          this.pos = 0;
          this.limit = end;
        }

        int i;
        for(i = this.pos; i != this.limit; ++i) {
          buf = this.buf;
          if (buf[i] == 10) {
            end = this.pos;
            int lineEnd;
            // Drop a CR that directly precedes the LF.
            if (i != end && buf[i - 1] == 13) {
              lineEnd = i - 1;
            } else {
              lineEnd = i;
            }

            // For buffered bytes "ab\r\n" at pos 0, the LF is at 3 and lineEnd is 2, so the line
            // is "ab" and pos moves to 4, past the LF.
            String res = new String(buf, end, lineEnd - end, this.charset.name());
            this.pos = i + 1;
            return res;
          }
        }

        // The line continues past the buffer: collect it across refills.
        ByteArrayOutputStream out = new ByteArrayOutputStream(this.limit - this.pos + 80) {
          // Strips one trailing CR from the collected bytes, because the CR of a CRLF can land in
          // an earlier fill than its LF.
          @Override
          public String toString() {
            int length = this.count;
            if (length > 0 && this.buf[length - 1] == 13) {
              length--;
            }

            try {
              return new String(this.buf, 0, length, LineReader.this.charset.name());
            } catch (UnsupportedEncodingException e) {
              throw new AssertionError(e);
            }
          }
        };

        // Each pass moves the unread tail into out, refills the whole buffer and searches it for
        // LF; the loop ends only by returning a line or throwing.
        while(true) {
          out.write(this.buf, this.pos, this.limit - this.pos);
          // Mark the buffer as empty in case the refill fails.
          this.limit = -1;
          buf = this.buf;
          i = buf.length;
          int read = this.input.read(buf, 0, i);
          // Here the bytes already collected in out are dropped along with the exception.
          if (read == -1) {
            throw new EOFException();
          }

          this.pos = 0;
          this.limit = read;

          for(i = 0; i != this.limit; ++i) {
            buf = this.buf;
            if (buf[i] == 10) {
              end = this.pos;
              // When the LF is the first byte of the new fill, nothing more is written, and
              // toString handles a CR left at the end of the previous fill.
              if (i != end) {
                out.write(buf, end, i - end);
              }

              this.pos = i + 1;
              return out.toString();
            }
          }
        }
      }
    }
  }

  @Override
  public void close() throws IOException {
    synchronized(this.input) {
      // The null check makes a repeated close do nothing, so the stream is closed once.
      if (this.buf != null) {
        this.buf = null;
        this.input.close();
      }

    }
  }
}
