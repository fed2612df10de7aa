// Stand-in for firebase-components' Component, named only by app/dispatch2/CallbackDispatcher.java.
package components;

public class ComponentDefinition {
    public ComponentProvider factory;
}
