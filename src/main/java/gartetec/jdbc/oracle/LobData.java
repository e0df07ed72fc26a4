/*
 * Reads LOB content from the inline bytes of a LobBuffer, or by locator through the connection
 * when a locator exists but the inline length is 0; positions start at 1.
 */
package gartetec.jdbc.oracle;

import java.sql.SQLException;

public class LobData
{
  LobBuffer locator;
  OracleImplConnection conn;

  LobData(LobBuffer locator, OracleImplConnection conn, boolean clob, LobValue owner)
  {
    this.locator = locator;
    this.conn = conn;
  }

  // not inline, and a locator to read it by
  boolean fromServer()
  {
    return locator.locator != null && locator.length() == 0;
  }

  public long length()
    throws SQLException
  {
    if (!fromServer()) return locator.length();
    return conn.readLob(locator.locator, 1, null, 0, 0);
  }

  public int read(byte[] buf, int off, long pos, int len)
    throws SQLException
  {
    if (fromServer())
      return conn.readLob(locator.locator, (int) pos, buf, off, len);
    // pos 1 maps to offset + 1, just past the length byte; for 11 inline bytes, pos 1 and len 5
    // give n = min(5, 11) = 5.
    int n = Math.min(len, locator.length() - (int) pos + 1);
    System.arraycopy(locator.data, locator.offset + (int) pos, buf, off, n);
    return n;
  }
}
