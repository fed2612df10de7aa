// Stand-in for firebase-common's LibraryVersionComponent extractor kind, named only by app/dispatch2/CallbackDispatcher.java.
package attributes;

public class AttributeKey {
    public int kind;
}
