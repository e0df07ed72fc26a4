/*
 * Allows limit single-byte reads, then reports end of stream; a negative limit never counts down,
 * so it never ends the stream early.
 */
package gartetec.jdbc.oraclebase;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream
{
  public int limit;
  InputStream in;

  public LimitedInputStream(InputStream in, int limit, BaseConnection conn, ErrorFactory fact)
  {
    this.in = in;
    this.limit = limit;
  }

  public int read()
    throws IOException
  {
    if (limit == 0) return -1;
    if (limit > 0) limit--;
    return in.read();
  }
}
