/*
 * Holds a LOB column value that may arrive either with its bytes inline in buffer or as a locator
 * only. getBytes and getString use the inline bytes when buffer is nonempty, and otherwise build a
 * LobData from buffer and cache it in data until the next readFrom or bind. getBlob builds a fresh
 * LobData each time and wraps it in a BlobImpl, and getStream and openStream both go through
 * getBlob.
 */
package gartetec.jdbc.oracle;

import java.sql.SQLException;

import gartetec.jdbc.oracle.net8.Net8Input;
import gartetec.jdbc.oraclebase.BaseConnection;
import gartetec.jdbc.oraclebase.Binder;
import gartetec.jdbc.oraclebase.BlobImpl;
import gartetec.jdbc.oraclebase.ColumnInfo;
import gartetec.jdbc.oraclebase.DataValue;
import gartetec.jdbc.oraclebase.ErrorFactory;
import gartetec.jdbc.oraclebase.LimitedInputStream;
import gartetec.oracleutil.Charsets;
import gartetec.oracleutil.DatabaseException;
import gartetec.oracleutil.OracleStrings;

public class LobValue extends LobBase {

  private static String footprint = "$Revision: #9 $";

  LobData data;

  public LobValue(LobValue th)
  {
    super(th);
  }

  public LobValue(int type, OracleImplConnection conn, ColumnInfo ci)
  {
    super(type, conn, ci);
  }

  public boolean isTemporary()
  {
    return true;
  }

  public void readFrom(Net8Input nis)
    throws DatabaseException, SQLException
  {
    super.readFrom(nis);
    // Drops the cached LobData so the next read builds it from the newly read value.
    data = null;
  }

  public void bind(Binder bi)
    throws SQLException
  {
    super.bind(bi);
    // Clears the cache for the same reason as readFrom.
    data = null;
  }

  public DataValue copy()
    throws SQLException
  {
    return new LobValue(this);
  }

  public byte[] getBytes(int maxlen, OracleStrings strg, ErrorFactory fact)
    throws SQLException
  {
    if (isNull) return null;
    load();
    int len = buffer.length();
    // a negative limit becomes effectively unlimited
    maxlen &= 0x7fffffff;
    if (len > 0) {
        if (len > maxlen) len = maxlen;
        byte[] buf = new byte[len];
        // Inline bytes start one past buffer.offset(); for example, with maxlen 10 and 25 inline
        // bytes, only the first 10 are copied.
        System.arraycopy(buffer.array(), buffer.offset() + 1, buf, 0, len);
        return buf;
    }
    if (data == null) {
      data = new LobData(buffer, (OracleImplConnection) context.connection, type == 170, this);
    }
    len = (int) data.length();
    if (len > maxlen) len = maxlen;
    byte[] buf = new byte[len];
    // LOB reads start at position 1, and a zero length skips the read and returns an empty array.
    if (len > 0) data.read(buf, 0, 1, len);
    return buf;
  }

  public String getString(int maxlen, ErrorFactory fact)
    throws SQLException
  {
    if (isNull) return null;
    load();
    int len = buffer.length();
    if (len > 0) {
      // At most maxlen bytes are decoded, as getBytes does. The decoded text
      // is then cut to maxlen characters. A maxlen of -1 means no limit.
      if ((maxlen >= 0) && (len > maxlen)) len = maxlen;
      String ret = Charsets.decode(buffer.array(), buffer.offset() + 1, len);
      if ((maxlen != -1) && (ret.length() > maxlen)) ret = ret.substring(0, maxlen);
      return ret;
    }
    if (data == null) {
      data = new LobData(buffer, (OracleImplConnection) context.connection, type == 170, this);
    }
    len = (int) data.length();
    if (len == 0) return OracleStrings.EMPTY;
    byte[] buf = new byte[len];
    // The whole LOB is read and decoded before the character cut, so maxlen does not limit the
    // bytes fetched here.
    String ret = Charsets.decodeBytes(buf, data.read(buf, 0, 1, len));
    if ((maxlen != -1) && (ret.length() > maxlen)) ret = ret.substring(0, maxlen);
    return ret;
  }

  public java.sql.Blob getBlob(BaseConnection conn, ErrorFactory fact)
    throws SQLException
  {
    if (isNull) return null;
    OracleImplConnection oic = (OracleImplConnection) conn.session;
    load();
    // The locator is registered with the connection before the Blob is built on it.
    if (null != buffer.locator) oic.registerLocator(buffer.locator);
    LobData data = new LobData(buffer.getLocator(), oic, type == 170, this);
    return new BlobImpl(data, conn, fact);
  }

  public java.io.InputStream getStream(int limit, BaseConnection conn, ErrorFactory fact)
    throws SQLException
  {
    if (isNull) return null;
    try {
      java.io.InputStream is = getBlob(conn, fact).getBinaryStream();
      // When limitStreams is set, the stream is wrapped once, and a limit of -1 keeps the
      // wrapper's own limit unchanged.
      if (is != null && limitStreams) {
        if (!(is instanceof LimitedInputStream)) is = new LimitedInputStream(is, -1, conn, fact);
        if (limit != -1) ((LimitedInputStream) is).limit = limit;
      }
      return is;
    } catch (Exception e) {
      // SQLExceptions pass through unchanged, and any other failure is reported as a driver error
      // from the factory.
      if (e instanceof SQLException) throw (SQLException) e;
      throw fact.createException(6024);
    }
  }

  public java.io.InputStream openStream(int limit, BaseConnection conn, ErrorFactory fact, boolean update)
    throws SQLException
  {
    if (isNull) return null;
    try {
      java.io.InputStream is = null;
      java.sql.Blob blob = getBlob(conn, fact);
      // A BlobImpl can open the stream in update mode, while other Blobs only give the plain
      // binary stream.
      if (blob instanceof BlobImpl) is = ((BlobImpl) blob).openStream(update);
      else is = blob.getBinaryStream();
      if (is != null && limitStreams) {
        if (!(is instanceof LimitedInputStream)) is = new LimitedInputStream(is, -1, conn, fact);
        if (limit != -1) ((LimitedInputStream) is).limit = limit;
      }
      return is;
    } catch (Exception e) {
      if (e instanceof SQLException) throw (SQLException) e;
      throw fact.createException(6024);
    }
  }
}
