package com.google.common.graph;

import com.google.common.base.Function;

public final class f_2 implements Function {
    public final int c;
    public final Object f;
    public final Object d;

    /**
     * Kind 0 casts graph to Network in apply, any other kind to ValueGraph; a mismatched object
     * fails there with ClassCastException, not here.
     */
    public f_2(Object graph, Object key, int kind) {
        this.c = kind;
        this.f = graph;
        this.d = key;
    }

    // c selects whether f holds a network or a value graph
    @Override
    public final Object apply(Object input) {
        switch (this.c) {
            case 0:
                Network network = (Network) this.f;
                Object key = this.d;
                return ImmutableNetwork.a(network, key, input);
            default:
                ValueGraph valueGraph = (ValueGraph) this.f;
                Object valueKey = this.d;
                return ImmutableValueGraph.a(valueGraph, valueKey, input);
        }
    }
}
