package blur;

public final class BlurKernel {
    // Size of the uOffsets and uWeights arrays in the blur shader
    static final int MAX_SAMPLE_PAIRS = 24;

    public final float[] offsets = new float[MAX_SAMPLE_PAIRS];
    public final float[] weights = new float[MAX_SAMPLE_PAIRS];
    /**
     * The shader loop reads this many entries, so keep it at most MAX_SAMPLE_PAIRS.
     */
    public int sampleCount;
    public float pendingRadius = Float.NaN;
}
