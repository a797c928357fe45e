/*
 * Immutable value object for an ad placement. It holds the placement and ad unit IDs, format,
 * markup and version, all set once by the constructor and read as public final fields. The markup
 * can also be read through a getter.
 */
package app.ads.model;

public final class AdPlacement {
    public final String placementId;
    public final String adUnitId;
    public final String format;

    public final String getAdMarkup() {
        return this.adMarkup;
    }

    public final String adMarkup;
    public final Integer version;

    public AdPlacement(String placementId, String adUnitId, String format, String adMarkup, Integer version) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.format = format;
        this.adMarkup = adMarkup;
        this.version = version;
    }
}
