/*
 * Each instance creates its own Session pointing back at itself.
 */
package gartetec.jdbc.oraclebase;

public class ConnectionAccess
{
  public Session session = new Session(this);
}
