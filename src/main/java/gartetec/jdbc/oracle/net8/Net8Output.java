/*
 * Writes frames matching Net8Input, a 4-byte big-endian length then the bytes, through a buffer,
 * so nothing reaches the stream until flush; IOExceptions become DatabaseException.
 */
package gartetec.jdbc.oracle.net8;

import java.io.DataOutputStream;

import gartetec.oracleutil.DatabaseException;

public class Net8Output implements Net8Writer
{
  DataOutputStream out;

  public Net8Output(java.io.OutputStream os)
  {
    out = new DataOutputStream(new java.io.BufferedOutputStream(os));
  }

  public void write(byte[] b, int off, int len)
    throws DatabaseException
  {
    try {
      out.writeInt(len);
      out.write(b, off, len);
    } catch (java.io.IOException e) {
      throw new DatabaseException(e);
    }
  }

  public void flush()
    throws DatabaseException
  {
    try {
      // Callers awaiting a reply must flush first, as readLob does after each request.
      out.flush();
    } catch (java.io.IOException e) {
      throw new DatabaseException(e);
    }
  }
}
