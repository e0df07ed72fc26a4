// Reads a BLOB column whose content is not inline from the server stand-in and prints it.
import gartetec.jdbc.oracle.*;

public class Example
{
  public static void main(String[] args)
    throws Exception
  {
    Process p = new ProcessBuilder("java", "stubs/LobServer.java", args[0]).start();
    LobValue lob = new LobValue(113, new OracleImplConnection(p.getInputStream(), p.getOutputStream()), null);
    // locator length, locator, inline length 0
    byte[] loc = args[1].getBytes();
    byte[] column = java.nio.ByteBuffer.allocate(loc.length + 6).putInt(loc.length + 2).put((byte) loc.length).put(loc).array();
    lob.readFrom(new gartetec.jdbc.oracle.net8.Net8Input(new java.io.ByteArrayInputStream(column)));
    System.out.println(lob.getString(-1, null));
  }
}
