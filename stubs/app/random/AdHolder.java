// Stand-in for Kotlin stdlib's AbstractPlatformRandom (kotlin.random), named only by app/random/RandomProvider.kt.
package app.random;

public abstract class AdHolder {
    public abstract java.util.Random getRandom();
}
