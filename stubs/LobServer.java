// Stand-in for the Oracle server's LOB reads, answered from the file named by the locator.
import java.io.*;
import java.nio.file.*;

public class LobServer
{
  public static void main(String[] args)
    throws IOException
  {
    DataInputStream in = new DataInputStream(System.in);
    DataOutputStream out = new DataOutputStream(System.out);
    while (true) {
      byte[] locator = new byte[in.readInt()];
      in.readFully(locator);
      in.readInt();
      int pos = in.readInt(), len = in.readInt();
      byte[] lob = Files.readAllBytes(Paths.get(args[0], new String(locator)));
      int n = Math.min(len, lob.length - pos + 1);
      out.writeInt(len == 0 ? 4 : n);
      if (len == 0) out.writeInt(lob.length);
      else out.write(lob, pos - 1, n);
      out.flush();
    }
  }
}
