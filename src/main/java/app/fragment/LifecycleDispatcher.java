/*
 * For nested fragments, the calls climb mParent links until they reach a manager with no parent,
 * then unwind. As a result, listener lists are walked from the outermost manager inward, and the
 * calling manager's list comes last. Every level above the caller receives true as its flag,
 * whatever the caller passed.
 */
package app.fragment;

import android.content.Context;

import app.fragment.internal.Fragment;
import app.fragment.internal.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards each lifecycle event to the dispatcher of the parent fragment's manager,
 * then walks the registered listeners.
 */
public final class LifecycleDispatcher {
  /**
   * The manager whose parent link and host are read on every dispatch.
   */
  public final FragmentManager mHost;

  /**
   * Copy-on-write, so a dispatch walks a snapshot; listeners added or removed meanwhile neither
   * affect the loop nor cause ConcurrentModificationException.
   */
  public final CopyOnWriteArrayList<Listener> mLifecycleCallbacks =
      new CopyOnWriteArrayList<>();

  /**
   * Has no members; the dispatchers only iterate over its instances.
   */
  public static final class Listener {
  }

  public LifecycleDispatcher(FragmentManager host) {
    mHost = host;
  }

  /**
   * Example: a child fragment's manager calls dispatchAttach(false). Its parent's dispatcher runs
   * dispatchAttach(true), which climbs again if that fragment has a parent, and all of this
   * returns before the child's listeners are walked.
   */
  public final void dispatchAttach(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      // The recursion depth equals the number of ancestor fragments above this manager.
      parentManager.mLifecycleCallbacksDispatcher.dispatchAttach(true);
    }
    for (Listener listener : mLifecycleCallbacks) {
    	listener.getClass();
		if (!recursive) {
			throw null;
		}
    }
  }


  /**
   * Follows the same parent-first order as dispatchAttach.
   */
  public final void dispatchCreate(boolean recursive) {
    // Dereferences the manager's host, so a null mHost.mHost throws NullPointerException before
    // anything is forwarded.
    Context context = mHost.mHost.mContext;

    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchCreate(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Ancestors see the activity-created event before this level's listeners do.
   */
  public final void dispatchActivityCreated(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchActivityCreated(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Follows the same climb-then-walk order; the parent level always gets true.
   */
  public final void dispatchStart(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchStart(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Resume reaches the outermost manager's listeners first.
   */
  public final void dispatchResume(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchResume(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Pause also runs parent-first, the same as resume.
   */
  public final void dispatchPause(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchPause(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Like dispatchCreate, this reads the host's context first, so a null host throws before any
   * forwarding.
   */
  public final void dispatchStop(boolean recursive) {
    Context context = mHost.mHost.mContext;

    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchStop(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Save-state dispatch climbs to every ancestor before walking this list.
   */
  public final void dispatchSaveState(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchSaveState(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Ancestors are reached before this level's listeners.
   */
  public final void dispatchDestroyView(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchDestroyView(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Destroy runs parent-first as well.
   */
  public final void dispatchDestroy(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchDestroy(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Memory events climb the whole parent chain before local listeners are walked.
   */
  public final void dispatchLowMemory(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchLowMemory(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Follows the same order as dispatchLowMemory.
   */
  public final void dispatchTrimMemory(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchTrimMemory(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }


  /**
   * Configuration changes reach the top manager's listeners first.
   */
  public final void dispatchConfigurationChanged(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchConfigurationChanged(true);
    }

    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }

  /**
   * Multi-window changes climb the parent chain before this list is walked.
   */
  public final void dispatchMultiWindowChanged(boolean recursive) {
    Fragment parent = mHost.mParent;
    if (parent != null) {
      FragmentManager parentManager = parent.getParentFragmentManager();
      parentManager.mLifecycleCallbacksDispatcher.dispatchMultiWindowChanged(true);
    }
    for (Listener listener : mLifecycleCallbacks) {
      listener.getClass();
	  if (!recursive) {
		throw null;
	  }
    }
  }
}
