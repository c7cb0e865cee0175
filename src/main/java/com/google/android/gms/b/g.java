package com.google.android.gms.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.b;

public final class g implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = b.a(parcel);
        int i = 0;
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 2:
                    str = b.g(parcel, readInt);
                    break;
                case 3:
                    bArr = b.j(parcel, readInt);
                    break;
                case 4:
                    i = b.d(parcel, readInt);
                    break;
                default:
                    b.b(parcel, readInt);
                    break;
            }
        }
        b.p(parcel, end);
        return new a_2(str, bArr, i);
    }

    public final Object[] newArray(int i) {
        return new a_2[i];
    }
}
