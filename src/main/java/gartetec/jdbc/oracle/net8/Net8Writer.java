/*
 * A sink for byte ranges; the test passes a lambda for it.
 */
package gartetec.jdbc.oracle.net8;

import gartetec.oracleutil.DatabaseException;

public interface Net8Writer
{
  void write(byte[] b, int off, int len)
    throws DatabaseException;
}
