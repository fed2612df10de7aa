/*
 * Builds the sign-in Api definition once when the class loads, named "SignIn.API". It pairs a new
 * Api.ClientKey with a ClientFactory built from 5, which is also exposed as CLIENT_KEY.
 */
package signin;

import clients.ClientFactory;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

/** Definition of the sign-in API. */
public abstract class SignIn {
    public static final ClientFactory CLIENT_KEY;
    public static final Api API;

    static {
        Api.ClientKey clientBuilder = new Api.ClientKey();
        CLIENT_KEY = new ClientFactory(5);
        new Scope(1, "profile");
        new Scope(1, "email");
        API = new Api("SignIn.API", CLIENT_KEY, clientBuilder);
    }
}
