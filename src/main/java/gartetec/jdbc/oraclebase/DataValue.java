/*
 * Shared state of column values: session, type code and null flag.
 */
package gartetec.jdbc.oraclebase;

public abstract class DataValue
{
  public Session context;
  public int type;
  public boolean isNull;

  protected DataValue(Session context, int type)
  {
    this.context = context;
    this.type = type;
  }
}
