package app.font;

/**
 * A payload and the kind that tells what it is.
 */
public final class FontRequestHolder {
    public final Object payload;
    public final int kind;

    public FontRequestHolder(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
