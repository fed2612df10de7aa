// Stand-in for Google User Messaging Platform / UMP consent (not served by Maven Central): parameters of a consent update.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
