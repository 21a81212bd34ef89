package ka;

/**
 * Told of the seekbar's value when its thumb is released.
 */
public interface OnSeekChangedListener {
    void onSeekChanged(Number value);
}
