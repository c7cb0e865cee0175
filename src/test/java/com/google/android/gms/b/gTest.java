/*
 * Builds a safe parcel by hand and checks that g's createFromParcel yields an a_2 holding the
 * written string, bytes and int.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** g reads its object back from a safe parcel, skipping fields it does not know. */
@RunWith(RobolectricTestRunner.class)
public class gTest {

    @Test
    public void readsFieldsTwoThreeAndFour() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "inawazn", false);
        // Field 9 is written between fields 2 and 3 and has no matching a_2 field, so the read is
        // expected to pass over it.
        SafeParcelWriter.writeLong(parcel, 9, 42L);
        SafeParcelWriter.writeByteArray(parcel, 3, new byte[]{1, 2, 3}, false);
        SafeParcelWriter.writeInt(parcel, 4, 7);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds so the read starts at the object header.
        parcel.setDataPosition(0);

        a_2 read = (a_2) new g().createFromParcel(parcel);
        assertEquals("inawazn", read.a);
        assertArrayEquals(new byte[]{1, 2, 3}, read.b);
        assertEquals(7, read.c);
        // The read is expected to end exactly at the parcel's end, past the header-declared size,
        // with nothing left over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
