package gartetec.jdbc.oracle;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.*;
import org.junit.Test;

import gartetec.jdbc.oracle.net8.*;
import gartetec.jdbc.oraclebase.*;

public class ColumnValuesTest implements RowCallback
{
  OracleImplConnection conn = new OracleImplConnection(null, null);
  BinaryFloat bf = new BinaryFloat(conn, null);
  {
    bf.setOwner(this);
  }

  public void readFrom(Net8Input nis)
    throws java.sql.SQLException
  {
    // Consumes the owner's frame after each value; the 4-byte buffer fits the empty frames used
    // here.
    nis.read(new byte[4], 0, 4);
  }

  public void writeTo(Net8Output nos)
  {
  }

  static Net8Input in(String... values)
    throws Exception
  {
    // Each string becomes a 4-byte length and its ISO-8859-1 bytes, or -1 for null; the rest of
    // the 99 bytes stays zero, so extra reads see empty frames.
    ByteBuffer b = ByteBuffer.allocate(99);
    for (String v : values) {
      b.putInt(v == null ? -1 : v.length());
      if (v != null) b.put(v.getBytes("ISO-8859-1"));
    }
    return new Net8Input(new ByteArrayInputStream(b.array()));
  }

  // a column: locator length, locator, inline length, inline content
  LobValue lob(String column)
    throws Exception
  {
    LobValue lob = new LobValue(113, conn, null);
    lob.readFrom(in(column));
    return lob;
  }

  @Test
  public void binaryFloatReadFrom()
    throws Exception
  {
    // 1.5f, -1.5f, NULL, each with a column for the owner
    Net8Input nis = in("\u00bf\u00c0\0\0", "", "@?\u00ff\u00ff", "", null, "");
    bf.readFrom(nis);
    assertEquals(1.5f, bf.value);
    bf.readFrom(nis);
    assertEquals(-1.5f, bf.value);
    bf.readFrom(nis);
    assertEquals(0f, bf.value);
  }

  @Test
  public void binaryFloatWrites()
    throws Exception
  {
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    // These bytes match the first frame in binaryFloatReadFrom, so 1.5f is expected.
    bf.buffer = new byte[] {-65, -64, 0, 0};
    bf.readFromLength((b, off, len) -> sent.write(b, off, len), 4);
    assertEquals(1.5f, bf.value);
    Net8Output nos = new Net8Output(sent);
    nos.write(new byte[1], 0, 1);
    bf.writeTo(nos);
    assertEquals(9, sent.size());
  }

  @Test
  public void lobInline()
    throws Exception
  {
    // Locator "L", inline length 11 (octal 13), content "Hello World"; copy is taken before the
    // bind, so it keeps this text.
    LobValue lob = lob("\1L\13Hello World"), copy = (LobValue) lob.copy();
    assertEquals("Hello", new String(lob.getBytes(5, null, null)));
    // A count of 10 cuts to the first ten characters; -1 reads all.
    assertEquals("Hello Worl", lob.getString(10, null));
    assertEquals("Hello World", lob.getString(-1, null));
    Binder bi = new Binder();
    bi.bytes = "new".getBytes();
    lob.bind(bi);
    assertEquals("new", lob.getString(-1, null));
    // copy still reads the old text because its buffer array was cloned.
    assertEquals("Hello World", copy.getString(-1, null));
    bi.bytes = null;
    lob.bind(bi);
    assertNull(lob.getBytes(-1, null, null));
    // A -1 frame marks the column NULL on read as well.
    copy.readFrom(in((String) null));
    assertNull(copy.getString(-1, null));
  }

  @Test
  public void lobBlobAndStreams()
    throws Exception
  {
    // Locator "L1" with 5 inline bytes: the stream gives all 5 until limitStreams is set, then the
    // 2 requested; opening it records "L1" on the connection.
    LobValue lob = lob("\2L1\5Hello");
    BaseConnection bc = new BaseConnection(conn);
    assertEquals(5, lob.getStream(2, bc, null).readAllBytes().length);
    assertEquals("L1", new String(conn.locators.get(0)));
    lob.limitStreams = true;
    assertEquals(2, lob.getStream(2, bc, null).readAllBytes().length);
    assertEquals(3, lob.openStream(3, bc, null, true).readAllBytes().length);
  }

  @Test
  public void lobFromServer()
    throws Exception
  {
    Path dir = Files.createTempDirectory("lobs");
    Files.writeString(dir.resolve("L1"), "Hello World");
    Process p = new ProcessBuilder("java", "stubs/LobServer.java", dir + "").start();
    conn = new OracleImplConnection(p.getInputStream(), p.getOutputStream());
    // Inline length 0 with a locator sends reads to the server; 5 bytes from position 1 give
    // "Hello".
    LobValue lob = lob("\2L1\0");
    assertEquals("Hello", new String(lob.getBytes(5, null, null)));
    assertEquals("Hello World", lob.getString(-1, null));
    // no file for L2: the stand-in ends and the read fails
    assertThrows(gartetec.oracleutil.DatabaseException.class, () -> lob("\2L2\0").getString(-1, null));
  }
}
