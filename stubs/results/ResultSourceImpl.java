// Stand-in for an unidentified GMS/Firebase continuation source, named only by app/dispatch2/CallbackDispatcher.java (then() case 3).
package results;

public class ResultSourceImpl implements ResultSource {
    @Override
    public Object resolve(Object key, ResultContext context) {
        return null;
    }
}
