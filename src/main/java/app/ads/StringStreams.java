/*
 * Wraps a string's bytes, in the platform default charset, as an in-memory stream.
 */
package app.ads;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class StringStreams {
  public static InputStream toInputStream(String s) {
    return new ByteArrayInputStream(s.getBytes());
  }
}
