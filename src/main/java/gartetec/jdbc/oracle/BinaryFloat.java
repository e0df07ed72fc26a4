/*
 * Holds one binary float column value, read as four bytes from a Net8Input into a reused buffer
 * and decoded by NumberCodec.toFloat. setOwner must be called before readFrom or writeTo, since
 * both pass the stream on to the owning RowCallback.
 */
package gartetec.jdbc.oracle;

import java.sql.SQLException;

import gartetec.jdbc.oracle.net8.Net8Input;
import gartetec.jdbc.oracle.net8.Net8Output;
import gartetec.jdbc.oracle.net8.Net8Writer;
import gartetec.jdbc.oraclebase.ColumnInfo;
import gartetec.oracleutil.DatabaseException;

//
// Binary float
//

public class BinaryFloat extends gartetec.jdbc.oraclebase.NumberValue 
  implements ValueWriter
{
  private static String footprint = "$Revision: #1 $";

  RowCallback owner;
  byte[] buffer = new byte[4];

  public BinaryFloat(OracleImplConnection conn, ColumnInfo ci)
  {
    super(conn.session, 160);
  }

  public void setOwner(RowCallback owner)
  {
    this.owner = owner;
  }

  public void readFrom(Net8Input nis)
    throws DatabaseException, SQLException
  {
    int len = nis.read(buffer, 0, buffer.length);
    owner.readFrom(nis);
    // A negative read count marks the value as null, and value is then set to zero instead of
    // being decoded.
    isNull = (len < 0);
    if (isNull) value = 0F;
    else value = NumberCodec.toFloat(buffer);
  }

  public void readFromStream(Net8Input nis)
    throws DatabaseException, SQLException
  {
    readFrom(nis);
  }

  public void readFromLength(Net8Writer nos, int len)
    throws DatabaseException, SQLException
  {
    nos.write(buffer, 0, len);
    if (isNull) value = 0F;
    else value = NumberCodec.toFloat(buffer);
  }

  public void reset()
  {
  }

  public void writeTo(Net8Output nos)
    throws DatabaseException, SQLException
  {
    // Flushes the output before the owner writes its part.
    nos.flush();
    owner.writeTo(nos);
  }
}
