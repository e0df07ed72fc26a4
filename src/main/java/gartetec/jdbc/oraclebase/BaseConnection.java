/*
 * Exposes a ConnectionAccess through a public session field.
 */
package gartetec.jdbc.oraclebase;

public class BaseConnection
{
  public ConnectionAccess session;

  public BaseConnection(ConnectionAccess session)
  {
    this.session = session;
  }
}
