package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Optional settings that can used to specialize the behavior of the SignIn API to fit specific use
 * cases.
 */
public final class SignInOptions implements Api.ApiOptions.Optional {
    /**
     * A shared instance for callers that need no special settings.
     */
    public static final SignInOptions DEFAULT = new SignInOptions();

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        // Every compared pair is null, so any two SignInOptions are equal.
        return Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed value, which matches equals treating all instances as equal.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
