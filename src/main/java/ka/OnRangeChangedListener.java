package ka;

/**
 * Told of every move of the range seekbar's thumbs, with the start and end values.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(Number start, Number end);
}
