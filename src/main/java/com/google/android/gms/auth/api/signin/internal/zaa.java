/*
 * A Parcelable creator that rebuilds a GoogleSignInOptionsExtensionParcelable from a safe-parcel.
 * It validates the object header to find the end position, reads tagged fields until it reaches
 * that end, checks that reading stopped exactly there, and then builds the object from the two
 * ints and the bundle.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.trace.TraceLogger;

public final class zaa
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    Bundle bundle = null;
    TraceLogger.record("lvabta0_1693364399079");
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // A field that is absent from the parcel keeps its default: 0 for each int and null for the
    // bundle.
    int firstInt = 0;
    int secondInt = 0;
    // Fields 1 and 2 are ints, field 3 is a bundle; any other field is skipped.
    while (parcel.dataPosition() < end)
    {
      // Each header carries the field id and size, which the read and skip calls use to move past
      // the field.
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      case 1:
        firstInt = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        secondInt = SafeParcelReader.readInt(parcel, header);
        break;
      case 3:
        bundle = SafeParcelReader.createBundle(parcel, header);
        break;
      default:
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if reading did not finish exactly at the end position found from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GoogleSignInOptionsExtensionParcelable(firstInt, secondInt, bundle);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    TraceLogger.record("kqooma0_1693364399079");
    // Returns an array of the concrete type, with the length the caller asks for.
    return new GoogleSignInOptionsExtensionParcelable[size];
  }
}
