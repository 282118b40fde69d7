/*
 * Rebuilds SignInConfiguration objects from the SafeParcel format. createFromParcel walks tagged
 * fields up to this object's end, and newArray allocates typed arrays for Parcelable array reads.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.trace.TraceLogger;

public final class zbu implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        TraceLogger.trace("fyfrqc2_1693364402323");
        // The returned value is the parcel position where this object ends, so the loop stops
        // there rather than at the end of the parcel.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // Field 2 becomes the string and field 5 the options, and other ids are skipped. A
            // field absent from the parcel leaves its value null, so a parcel holding only field 2
            // yields null options.
            if (fieldId == 2) {
                str = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                googleSignInOptions = SafeParcelReader.createParcelable(parcel, readHeader, GoogleSignInOptions.CREATOR);
            }
        }
        // Fails if reading did not finish exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        SignInConfiguration[] signInConfigurationArr = new SignInConfiguration[i];
        TraceLogger.note("zwkcud3_1693364402323");
        return signInConfigurationArr;
    }
}
