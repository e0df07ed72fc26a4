/*
 * Holds a LOB column's raw bytes in a LobBuffer, filled from one Net8 frame or from bound bytes,
 * with a negative frame length marking NULL; load parses the locator and inline part.
 */
package gartetec.jdbc.oracle;

import java.sql.SQLException;

import gartetec.jdbc.oracle.net8.Net8Input;
import gartetec.jdbc.oraclebase.Binder;
import gartetec.jdbc.oraclebase.ColumnInfo;
import gartetec.jdbc.oraclebase.StreamingValue;

public abstract class LobBase extends StreamingValue
{
  LobBuffer buffer = new LobBuffer();

  public LobBase(LobBase th)
  {
    super(th.context, th.type);
    isNull = th.isNull;
    // getLocator gives the copy its own cloned array, so rebinding this value leaves the copy's
    // content intact.
    buffer = th.buffer.getLocator();
  }

  public LobBase(int type, OracleImplConnection conn, ColumnInfo ci)
  {
    super(conn.session, type);
  }

  public void readFrom(Net8Input nis)
    throws SQLException
  {
    isNull = nis.read(buffer.data, 0, buffer.data.length) < 0;
  }

  public void bind(Binder bi)
    throws SQLException
  {
    isNull = (bi.bytes == null);
    if (isNull) return;
    // The inline length takes one byte, so bound content is cut to 255 bytes; data[0] = 0 records
    // no locator.
    int len = Math.min(bi.bytes.length, 255);
    buffer.data[0] = 0;
    buffer.data[1] = (byte) len;
    System.arraycopy(bi.bytes, 0, buffer.data, 2, len);
  }

  void load()
  {
    buffer.load();
  }
}
