/*
 * An immutable pair: the object and its int tag are fixed at construction.
 */
package app.state;

/**
 * A payload and the kind that tells what it is.
 */
public final class PayloadHolder {
    public final Object payload;
    public final int kind;

    public PayloadHolder(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
