/*
 * Carries bytes to bind; null binds SQL NULL in LobBase.
 */
package gartetec.jdbc.oraclebase;

public class Binder
{
  public byte[] bytes;
}
