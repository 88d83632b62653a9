/*
 * Holds static fields for a stack of activities, a count and a started flag; track only checks
 * that the activity it is given is not null.
 */
package app.location;

import android.app.Activity;

import java.util.Objects;
import java.util.Stack;

import keys.ByteKeys;
import strings.StringDecoder;

public final class ActivityStack {
   public static final Stack activities;
   public static int activityCount;
   public static boolean started;

   static {
      activities = new Stack();
   }

   public static final void track(Activity activity) {
      byte[] encoded = new byte[]{};
      StringDecoder.decode(encoded, ByteKeys.value);
      Objects.requireNonNull(activity);
   }
}
