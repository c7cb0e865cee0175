// Stand-in for the play-services marker annotation on ll.
package com.google.android.gms.internal;

public @interface arg {
}
