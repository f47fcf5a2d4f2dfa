/*
 * Declares a buffered byte sink that is also an NIO WritableByteChannel, so one object can take
 * typed writes and stand in wherever a channel is expected. Most write methods have a BufferSink
 * return type, which lets calls be chained.
 */
package app.io;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferSink extends ByteSink, WritableByteChannel
{

  DataBuffer buffer();

  BufferSink writeByte(int byteValue) throws IOException;

  BufferSink writeShort(int shortValue) throws IOException;

  BufferSink writeInt(int intValue) throws IOException;

  BufferSink writeLong(long longValue) throws IOException;

  BufferSink writeByteString(ByteSequence byteString) throws IOException;

  BufferSink writeByteArray(byte[] source) throws IOException;

  BufferSink writeBytesRange(byte[] source, int offset, int byteCount) throws IOException;

  /**
   * Unlike the other writes, this returns a long rather than a sink, so it ends a chain of calls.
   */
  long writeAllFrom(ByteSource source) throws IOException;

  BufferSink writeUtf8String(String string) throws IOException;

  BufferSink writeDecimalLong(long value) throws IOException;

  /**
   * Forces buffered data (if any) to be written to its final destination.
   */
  @Override
  void flush() throws IOException;

  /**
   * Together with flush, emit and emitCompleteSegments give callers three separate ways of pushing
   * out buffered data.
   */
  BufferSink emit() throws IOException;

  BufferSink emitCompleteSegments() throws IOException;
}
