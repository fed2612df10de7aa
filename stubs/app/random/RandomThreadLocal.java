// Stand-in for the ThreadLocal<Random> of Kotlin stdlib's FallbackThreadLocalRandom, named only by app/random/RandomProvider.kt.
package app.random;

public class RandomThreadLocal extends ThreadLocal<java.util.Random> {
    public final int kind;

    public RandomThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected java.util.Random initialValue() {
        return new java.util.Random();
    }
}
