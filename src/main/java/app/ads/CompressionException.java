package app.ads;

/**
 * Unchecked wrapper for a failure while gzipping a request body, so it can leave getBody.
 */
public class CompressionException extends RuntimeException {
  public CompressionException(Throwable cause) {
    super(cause);
  }
}
