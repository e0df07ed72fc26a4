/*
 * Decodes bytes as UTF-8; decodeBytes starts at offset 0.
 */
package gartetec.oracleutil;

public class Charsets
{
  public static String decode(byte[] b, int off, int len)
  {
    return new String(b, off, len, java.nio.charset.StandardCharsets.UTF_8);
  }

  public static String decodeBytes(byte[] b, int len)
  {
    return decode(b, 0, len);
  }
}
