/*
 * Ad error type in the "GMA" domain. Its static factories build not-loaded and missing-query
 * errors from an AdPlacement, passing a message formatted with the placement ID.
 */
package com.unity3d.scar.adapter.common;

import app.ads.model.AdPlacement;

public final class a_2 extends i_2 {
    @Override
    public final String getDomain() {
        return "GMA";
    }

    public static a_2 adNotLoadedError(AdPlacement ad) {
        String format = String.format("Cannot show ad that is not loaded for placement %s", ad.placementId);
        // The formatted message is passed both as the error text and again as the last extra
        // argument, after the placement and ad unit IDs.
        return new a_2(b_2.AD_NOT_LOADED_ERROR, format,
                ad.placementId, ad.adUnitId, format);
    }

    public static a_2 queryNotFoundError(AdPlacement ad) {
        String format = String.format("Missing queryInfoMetadata for ad %s",ad.placementId);
        return new a_2(b_2.QUERY_NOT_FOUND_ERROR, format,
                ad.placementId, ad.adUnitId, format);
    }

    /**
     * With only extra arguments, the code defaults to SCAR_NOT_PRESENT and the message to null.
     */
    public a_2(Object... args) {
        super(b_2.SCAR_NOT_PRESENT, null, args);
    }

    public a_2(b_2 code, String s, Object... args) {
        super(code, s, args);
    }
}
