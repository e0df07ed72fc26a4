/*
 * A value that can send itself to a Net8 output.
 */
package gartetec.jdbc.oracle;

import java.sql.SQLException;

import gartetec.jdbc.oracle.net8.Net8Output;

public interface ValueWriter
{
  void writeTo(Net8Output nos)
    throws SQLException;
}
