// Stand-in for Firestore's MutationBatchResult, named only by app/dispatch2/CallbackDispatcher.java.
package write;

public class WriteContext {
    public Object batch;
    public Object streamToken;
    public Object docVersions;
    public Object results;
    public Object commitVersion;
}
