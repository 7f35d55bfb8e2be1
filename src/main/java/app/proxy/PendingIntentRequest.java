/*
 * Parcelable request holding a PendingIntent, request code, flags, extras, data bytes and version
 * code. writeToParcel writes each value under a numbered field id inside one object header.
 * PendingIntentRequestCreator reads the ids back in any order, skips unknown ones, and leaves
 * fields that were not sent at 0 or null.
 */
package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import safeparcel.BaseParcelable;
import safeparcel.ParcelWriter;

/** A parcelable request carrying a PendingIntent. */
public final class PendingIntentRequest extends BaseParcelable {
  /**
   * Rebuilds instances from a parcel; its field ids must match the ones writeToParcel uses.
   */
  @NonNull
  public static final Parcelable.Creator<PendingIntentRequest> CREATOR =
      new PendingIntentRequestCreator();
  /** The request code. */
  public final int requestCode;
  /** The request flags. */
  public final int flags;
  /** Additional request data. */
  public final Bundle extras;
  /** The request data bytes. */
  @NonNull public final byte[] data;
  /**
   * Written last, under field id 1000.
   */
  public final int versionCode;
  @NonNull public final PendingIntent pendingIntent;

  /**
   * Parameter order matches the creator's constructor call, not the order in which the fields are
   * declared.
   */
  public PendingIntentRequest(
      int versionCode, int requestCode, PendingIntent pendingIntent, int flags, Bundle extras, byte[] data) {
    this.versionCode = versionCode;
    this.requestCode = requestCode;
    this.flags = flags;
    this.extras = extras;
    this.data = data;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int flags) {
    // The position returned here must go to finishHeader once every field is written, to close the
    // object.
    int n = ParcelWriter.beginHeader(20293, parcel);
    // Request Code
    ParcelWriter.writeHeader(parcel, 1, 4);
    // A header for field 1 with a size of 4 comes first, because the int is written raw.
    parcel.writeInt(requestCode);
    // PendingIntent
    ParcelWriter.writeParcelable(parcel, 2, pendingIntent, flags, false);
    // Flags
    ParcelWriter.writeHeader(parcel, 3, 4);
    // This is the request field; the bare flags parameter holds the parcel write flags passed to
    // writeParcelable above.
    parcel.writeInt(this.flags);
    // Extras
    ParcelWriter.writeBundle(parcel, 4, extras, false);
    // Data
    ParcelWriter.writeByteArray(parcel, 5, data, false);
    // Version Code
    ParcelWriter.writeHeader(parcel, 1000, 4);
    parcel.writeInt(versionCode);
    ParcelWriter.finishHeader(n, parcel);
  }
}
