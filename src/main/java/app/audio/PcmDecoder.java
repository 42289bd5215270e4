/*
 * Converts raw little-endian 16-bit PCM bytes into floats of roughly -1 to 1, with one subclass
 * per sample signedness. Each decode reads two bytes per output sample, writes count floats into
 * the caller's array and returns that same array.
 */
package app.audio;

abstract public class PcmDecoder {

    // Unsigned 16-bit little-endian samples.
    public static final class Pcm16OffsetDecoder extends  PcmDecoder {

        @Override
        public float[] decode(byte[] inBuf, float[] outBuf, int count) {
            // inBuf must hold at least 2*count bytes. Subtracting 32767 centres unsigned samples,
            // so 0 maps to about -1.0 and 65535 to about 1.0.
            for(int i_in = 0, i_out = 0; i_out < count; i_in += 2, i_out++) {
                outBuf[i_out] = ((inBuf[i_in] & 0xff | (inBuf[i_in + 1] & 0xff) << 8) - 32767) * 3.051851e-05F;
            }
            return outBuf;
        }
    }

    // Signed 16-bit little-endian samples.
    public static final class PcmShort16Decoder extends PcmDecoder {
        @Override
        public float[] decode(byte[] inBuf, float[] outBuf, int count) {
            for(int i_in = 0, i_out = 0; i_out < count + 0; i_in += 2, i_out++) {
                // The high byte keeps its sign through the shift, so bytes 0x00, 0x80 give -32768,
                // or about -1.0.
                outBuf[i_out] = (short) (inBuf[i_in] & 0xff | inBuf[i_in + 1] << 8) * 3.051851e-05F;
            }
            return outBuf;
        }
    }

    public static final be.tarsos.dsp.io.TarsosDSPAudioFormat.Encoding pcmFloat = new be.tarsos.dsp.io.TarsosDSPAudioFormat.Encoding("PCM_FLOAT");

    abstract public float[] decode(byte[] inBuf, float[] outBuf, int count);

}
