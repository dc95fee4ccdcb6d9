// Stand-in for Firebase's DataEncoder: encodes an object as text.
package com.google.firebase.encoders;

public interface DataEncoder {
    String encode(Object value);
}
