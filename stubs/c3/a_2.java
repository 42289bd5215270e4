// Stand-in for TarsosDSP's TarsosDSPAudioFormat (not served by a registry): only its Encoding,
// a named audio sample encoding, which the recovered app.audio.PcmDecoder builds as "PCM_FLOAT".
package c3;

public class a_2 {
    public static class a_3 {
        public final String name;

        public a_3(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
