package unnamed

/** Kinds of streams a member publishes. */
class StreamKind {
    enum class Media { Camera, Screen }
}
