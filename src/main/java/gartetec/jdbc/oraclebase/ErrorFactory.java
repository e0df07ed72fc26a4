/*
 * Builds an SQLException reading "Error <code>", with no SQLState and the code as vendor code.
 */
package gartetec.jdbc.oraclebase;

import java.sql.SQLException;

public class ErrorFactory
{
  public SQLException createException(int code)
  {
    return new SQLException("Error " + code, null, code);
  }
}
