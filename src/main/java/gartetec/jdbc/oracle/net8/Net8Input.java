/*
 * Reads frames of a 4-byte big-endian count and that many bytes; a negative count means NULL and
 * yields -1.
 */
package gartetec.jdbc.oracle.net8;

import java.io.DataInputStream;

import gartetec.oracleutil.DatabaseException;

public class Net8Input
{
  DataInputStream in;

  public Net8Input(java.io.InputStream is)
  {
    in = new DataInputStream(is);
  }

  public int read(byte[] b, int off, int len)
    throws DatabaseException
  {
    try {
      int n = in.readInt();
      if (n < 0) return -1;
      // The count comes from the prefix, not len, so b needs room for n bytes past off.
      in.readFully(b, off, n);
      return n;
    } catch (java.io.IOException e) {
      throw new DatabaseException(e);
    }
  }
}
