/*
 * Parcelable request holding a URL, method code, timeout, body bytes, extras and version code.
 * writeToParcel stores each value under a numbered field id in one object header.
 * ProxyRequestCreator reads the ids in any order, skips unknown ones, and leaves missing fields at
 * 0 or null.
 */
package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import safeparcel.BaseParcelable;
import safeparcel.ParcelWriter;

/**
 * A parcelable proxy request.
 */
public final class ProxyRequest extends BaseParcelable {
  /**
   * Rebuilds instances from a parcel and must read the same field ids that writeToParcel writes.
   */
  @NonNull
  public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyRequestCreator();
  /** The URL of the request. */
  @NonNull public final String url;
  /** The request method. */
  public final int method;
  /** The request timeout. */
  public final long timeout;
  /** The body sent with the request. */
  @NonNull public final byte[] body;
  /** Additional request data. */
  public final Bundle extras;
  /**
   * Sent under field id 1000, after all the other fields.
   */
  public final int versionCode;

  public ProxyRequest(int versionCode, String url, int method, long timeout, byte[] body, Bundle extras) {
    this.versionCode = versionCode;
    this.url = url;
    this.method = method;
    this.timeout = timeout;
    this.body = body;
    this.extras = extras;
  }

  @NonNull
  @Override
  public final String toString() {
    // Only url and method appear in the text; timeout, body, extras and version code are left out.
    return "ProxyRequest[ url: " + url + ", method: " + method + " ]";
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int flags) {
    // The position returned here must be handed to finishHeader after the last field, to close the
    // object.
    int n = ParcelWriter.beginHeader(20293, parcel);
    // Url
    ParcelWriter.writeString(parcel, 1, url, false);
    // Method
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(method);
    // Timeout
    ParcelWriter.writeHeader(parcel, 3, 8);
    // The header for field 3 declares 8 bytes to match this long, where the int fields declare 4.
    parcel.writeLong(timeout);
    // Body bytes
    ParcelWriter.writeByteArray(parcel, 4, body, false);
    // Extras
    ParcelWriter.writeBundle(parcel, 5, extras, false);
    // Version Code
    ParcelWriter.writeHeader(parcel, 1000, 4);
    parcel.writeInt(versionCode);
    ParcelWriter.finishHeader(n, parcel);
  }
}
