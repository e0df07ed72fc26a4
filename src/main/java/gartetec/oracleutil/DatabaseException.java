/*
 * An SQLException wrapping a cause; the Net8 classes wrap IOExceptions in it.
 */
package gartetec.oracleutil;

public class DatabaseException extends java.sql.SQLException
{
  public DatabaseException(Throwable cause)
  {
    super(cause);
  }
}
