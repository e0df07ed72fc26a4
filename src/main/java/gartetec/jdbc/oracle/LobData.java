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

  public long length()
    throws SQLException
  {
    if (locator.locator == null || locator.length() > 0) return locator.length();
    return conn.readLob(locator.locator, 1, null, 0, 0);
  }

  public int read(byte[] buf, int off, long pos, int len)
    throws SQLException
  {
    if (locator.locator != null && locator.length() == 0)
      return conn.readLob(locator.locator, (int) pos, buf, off, len);
    int n = Math.min(len, locator.length() - (int) pos + 1);
    System.arraycopy(locator.data, locator.offset + (int) pos, buf, off, n);
    return n;
  }
}
