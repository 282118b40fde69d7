/*
 * Rebuilds a zzaq from a safe-parcel payload. It reads the object header to find where the payload
 * ends, then walks field headers up to that point. Field 1 is read as an int and field 2 as a
 * string. Fields with any other id are skipped rather than rejected, and missing fields keep their
 * defaults of 0 and null.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.trace.TraceLogger;

public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        TraceLogger.mark("esvkmb1_1693364400651");
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        // Each pass consumes one field header plus its body, so the loop ends once the position
        // reaches the end offset.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    str = SafeParcelReader.createString(parcel, readHeader);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        // Fails with a parse exception unless the reads ended exactly at the end offset, which
        // catches a length that does not match the data.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzaq(i, str);
    }

    @Override
    public final Object[] newArray(int size) {
        // Entries start as null for the caller to fill.
        zzaq[] zzaqArr = new zzaq[size];
        TraceLogger.note("noypkc2_1693364400651");
        return zzaqArr;
    }
}
