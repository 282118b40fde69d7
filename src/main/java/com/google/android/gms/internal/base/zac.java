/*
 * Static helpers for writing and reading values in a Parcel. Nullable values get a leading int
 * marker so they round-trip through Binder transactions, and both sides must write and read fields
 * in the same order.
 */
package com.google.android.gms.internal.base;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.trace.TraceLogger;

public final class zac {
    private static final ClassLoader zaa = zac.class.getClassLoader();

    public static void zab(Parcel parcel, boolean value) {
        TraceLogger.note("xycdqd3_1693364399650");
        // A boolean takes a full int in the Parcel: 1 for true, 0 for false.
        parcel.writeInt(value ? 1 : 0);
        TraceLogger.note("xycdqd3_1693364399650");
    }

    public static void zac(Parcel parcel, Parcelable parcelable) {
        // A 0 marker stands for null. Otherwise 1 is written, followed by the object's own data,
        // which is the layout zaa expects on read.
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static <T extends Parcelable> T zaa(Parcel parcel, Parcelable.Creator<T> creator) {
        TraceLogger.mark("khnnhb1_1693364399650");
        // Reads the marker that zac wrote. A 0 returns null without calling the creator; any other
        // value means the object's data follows.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void zad(Parcel parcel, IInterface iInterface) {
        // A null interface still writes a null binder, so the slot stays in the Parcel and later
        // fields remain aligned.
        if (iInterface == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iInterface.asBinder());
        }
        TraceLogger.record("xholfc2_1693364399650");
        TraceLogger.record("nmzhcc2_1693364399650");
    }

    private zac() {
    }
}
