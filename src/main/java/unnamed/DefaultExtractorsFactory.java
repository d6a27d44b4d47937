/*
 * Supplies a single FrameExtractor as the only extractor the factory returns.
 */
package unnamed;

/* package */ final class DefaultExtractorsFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {new FrameExtractor()};
  }

}
