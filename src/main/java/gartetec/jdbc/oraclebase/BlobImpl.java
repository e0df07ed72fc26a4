/*
 * Wraps LobData as a SerialBlob by copying its whole content at construction, asking its length
 * first and then reading once from position 1.
 */
package gartetec.jdbc.oraclebase;

import java.sql.SQLException;

import gartetec.jdbc.oracle.LobData;

public class BlobImpl extends javax.sql.rowset.serial.SerialBlob
{
  LobData data;

  public BlobImpl(LobData data, BaseConnection conn, ErrorFactory fact)
    throws SQLException
  {
    super(content(data));
    this.data = data;
  }

  static byte[] content(LobData data)
    throws SQLException
  {
    byte[] buf = new byte[(int) data.length()];
    data.read(buf, 0, 1, buf.length);
    return buf;
  }

  public java.io.InputStream openStream(boolean update)
    throws SQLException
  {
    // An update stream reads the content afresh from LobData; otherwise it streams the copy taken
    // at construction.
    if (update) return new java.io.ByteArrayInputStream(content(data));
    return getBinaryStream();
  }
}
