package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyRequest> {
  public ProxyRequestCreator() {}

  @Override
  public final ProxyRequest createFromParcel(Parcel parcel) {
    int versionCode;
    versionCode = 0;
    long timeout = 0L;
    String url = null;
    Bundle bundle = null;
    byte[] body = null;
    int method = 0;
    int end = ParcelReader.readObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001':
          url = ParcelReader.readString(header, parcel);
          break;
        case '\u0002':
          method = ParcelReader.readInt(header, parcel);
          break;
        case '\u0003':
          timeout = ParcelReader.readLong(header, parcel);
          break;
        case '\u0004':
          body = ParcelReader.readByteArray(header, parcel);
          break;
        case '\u0005':
          bundle = ParcelReader.readBundle(header, parcel);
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
    return new ProxyRequest(versionCode, url, method, timeout, body, bundle);
  }

  @Override
  public final ProxyRequest[] newArray(int i) {
    return new ProxyRequest[i];
  }
}
