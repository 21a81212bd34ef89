// Stand-in for ExoPlayer's DefaultExtractorsFactory (renamed package).
package extractor;

public class ExtractorsFactory {}
