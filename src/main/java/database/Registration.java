package database;

import app.config.AdRequestController;
import core.ConnectionSettings;
import core.RepositoryInfo;

/** Holds the connection, cache key and settings of one database instance. */
public final class Registration {
    /**
     * This is the only mutable field. The constructor leaves it null.
     */
    public  AdRequestController connection;
    public final RepositoryInfo cacheKey;
    public final ConnectionSettings settings;

    public Registration(ConnectionSettings settings, RepositoryInfo cacheKey) {
        this.cacheKey = cacheKey;
        this.settings = settings;
    }
}
