// Stand-in for Room's QueryInterceptorProgram (internal to androidx.room, which this app does not use),
// named by the recovered app.fragment.TaskRunnable: cast only.
package x1;

public final class l_2 {
}
