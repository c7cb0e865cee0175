/*
 * Rebuilds an a_2 from a SafeParcel-format Parcel. It reads the object header to find the end
 * position, then reads each field header and takes its low 16 bits as the field id. Id 2 is read
 * as a String, 3 as a byte array and 4 as an int; other ids are skipped. Absent fields stay null
 * or 0.
 */
package com.google.android.gms.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class g implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    bArr = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new a_2(str, bArr, i);
    }

    public final Object[] newArray(int size) {
        return new a_2[size];
    }
}
