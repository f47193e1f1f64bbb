package messaging;

/**
 * The codec of the camera API's messages; they travel as the lists they are given.
 */
public final class ApiCodec {
}
