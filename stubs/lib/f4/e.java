// Stand-in for ExoPlayer's DefaultExtractorsFactory (minified package f4).
package f4;

public class e extends extractor.ExtractorsFactory {
}
