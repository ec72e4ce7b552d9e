package com.sollavo.carmeter.fft;

/**
 * Fast Fourier Transform of a block of audio samples into spectrum
 * magnitudes.
 *
 * The arguments for the constructor are the number of audio samples used
 * with each calculation and the sample rate.  The bit reversal table, the
 * cosine and sine tables and the windowing table are built once during
 * construction.
 *
 * Transforming is done by calling transform and then using the magnitudes
 * member, which holds size / 2 + 1 values.
 */
public class WindowedFft
{
    /**
     * size is the number of audio samples used for the fft calculations.
     * real is the real value of a complex number and imag is the imaginary
     * value of a complex number.  During object construction, real and 
     * imag are sized according to size.
     */
    protected int size;
    protected float[] real = null;
    protected float[] imag = null;

    protected int sampleRate;

    /**
     * magnitudes holds the magnitude of each bin from 0 to size / 2, minus
     * the average magnitude of all those bins.
     */
    public float[] magnitudes;

    /**
     * bitReversed is only calculated once during construction.
     * It is used to reorder the input data during transform.
     *
     * cosTable and sinTable are only calculated once during construction.
     * They hold the rotation step of each butterfly stage.
     *
     * window is only calculated once during construction.
     * It is applied to the input data before transforming.
     */
    private int[] bitReversed;
    private float[] cosTable;
    private float[] sinTable;
    private float[] window;

    /** Width of one frequency bin in Hz. */
    public float binWidth;

    /**
     * size is the buffer size used for transforming.
     * sampleRate is the sample rate of the source being used in Hz.
     */
    public WindowedFft(int size, float sampleRate)
    {
        int i, k;
        int blockEnd;
        int bit;
        double angle;

        // Init the member data.
        this.size = size;
        // The rate is truncated to an int, so a fractional rate loses its fraction in binWidth and
        // frequencyToBin.
        this.sampleRate = (int)sampleRate;
        // This reduces to sampleRate / size; 44100 Hz with 1024 samples gives bins of about 43.07
        // Hz.
        this.binWidth = ((this.sampleRate / 2.0f) * (2.0f / size));
        // Bins 0 through size / 2 span 0 Hz up to half the sample rate; 1024 samples give 513
        // bins.
        magnitudes = new float[size / 2 + 1];

        real = new float[size];
        imag = new float[size];
        bitReversed = new int[size];

        // Init the bit reversed list, which is used for reordering the
        // input into the real array for the FFT.
        bitReversed[0] = 0;

        // Each pass fills indices blockEnd to 2 * blockEnd - 1, so size 6 writes index 6 and
        // throws; size 8 yields 0,4,2,6,1,5,3,7.
        bit = size / 2;
        for (blockEnd = 1; blockEnd < size; blockEnd = blockEnd * 2) {
            for (i = 0; i < blockEnd; i++) {
                bitReversed[i + blockEnd] = (bitReversed[i] + bit);
            }

            bit = bit / 2;
        }

        // Init the tables for the cosine and sine values, and allocate
        // the array for the windowing values.
        cosTable = new float[size];
        sinTable = new float[size];

        // Only power-of-two indices are filled; entry i holds the rotation for a butterfly
        // half-width of i, e.g. i = 2 gives angle -pi/2.
        for (i = 1; i < size; i = i * 2) {
            angle = -Math.PI / i;
            cosTable[i] = (float)Math.cos(angle);
            sinTable[i] = (float)Math.sin(angle);
        }

        window = new float[size];

        // Dividing by size - 1 makes the last index, i = k, complete exactly one cosine period.
        k = size - 1;

        // Generate the windowing table; the first entry stays 0.
        for (i = 1; i < size; i++) {
            window[i] = (float)(.54 - Math.cos(2.0 * Math.PI * i / k) * .46);
        }
    }

    /**
     * Applies the window to source in place, runs the fft and fills
     * magnitudes.
     *
     * source is the array representing the time amplitudes.
     */
    public void transform(float[] source)
    {
        int i;
        int halfSize;
        int start;
        int pos;
        int pair;
        float stepCos, stepSin;
        float wr, wi;
        float tr, ti;
        float temp;
        double avg;

        // Apply windowing to the source, and do the bit reversal
        // ordering of the source data into real.
        for (i = 0; i < source.length && 1 < real.length; i++)
        {
            // The caller's source array is changed in place, and it must not be longer than size
            // or window and real overflow.
            source[i] *= window[i];
            real[bitReversed[i]] = source[i];
            imag[i] = 0.0f;
        }

        // Transform with radix-2 butterflies, doubling the block size each pass.
        for (halfSize = 1; halfSize < real.length; halfSize *= 2) {
            // Half-width and table index are the same value because both only take powers of two.
            stepCos = cosTable[halfSize];
            stepSin = sinTable[halfSize];
            wr = 1.0f;
            wi = 0.0f;

            for (start = 0; start < halfSize; start++) {
                for (pos = start; pos < real.length; pos += halfSize * 2) {
                    pair = pos + halfSize;
                    tr = real[pair] * wr - imag[pair] * wi;
                    ti = real[pair] * wi + imag[pair] * wr;
                    real[pair] = real[pos] - tr;
                    imag[pair] = imag[pos] - ti;
                    real[pos] += tr;
                    imag[pos] += ti;
                }

                // Rotate the twiddle factor by one step.
                temp = wr * stepSin + wi * stepCos;
                // The new wi was held in temp first because this line overwrites wr, which that
                // value needs.
                wr = wr * stepCos - wi * stepSin;
                wi = temp;
            }
        }

        // Load the magnitudes and sum them up.
        avg = 0.0;

        // Only bins 0 to size / 2 are read, since with imag zeroed the upper half mirrors them.
        for (i = 0; i < magnitudes.length; i++) {
            temp = real[i]*real[i] + imag[i]*imag[i];
            magnitudes[i] = (float)Math.sqrt(temp);
            avg = avg + magnitudes[i];
        }

        // After the subtraction the bins average zero, so any bin below the mean becomes negative.
        avg = avg / magnitudes.length;

        // Subtract the average magnitude from every bin.
        for (i = 0; i < magnitudes.length; i++) {
            magnitudes[i] -= avg;
        }
    }

    /**
     * Returns the nearest bin for a frequency in Hz, clamped to 0 and size / 2; at 44100 Hz and
     * 1024 samples, 1000 Hz gives 23.2, rounded to 23.
     */
    public int frequencyToBin(float frequency) {
        if(frequency < binWidth/2f) return 0;
        // sampleRate / 2 is integer division, so an odd rate rounds down before the half-bin is
        // subtracted.
        if(frequency > sampleRate/2-binWidth/2f) return magnitudes.length-1;
        // Otherwise take the nearest bin
        return Math.max(Math.round(frequency / sampleRate*size), 0);
    }
}
