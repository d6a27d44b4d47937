/*
 * A factory contract that hands back a new array of extractors on every call.
 */
package unnamed;

/** Makes a new set of extractors on each call. */
interface ExtractorsFactory {

  Extractor[] createExtractors();
}
