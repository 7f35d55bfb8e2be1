package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class PendingIntentRequestCreator implements Parcelable.Creator<PendingIntentRequest> {
  public PendingIntentRequestCreator() {}

  @Override
  public final PendingIntentRequest createFromParcel(Parcel parcel) {
    int versionCode = 0;
    int requestCode = 0;
    PendingIntent dataBytes = null;
    int flags = 0;
    Bundle extras = null;
    byte[] data = null;
    int end = ParcelReader.readObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001':
          requestCode = ParcelReader.readInt(header, parcel);
          break;
        case '\u0002':
          dataBytes = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        case '\u0003':
          flags = ParcelReader.readInt(header, parcel);
          break;
        case '\u0004':
          extras = ParcelReader.readBundle(header, parcel);
          break;
        case '\u0005':
          data = ParcelReader.readByteArray(header, parcel);
          break;
        case '\u03e8':
          versionCode = ParcelReader.readInt(header, parcel);
          break;
        default:
          ParcelReader.skipField(header, parcel);
          break;
      }
    }
    ParcelReader.ensureAtEnd(end, parcel);
    return new PendingIntentRequest(
        versionCode, requestCode, dataBytes, flags, extras, data);
  }

  @Override
  public final PendingIntentRequest[] newArray(int i) {
    return new PendingIntentRequest[i];
  }
}
