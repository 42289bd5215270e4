package app.fragment;

import android.content.res.Configuration;

/**
 * kind fixes the types: 0 and 1 expect a FragmentManager target, any other value a
 * FragmentActivity; a mismatch throws ClassCastException.
 */
public final class DispatchConsumer implements p0.a_2 {
  public final int kind;
  public final Object target;

  public DispatchConsumer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object param) {
    switch (kind) {
      case 0:
        FragmentManager fragmentManager = (FragmentManager) target;
        Configuration configuration = (Configuration) param;
        // Forwarded only when L() returns true; otherwise dropped.
        if (fragmentManager.L()) {
          fragmentManager.i(false, configuration);
        }
        break;
      case 1:
        e0.v_2 multiWindowModeChangedInfo = (e0.v_2) param;
        fragmentManager = (FragmentManager) target;
        if (fragmentManager.L()) {
          fragmentManager.s(multiWindowModeChangedInfo.a, false);
        }
        break;
      default:
        FragmentActivity hostActivity = (FragmentActivity) target;
        configuration = (Configuration) param;
            hostActivity.F.a();
        break;
    }
  }
}
