// Stand-in for an unidentified GMS/Firebase continuation source, named only by app/dispatch2/CallbackDispatcher.java (then() case 3).
package results;

public interface ResultSource {
    Object resolve(Object key, ResultContext context);
}
