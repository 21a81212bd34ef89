// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (minified package i5).
package i5;

public class r_2 {
}
