package app.fragment;

public final class FragmentConsumer implements p0.a_2 {
  public final FragmentManager host;

  public FragmentConsumer(FragmentManager host) {
    this.host = host;
  }

  @Override
  public final void accept(Object param) {
    e0.i_2 modeChangedInfo = (e0.i_2) param;
    // Forwards only when host.L() is true; otherwise the change is dropped.
    if (host.L()) {
      host.n(modeChangedInfo.a, false);
    }
  }
}
