// Stand-in for a one-value holder of the futures utility, named only by app/dispatch/DispatchRunnable.kt (tag 22).
package app.holders;

public class ValueHolder {
    public Object value;

    public void assign(Object value) {
        this.value = value;
    }
}
