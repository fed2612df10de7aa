// Stand-in for a play-services Feature constant (com.google.android.gms.common.Feature, served by play-services-basement), named only by com/google/android/gms/internal/identity_credentials/zze.java.
package features;

public class ApiFeature extends com.google.android.gms.common.Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
