/*
 * Sends LOB reads as two length-prefixed frames, the locator and then position and length as two
 * big-endian ints, and reads the reply frame.
 */
package gartetec.jdbc.oracle;

import java.nio.ByteBuffer;

import gartetec.jdbc.oracle.net8.Net8Input;
import gartetec.jdbc.oracle.net8.Net8Output;
import gartetec.jdbc.oraclebase.ConnectionAccess;
import gartetec.oracleutil.DatabaseException;

public class OracleImplConnection extends ConnectionAccess
{
  Net8Input in;
  Net8Output out;
  /**
   * The test expects the first stream opened on a LOB to record its locator here.
   */
  java.util.List<byte[]> locators = new java.util.ArrayList<>();

  public OracleImplConnection(java.io.InputStream in, java.io.OutputStream out)
  {
    this.in = new Net8Input(in);
    this.out = new Net8Output(out);
  }

  void registerLocator(byte[] locator)
  {
    locators.add(locator);
  }

  int readLob(byte[] locator, int pos, byte[] buf, int off, int len)
    throws DatabaseException
  {
    out.write(locator, 0, locator.length);
    out.write(ByteBuffer.allocate(8).putInt(pos).putInt(len).array(), 0, 8);
    // Output is buffered, so without this flush the request could stay unsent while the read below
    // waits.
    out.flush();
    // A length of 0 asks for the total size, returned as one 4-byte frame.
    if (len > 0) return in.read(buf, off, len);
    byte[] b = new byte[4];
    in.read(b, 0, 4);
    return ByteBuffer.wrap(b).getInt();
  }
}
