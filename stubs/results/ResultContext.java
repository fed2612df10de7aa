// Stand-in for an unidentified GMS/Firebase continuation context, named only by app/dispatch2/CallbackDispatcher.java (then() case 3).
package results;

public class ResultContext {
}
