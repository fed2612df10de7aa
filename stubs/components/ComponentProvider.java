// Stand-in for firebase-components' ComponentFactory, named only by app/dispatch2/CallbackDispatcher.java.
package components;

public interface ComponentProvider {
    Object evaluate(container.Container container);
}
