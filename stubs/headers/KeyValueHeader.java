// Stand-in for firebase-common's LibraryVersion, named only by app/dispatch2/CallbackDispatcher.java.
package headers;

public class KeyValueHeader {
    public final String name;
    public final String value;

    public KeyValueHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
