/*
 * Defines three ApiFeature constants, each built from a name and the long value 1, and collects
 * them into zzd in declaration order.
 */
package com.google.android.gms.internal.identity_credentials;

import features.ApiFeature;

public final class zze {

    public static final ApiFeature zza = new ApiFeature("GET_CREDENTIAL", 1L);

    public static final ApiFeature zzb = new ApiFeature("CREDENTIAL_REGISTRY", 1L);

    public static final ApiFeature zzc = new ApiFeature("CLEAR_REGISTRY", 1L);

    public static final ApiFeature[] zzd = {
        zza,
        zzb,
        zzc,
    };
}
