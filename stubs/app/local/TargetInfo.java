// Stand-in for Firestore's TargetData, named only by app/dispatch/DispatchRunnable.kt (tag 2).
package app.local;

public class TargetInfo {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final Object purpose;
    public final Object snapshotVersion;
    public final Object lastLimboFreeSnapshotVersion;
    public final Object resumeToken;
    public final int expectedCount;

    public TargetInfo(Object target, int targetId, long sequenceNumber, Object purpose, Object snapshotVersion,
            Object lastLimboFreeSnapshotVersion, Object resumeToken, int expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
