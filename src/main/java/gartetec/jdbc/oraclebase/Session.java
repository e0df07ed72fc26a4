/*
 * Holds a back-reference to the connection that created it.
 */
package gartetec.jdbc.oraclebase;

public class Session
{
  public ConnectionAccess connection;

  public Session(ConnectionAccess connection)
  {
    this.connection = connection;
  }
}
