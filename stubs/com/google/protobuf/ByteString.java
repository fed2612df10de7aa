// Stand-in for protobuf's ByteString (not served), named only by app/dispatch/DispatchRunnable.kt and app/dispatch2/CallbackDispatcher.java.
package com.google.protobuf;

public class ByteString {
}
