/*
 * Standard Base64 encoding with the + and / alphabet and = padding. The static block fills the
 * encode table and a 128-entry decode table that maps each alphabet character back to its 6-bit
 * value. encode reads whole byte groups first, then handles a trailing one- or two-byte group.
 */
package app.util.codec;

/**
 * Base64安全编码库<BR>
 */
public final class Base64Encoder
{
    
    /**
     * Base64的解码表<BR>
     */
    public static byte[] DECODE_TABLE;
    
    /**
     * Base64的加码表<BR>
     */
    public static char[] ENCODE_TABLE;
    
    /**
     * char类型的填充字符,其实也就是"="<BR>
     */
    public static char PAD_CHAR;
    
    /**
     * 类的静态构造方法，用来进行类的初始化<BR>
     */
    static
    {
        PAD_CHAR = '=';
        DECODE_TABLE = new byte[128];
        int i = 0;
        for (i = 0; i < 128; ++i)
        {
            // -1 marks every ASCII code that is outside the alphabet.
            DECODE_TABLE[i] = -1;
        }
        for (i = 'Z'; i >= 'A'; i--)
        {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--)
        {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--)
        {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        
        ENCODE_TABLE = new char[64];
        for (i = 0; i <= 25; i++)
        {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        int j = 0;
        for (i = 26, j = 0; i <= 51; ++i, ++j)
        {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (i = 52, j = 0; i <= 61; ++i, ++j)
        {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
    
    /**
     * 将字节数组编码为Base64字符串，每3个字节转化成4个字符，不足3个字节时用"="填充<BR>
     * 
     * @param buf 待编码的字节数组
     * @return 编码结果，buf为null时返回null
     */
    public static String encode(byte[] buf)
    {
        if (buf == null)
        {
            return null;
        }
        int bits = buf.length * Byte.SIZE;
        if (bits == 0)
        {
            return "";
        }
        int remainder = bits % 24;
        int triplets = bits / 24;
        // The output length is ceil(n / 3) * 4. E.g. 4 bytes give 1 triplet plus remainder 8, so 8
        // characters.
        char[] ar = new char[(remainder != 0 ? triplets + 1 : triplets) * 4];
        int aI = 0, i = 0;
        // 完整的3字节组
        for (int n = 0; n < triplets; n++)
        {
            int b0 = buf[i++];
            int b1 = buf[i++];
            int b2 = buf[i++];
            // Masking with 0xff before shifting stops negative bytes from sign-extending. E.g.
            // byte -1 becomes 255, and 255 >> 2 = 63 picks '/' instead of a negative index. "Man"
            // encodes to "TWFu".
            ar[aI++] = ENCODE_TABLE[(b0 & 0xff) >> 2];
            // b0 & 3 needs no 0xff mask, since the low two bits are the same for negative bytes.
            ar[aI++] = ENCODE_TABLE[((b0 & 3) << 4) | ((b1 & 0xff) >> 4)];
            ar[aI++] = ENCODE_TABLE[((b1 & 0x0f) << 2) | ((b2 & 0xff) >> 6)];
            ar[aI++] = ENCODE_TABLE[b2 & 0x3f];
        }
        
        // One leftover byte yields two characters and two pads, e.g. "M" gives "TQ==". Two
        // leftover bytes yield three characters and one pad, e.g. "Ma" gives "TWE=".
        if (remainder == 8)
        {
            int b0 = buf[i];
            ar[aI++] = ENCODE_TABLE[(b0 & 0xff) >> 2];
            ar[aI++] = ENCODE_TABLE[(b0 & 3) << 4];
            ar[aI++] = PAD_CHAR;
            ar[aI] = PAD_CHAR;
        }
        else if (remainder == 16)
        {
            int b0 = buf[i];
            int b1 = buf[i + 1];
            ar[aI++] = ENCODE_TABLE[(b0 & 0xff) >> 2];
            ar[aI++] = ENCODE_TABLE[((b1 & 0xff) >> 4) | ((b0 & 3) << 4)];
            ar[aI++] = ENCODE_TABLE[(b1 & 0x0f) << 2];
            ar[aI] = PAD_CHAR;
        }
        
        return new String(ar);
    }
} // end class
