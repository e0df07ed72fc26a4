/*
 * Adds a Number value field to DataValue's session, type and null flag.
 */
package gartetec.jdbc.oraclebase;

public abstract class NumberValue extends DataValue
{
  public Number value;

  public NumberValue(Session context, int type)
  {
    super(context, type);
  }
}
