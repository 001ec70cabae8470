/*
 * Declares a single callback, initVideo, with no arguments and no result.
 */
package unnamed;

public interface VideoInitializer {
   void initVideo();
}
