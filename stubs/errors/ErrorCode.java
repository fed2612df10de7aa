// Stand-in for Firebase datatransport's LogEventDropped.Reason, named only by app/dispatch2/CallbackDispatcher.java.
package errors;

public enum ErrorCode {
    INVALID_PAYLOD
}
