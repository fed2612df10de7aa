/*
 * Keeps one Registration per RepositoryInfo key for a single AppInstance, building it on first
 * request from new ConnectionSettings and reusing it afterwards. The two TokenProviderAdapters are
 * made once in the constructor and shared by all registrations. getOrCreate is synchronized, so
 * two threads asking for an equal key get the same Registration.
 */
package database;

import auth.TokenProviderAdapter;
import core.ConnectionSettings;
import core.RepositoryInfo;
import inject.DeferredProvider;
import platform.AppInstance;

import java.util.HashMap;

/** Cache of registrations, one per cache key. */
public final class InstanceCache {

    /**
     * Raw map from RepositoryInfo to Registration, matched through the key's equals and hashCode;
     * getOrCreate reads and writes it only while holding the cache's lock.
     */
    public final HashMap instances = new HashMap<>();
    public final AppInstance app;
    public final TokenProviderAdapter blockingFactory;
    public final TokenProviderAdapter backgroundFactory;

    public InstanceCache(
            AppInstance app,
            DeferredProvider blockingProvider,
            DeferredProvider nonBlockingProvider) {
        this.app = app;
        this.blockingFactory =
                new TokenProviderAdapter(blockingProvider, 1);
        this.backgroundFactory =
                new TokenProviderAdapter(nonBlockingProvider, 0);
    }

    public final synchronized Registration getOrCreate(RepositoryInfo cacheKey) {
        Registration registration = (Registration) this.instances.get(cacheKey);
        if (registration == null) {
            ConnectionSettings settings = new ConnectionSettings();
            settings.logLevel = 2;
            settings.persistenceEnabled = false;
            this.app.checkNotDeleted();
            // Only an app whose name differs from "[DEFAULT]" gets that name as persistence key;
            // checkNotDeleted runs before each read of the name.
            if (!"[DEFAULT]".equals(this.app.name)) {
                this.app.checkNotDeleted();
                settings.setPersistenceKey(this.app.name);
            }

            AppInstance app = this.app;
            synchronized (settings) {
                settings.app = app;
            }

            settings.blockingFactory = this.blockingFactory;
            settings.backgroundFactory = this.backgroundFactory;
            registration = new Registration(settings, cacheKey);
            this.instances.put(cacheKey, registration);
        }

        return registration;
    }
}
