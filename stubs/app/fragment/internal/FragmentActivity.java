// Stand-in for the internals of androidx.fragment.app.FragmentActivity that the recovered
// app.fragment.DispatchConsumer uses (package-private in the library): its fragment controller.
package app.fragment.internal;

public class FragmentActivity {
    public final Controller mFragments = new Controller();

    /** The activity's fragment controller; noteStateNotSaved() notes that the saved state is stale. */
    public static final class Controller {
        public boolean stateSaved;

        public void noteStateNotSaved() {
            // Unlike the library, this stub does not notify child fragments.
            stateSaved = false;
        }
    }
}
