/*
 * Parses a LOB buffer laid out as locator length, locator bytes, inline length byte, inline
 * content; load sets locator (null for length 0) and offset.
 */
package gartetec.jdbc.oracle;

class LobBuffer
{
  byte[] data = new byte[512];
  int offset;
  byte[] locator;

  byte[] array()
  {
    return data;
  }

  int offset()
  {
    return offset;
  }

  int length()
  {
    return data[offset] & 0xff;
  }

  void load()
  {
    int len = data[0] & 0xff;
    locator = (len == 0) ? null : java.util.Arrays.copyOfRange(data, 1, 1 + len);
    // For "\1L\13Hello World", locator is "L", offset is 2 and length() is 11.
    offset = 1 + len;
  }

  LobBuffer getLocator()
  {
    LobBuffer copy = new LobBuffer();
    copy.data = data.clone();
    copy.load();
    return copy;
  }
}
