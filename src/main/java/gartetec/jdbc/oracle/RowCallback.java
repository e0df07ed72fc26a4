/*
 * A row reader that also writes values, reading from Net8 frames.
 */
package gartetec.jdbc.oracle;

import java.sql.SQLException;

import gartetec.jdbc.oracle.net8.Net8Input;

public interface RowCallback extends ValueWriter
{
  void readFrom(Net8Input nis)
    throws SQLException;
}
