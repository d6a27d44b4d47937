package unnamed;

/** The one extractor the default factory makes. */
final class FrameExtractor implements Extractor {
}
