// Stand-in for TarsosDSP's TarsosDSPAudioFormat (not served by a registry): only its Encoding,
// a named audio sample encoding, which the recovered app.audio.PcmDecoder builds as "PCM_FLOAT".
package be.tarsos.dsp.io;

public class TarsosDSPAudioFormat {
    public static class Encoding {
        public final String name;

        public Encoding(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
