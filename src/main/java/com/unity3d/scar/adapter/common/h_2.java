/*
 * Abstract base that gives e_2 implementations shared state. It holds the c_2 fixed at
 * construction, listener and loader fields that can be reassigned, and a ConcurrentHashMap b.
 */
package com.unity3d.scar.adapter.common;

import app.ads.loader.AdLoader;
import app.ads.model.AdListener;

import java.util.concurrent.ConcurrentHashMap;

public abstract class h_2 implements e_2 {
    public final c_2 d;
    public AdListener listener;

    public AdLoader loader;
    public final ConcurrentHashMap b = new ConcurrentHashMap();

    public h_2(c_2 d) {
        this.d = d;
    }
}
