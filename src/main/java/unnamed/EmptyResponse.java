package unnamed;

/** A response whose body the callers don't read. */
public class EmptyResponse {
}
