// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection (not AdMob's listener), named only by app/dispatch2/CallbackDispatcher.java.
package rewards;

public interface OnUserEarnedRewardListener {
    Object runDeletion();
}
