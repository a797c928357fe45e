/*
 * A Function that binds a graph and a key, then forwards each applied input together with them to
 * ImmutableNetwork.a or ImmutableValueGraph.a. Which of the two is used depends on kind.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class f_2 implements Function {
    public final int kind;
    public final Object graph;
    public final Object key;

    public f_2(Object graph, Object key, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.key = key;
    }

    // kind selects whether graph holds a network or a value graph
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            // Only kind 0 treats graph as a Network. A graph of the wrong type fails with a
            // ClassCastException when apply is called, not at construction.
            case 0:
                Network network = (Network) this.graph;
                return ImmutableNetwork.a(network, key, input);
            // Every kind other than 0 falls here and casts graph to ValueGraph.
            default:
                ValueGraph valueGraph = (ValueGraph) this.graph;
                return ImmutableValueGraph.a(valueGraph, key, input);
        }
    }
}
