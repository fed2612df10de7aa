package app.listeners;

/**
 * Stores a mode, but refresh() has no effect for any value.
 */
public final class StaticRefresher {
    public final int mode;

    public StaticRefresher(int mode) {
        this.mode = mode;
    }

    public final void refresh() {
        // Neither mode has any work to do.
        switch (mode) {
            case  0:
                break;

            default:
                break;
        }
    }
}
