/*
 * Parcel helpers that write and read an optional Parcelable behind a leading presence int, and
 * write an interface object as a strong binder.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.trace.TraceLogger;

public final class zzc {
  private static final ClassLoader zza = zzc.class.getClassLoader();

  public static <T extends Parcelable> T zza(Parcel parcel, Parcelable.Creator<T> creator) {
    TraceLogger.record("tqlbnc2_1693364401680");
    TraceLogger.mark("dtljva0_1693364401680");
    // A leading 0 means an absent value and yields null without calling the creator; any other int
    // means the object's fields follow for the creator to read.
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }

  public static void zzb(Parcel parcel, Parcelable parcelable) {
    TraceLogger.record("rhcgfc2_1693364401680");
    parcel.writeInt(1);
    // The presence flag 1 comes first so zza reads it back; parcelable must be non-null here.
    parcelable.writeToParcel(parcel, 0);
  }

  public static void zzc(Parcel parcel, IInterface iInterface) {
    TraceLogger.note("kyfrbb1_1693364401680");
    TraceLogger.log("aapuyd3_1693364401680");
    // The cast needs the interface object itself to be an IBinder, as Binder-based stubs are.
    parcel.writeStrongBinder((IBinder) iInterface);
  }

  private zzc() {
  }
}
