/*
 * Adds a limitStreams flag; in the test it cuts LOB streams to the requested length.
 */
package gartetec.jdbc.oraclebase;

public abstract class StreamingValue extends DataValue
{
  public boolean limitStreams;

  public StreamingValue(Session context, int type)
  {
    super(context, type);
  }
}
