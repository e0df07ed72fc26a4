package gartetec.jdbc.oracle;

public class NumberCodec
{
  static float toFloat(byte[] b)
  {
    int bits = java.nio.ByteBuffer.wrap(b).getInt();
    // top bit set: a positive number, only its sign bit flipped
    return Float.intBitsToFloat(bits < 0 ? bits ^ 0x80000000 : ~bits);
  }
}
