/*
 * Passes picture-in-picture mode changes to the fragment manager it was built with, sending the
 * new mode flag and false as the second argument.
 */
package app.fragment;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;

import app.fragment.internal.FragmentManager;

public final class FragmentConsumer implements Consumer {
  public final FragmentManager host;

  public FragmentConsumer(FragmentManager host) {
    this.host = host;
  }

  @Override
  public final void accept(Object param) {
    // Any other param type throws ClassCastException at this cast.
    PictureInPictureModeChangedInfo modeChangedInfo = (PictureInPictureModeChangedInfo) param;
    // Forwards only when host.isParentAdded() is true; otherwise the change is dropped.
    if (host.isParentAdded()) {
      host.dispatchPictureInPictureModeChanged(modeChangedInfo.isInPictureInPictureMode(), false);
    }
  }
}
