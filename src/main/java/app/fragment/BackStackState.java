/*
 * Turns a back-stack record into plain arrays, lists and values that can pass through a Parcel and
 * be read back. The record constructor flattens each op into six ints, one fragment tag and two
 * state ordinals, then copies the record's other settings. writeToParcel writes every field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import app.fragment.internal.BackStackRecord;
import app.fragment.internal.FragmentTransaction;

@SuppressLint("BanParcelableUsage")
public final class BackStackState implements Parcelable {

  /**
   * Holds six ints per op: the command, flag c as 1 or 0, then d, e, f and g. Op j starts at 6*j,
   * so op 2 fills indexes 12 to 17.
   */
  public final int[] opData;
  /**
   * Index j holds the mWho of op j's fragment, or null when that op has no fragment.
   */
  public final ArrayList<String> fragmentTags;
  /**
   * Stored as enum ordinals, so reading them back depends on the enum's constant order staying the
   * same.
   */
  public final int[] oldStates;
  public final int[] newStates;
  public final int transition;
  public final String name;
  public final int breadCrumbTitleRes;
  public final int breadCrumbShortTitleRes;
  public final CharSequence breadCrumbTitle;
  public final int transitionStyle;
  public final CharSequence breadCrumbShortTitle;
  public final ArrayList<String> sharedElementSourceNames;
  public final ArrayList<String> sharedElementTargetNames;
  public final boolean reorderingAllowed;

  public BackStackState(BackStackRecord bse) {
    // The array is sized before the back-stack check, so a record that is not on the back stack
    // still ends in IllegalStateException.
    final int numOps = bse.mOps.size();
    // six ints are stored per op
    opData = new int[numOps * 6];

    if (!bse.mAddToBackStack) {
      throw new IllegalStateException("Not on back stack");
    }

    fragmentTags = new ArrayList<>(numOps);
    oldStates = new int[numOps];
    newStates = new int[numOps];

    // opDataIndex grows by six per op and equals opData.length when the loop ends.
    for (int j = 0, opDataIndex = 0; j < numOps; j++) {
      final FragmentTransaction.Op op = bse.mOps.get(j);

      opData[opDataIndex++] = op.mCmd;
      fragmentTags.add(op.mFragment != null ? op.mFragment.mWho : null);

      opData[opDataIndex++] = op.c ? 1 : 0;
      opData[opDataIndex++] = op.d;
      opData[opDataIndex++] = op.e;
      opData[opDataIndex++] = op.f;
      opData[opDataIndex++] = op.g;

      oldStates[j] = op.h.ordinal();
      newStates[j] = op.i.ordinal();
    }

    transition = bse.mTransition;
    name = bse.mName;
    breadCrumbTitleRes = bse.r;
    breadCrumbShortTitleRes = bse.i;
    breadCrumbTitle = bse.j;
    transitionStyle = bse.k;
    breadCrumbShortTitle = bse.l;
    // Both name lists are taken by reference from the record, not copied.
    sharedElementSourceNames = bse.m;
    sharedElementTargetNames = bse.n;
    reorderingAllowed = bse.o;
  }

  /**
   * Reads must follow the order writeToParcel writes; moving one read shifts every later field.
   */
  public BackStackState(Parcel in) {
    opData = in.createIntArray();
    fragmentTags = in.createStringArrayList();
    oldStates = in.createIntArray();
    newStates = in.createIntArray();
    transition = in.readInt();
    name = in.readString();
    breadCrumbTitleRes = in.readInt();
    breadCrumbShortTitleRes = in.readInt();
    // Pairs with TextUtils.writeToParcel so that styled spans in the title survive the round trip.
    breadCrumbTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    transitionStyle = in.readInt();
    breadCrumbShortTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    sharedElementSourceNames = in.createStringArrayList();
    sharedElementTargetNames = in.createStringArrayList();
    // Written as 1 or 0; any nonzero value reads back as true.
    reorderingAllowed = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    // 0 declares no file descriptors among the written fields.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeIntArray(opData);
    dest.writeStringList(fragmentTags);
    dest.writeIntArray(oldStates);
    dest.writeIntArray(newStates);
    dest.writeInt(transition);
    dest.writeString(name);
    dest.writeInt(breadCrumbTitleRes);
    dest.writeInt(breadCrumbShortTitleRes);
    TextUtils.writeToParcel(breadCrumbTitle, dest, 0);
    dest.writeInt(transitionStyle);
    TextUtils.writeToParcel(breadCrumbShortTitle, dest, 0);
    dest.writeStringList(sharedElementSourceNames);
    dest.writeStringList(sharedElementTargetNames);
    dest.writeInt(reorderingAllowed ? 1 : 0);
  }

  public static final Creator<BackStackState> CREATOR = new Creator<BackStackState>() {
    @Override
    public BackStackState createFromParcel(Parcel in) {
      return new BackStackState(in);
    }

    @Override
    public BackStackState[] newArray(int size) {
      return new BackStackState[size];
    }
  };
}
