/*
 * Declares a buffered byte source that is also an NIO ReadableByteChannel, with reads of
 * fixed-width integers, text, hex and decimal numbers and byte ranges. It exposes its DataBuffer,
 * and it offers an InputStream view for code that needs java.io streams.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends ByteSource, ReadableByteChannel {
  DataBuffer buffer();
  InputStream inputStream();
  byte readByte() throws IOException;
  String readUtf8Line() throws IOException;
  byte[] readByteArray() throws IOException;
  /**
   * Byte counts are taken as long here and in the other sized reads, while readFully is sized by
   * the caller's array.
   */
  void readInto(DataBuffer sink, long byteCount) throws IOException;
  byte[] readByteArrayOfSize(long byteCount) throws IOException;
  long readHexadecimalLong() throws IOException;
  void skip(long byteCount) throws IOException;
  String readUtf8Bytes(long byteCount) throws IOException;
  void readFully(byte[] byteArray) throws IOException;
  /**
   * request gives its answer as a boolean, while require returns nothing, so callers pick between
   * testing and insisting.
   */
  boolean request(long byteCount) throws IOException;
  int readInt() throws IOException;
  short readShort() throws IOException;
  void require(long byteCount) throws IOException;
  boolean exhausted() throws IOException;
  long readAllTo(ByteSink sink) throws IOException;
  ByteSequence readByteString(long byteCount) throws IOException;
  long readLong() throws IOException;
  boolean startsWith(ByteSequence bytes) throws IOException;
  long readDecimalLong() throws IOException;
  String readString(Charset charset) throws IOException;
}
