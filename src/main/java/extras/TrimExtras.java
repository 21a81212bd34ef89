package extras;

/**
 * Extra trim settings carried inside TrimOptions; none are used yet.
 */
public class TrimExtras {
}
