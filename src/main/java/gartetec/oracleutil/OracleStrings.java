/*
 * Holds a single public string constant, EMPTY, and nothing else.
 */
package gartetec.oracleutil;

public class OracleStrings
{
  public static final String EMPTY = "";
}
