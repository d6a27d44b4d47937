package unnamed;

/** Pulls media out of a container; the factories hand out one per format. */
interface Extractor {
}
